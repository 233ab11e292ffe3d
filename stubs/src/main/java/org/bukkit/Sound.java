// Stand-in for the server's Bukkit API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
    EAT, FIREWORK_BLAST, NOTE_BASS, NOTE_BASS_DRUM
}
