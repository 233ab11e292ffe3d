/*
 * Runs the plug-in end to end through the host, which loads plugin.yml and Main, enables them, and
 * then takes the same lines that Host.main reads from standard input. The join and type helpers
 * both go through Host.handle, and type returns only the messages that one sender received during
 * that one line. The assertions check the German chat texts, the sounds, and the world or player
 * state that each command changes. They also cover the permission, offline-player, argument-count
 * and console paths.
 */
package ch.noel.citybuild;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Host;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in through the host as the server loads it: plugin.yml, Main, onEnable, typed lines. */
class CityBuildTest {

    private static final String NO_ACCESS = "§cDazu hast du keinen Zugriff!";
    private static final String NOT_ONLINE = "§cDieser Spieler ist nicht online!";

    /**
     * Rebuilt before each test, so players, messages and world state never carry over between
     * tests; the Host constructor also points Bukkit's static lookups at this instance.
     */
    private Host host;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        host = new Host();
    }

    /**
     * With no permissions, join("Alex") sends "join Alex ". Host.handle trims the trailing space,
     * which leaves an empty permission list. The player is then found through Bukkit, which asks
     * this host.
     */
    private Player join(String name, String... permissions) {
        host.handle("join " + name + " " + String.join(" ", permissions));
        return Bukkit.getPlayer(name);
    }

    /** The messages that the sender receives while the line runs. */
    private List<String> type(CommandSender sender, String line) {
        // getMessages returns the sender's live list, so its size before the line marks where the
        // new messages start.
        List<String> messages = sender.getMessages();
        int before = messages.size();
        host.handle(line);
        // The messages are copied because a subList view stops being usable once later lines add
        // to the backing list.
        return new ArrayList<>(messages.subList(before, messages.size()));
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list; the join sound and the join broadcasts
     * keep the lists used here non-empty.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    void dayMakesNoon() {
        Player steve = join("Steve", "cb.day");
        assertEquals(Arrays.asList("§7Es ist nun wieder §aTag§7!"), type(steve, "Steve /day"));
        assertEquals(6000, steve.getWorld().getTime());
        // Joining already played NOTE_BASS_DRUM, so only the latest sound can belong to the
        // command.
        assertEquals(Sound.FIREWORK_BLAST, last(steve.getSounds()));
    }

    @Test
    void nightMakesNight() {
        Player steve = join("Steve", "cb.night");
        assertEquals(Arrays.asList("§7Es ist nun wieder §cNacht§7!"), type(steve, "Steve /night"));
        assertEquals(13000, steve.getWorld().getTime());
        assertEquals(Sound.FIREWORK_BLAST, last(steve.getSounds()));
    }

    @Test
    void sunClearsStormAndThunder() {
        Player steve = join("Steve", "cb.sun");
        // Storm and thunder start false in the stub world, so both are set first to show that /sun
        // clears them.
        steve.getWorld().setStorm(true);
        steve.getWorld().setThundering(true);
        assertEquals(Arrays.asList("§7Es ist nun wieder §asonnig§7!"), type(steve, "Steve /sun"));
        assertFalse(steve.getWorld().hasStorm());
        assertFalse(steve.getWorld().isThundering());
        assertEquals(Sound.FIREWORK_BLAST, last(steve.getSounds()));
    }

    @Test
    void rainStartsStormAndThunder() {
        Player steve = join("Steve", "cb.rain");
        assertEquals(Arrays.asList("§7Es ist nun wieder §cregnerisch§7!"), type(steve, "Steve /rain"));
        assertTrue(steve.getWorld().hasStorm());
        assertTrue(steve.getWorld().isThundering());
        assertEquals(Sound.FIREWORK_BLAST, last(steve.getSounds()));
    }

    @Test
    void healFillsHealthAndFoodOfSenderAndNamedPlayer() {
        Player steve = join("Steve", "cb.heal", "cb.heal.other");
        Player alex = join("Alex");
        for (Player player : Arrays.asList(steve, alex)) {
            // Both values start at 20, so lowering them first lets the later checks for 20 prove
            // that the commands refilled them.
            player.setHealth(3);
            player.setFoodLevel(2);
        }
        assertEquals(Arrays.asList("§7Du hast dich erfolgreich §ageheilt§7!"), type(steve, "Steve /heal"));
        assertEquals(Sound.EAT, last(steve.getSounds()));
        assertEquals(Arrays.asList("§7Du hast den Spieler Alex §ageheilt§7!"), type(steve, "Steve /heal Alex"));
        // Alex's list also holds the join broadcasts, so only the last message is compared.
        assertEquals("§7Du wurdest von Steve §ageheilt§7!", last(alex.getMessages()));
        for (Player player : Arrays.asList(steve, alex)) {
            assertEquals(20, player.getHealth());
            assertEquals(20, player.getFoodLevel());
        }
    }

    @Test
    void feedFillsFoodOfSenderAndNamedPlayer() {
        Player steve = join("Steve", "cb.heal", "cb.heal.other");
        Player alex = join("Alex");
        steve.setFoodLevel(2);
        alex.setFoodLevel(2);
        assertEquals(Arrays.asList("§7Du hast dein Hunger §aerfolgreich §7gestillt!"), type(steve, "Steve /feed"));
        assertEquals(Sound.EAT, last(steve.getSounds()));
        assertEquals(Arrays.asList("§7Du hast den Spieler Alex §agestillt§7!"), type(steve, "Steve /feed Alex"));
        assertEquals("§7Du wurdest von Steve §agestillt§7!", last(alex.getMessages()));
        assertEquals(20, steve.getFoodLevel());
        assertEquals(20, alex.getFoodLevel());
    }

    @Test
    void flyTogglesForSenderAndNamedPlayer() {
        Player steve = join("Steve", "cb.fly", "cb.fly.other");
        Player alex = join("Alex");
        // Each /fly flips getAllowFlight and sends a different reply for on and for off. The
        // sequence is on then off for Steve, then the same for Alex.
        assertEquals(Arrays.asList("§7Du §akannst §7nun fliegen!"), type(steve, "Steve /fly"));
        assertTrue(steve.getAllowFlight());
        assertEquals(Arrays.asList("§7Du kannst §7nun §cnicht §7mehr fliegen!"), type(steve, "Steve /fly"));
        assertFalse(steve.getAllowFlight());
        assertEquals(Arrays.asList("§aAlex §7kann nun fliegen!"), type(steve, "Steve /fly Alex"));
        assertEquals("§7Du kannst nun wegen §aSteve §7fliegen!", last(alex.getMessages()));
        assertTrue(alex.getAllowFlight());
        assertEquals(Arrays.asList("§aAlex §7kann nun §cnicht §7mehr fliegen!"), type(steve, "Steve /fly Alex"));
        assertFalse(alex.getAllowFlight());
        assertEquals(Sound.NOTE_BASS, last(steve.getSounds()));
    }

    @Test
    void gmSetsEachModeForSenderOrNamedPlayer() {
        Player steve = join("Steve", "cb.gm");
        Player alex = join("Alex");
        GameMode[] modes = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};
        // Counts down from 3, so the first step already differs from the default SURVIVAL and the
        // loop ends back at SURVIVAL. The typed number indexes modes; for example, 2 gives
        // ADVENTURE.
        for (int number = 3; number >= 0; number--) {
            host.handle("Steve /gm " + number);
            host.handle("Steve /gm " + number + " Alex");
            assertEquals(modes[number], steve.getGameMode());
            assertEquals(modes[number], alex.getGameMode());
        }
        assertEquals(Arrays.asList("§7Du bist nun im §a§aKREATIV-MODUS"), type(steve, "Steve /gm 1"));
        assertEquals(Arrays.asList("§7Du hast den Spieler §aAlex §7in den §aKREATIV-MODUS §7gesetzt!"),
                type(steve, "Steve /gm 1 Alex"));
        assertEquals("§7Du wurdest von §aSteve §7in den §aKREATIV-MODUS §7gesetzt!", last(alex.getMessages()));
        assertEquals(Sound.NOTE_BASS, last(steve.getSounds()));
    }

    /** The plug-in's own teleport listener cancels every teleport, so nobody moves. */
    @Test
    void tpRunsToItsMessageButTheListenerKeepsTheSenderInPlace() {
        Player steve = join("Steve", "cb.tp");
        // Kept so the location can be compared by identity, because a completed teleport would
        // replace this Location with the destination's.
        Location before = steve.getLocation();
        join("Alex");
        assertEquals(Arrays.asList("§8» §7Du hast dich zu dem Spieler §aAlex §7teleportiert!"),
                type(steve, "Steve /tp Alex"));
        // One drum comes from joining and one from /tp. Alex's join adds no sound for Steve, as
        // the count of 1 in the gm test shows.
        assertEquals(Arrays.asList(Sound.NOTE_BASS_DRUM, Sound.NOTE_BASS_DRUM), steve.getSounds());
        assertSame(before, steve.getLocation());
    }

    @Test
    void tphereRunsToItsMessagesButTheListenerKeepsTheTargetInPlace() {
        Player steve = join("Steve", "cb.tphere");
        Player alex = join("Alex");
        Location before = alex.getLocation();
        assertEquals(Arrays.asList("§8» §7Du hast den Spieler §aAlex §7zu dir teleportiert!"),
                type(steve, "Steve /tphere Alex"));
        assertEquals("§8» §7Der Spieler §aSteve §7hat dich zu ihm teleportiert!", last(alex.getMessages()));
        assertEquals(Arrays.asList(Sound.NOTE_BASS_DRUM, Sound.NOTE_BASS_DRUM), steve.getSounds());
        assertSame(before, alex.getLocation());
    }

    @Test
    void wbOpensAWorkbench() {
        Player steve = join("Steve", "cb.wb");
        assertEquals(Arrays.asList("§7Du hast die Werkbank §ageöffnet§7!"), type(steve, "Steve /wb"));
        assertEquals("WORKBENCH", steve.getOpenWindow());
        assertEquals(Sound.FIREWORK_BLAST, last(steve.getSounds()));
    }

    @Test
    void joinPlaysASoundAndBroadcastsTheJoinMessage() {
        Player steve = join("Steve");
        // Steve is alone, so the only sound and message come from his own join. The message
        // differs from the host's default "Steve joined the game", so the listener replaced it.
        assertEquals(Arrays.asList(Sound.NOTE_BASS_DRUM), steve.getSounds());
        assertEquals(Arrays.asList("§8» §aSteve §7hat den Server §abetreten§7!"), steve.getMessages());
    }

    @Test
    void quitBroadcastsTheQuitMessage() {
        Player steve = join("Steve");
        join("Alex");
        // Read from Steve, who stays online; Host removes Alex before broadcasting, so the lookup
        // no longer finds Alex.
        assertEquals(Arrays.asList("§8» §aAlex §7hat den Server §4verlassen§7!"), type(steve, "quit Alex"));
        assertNull(Bukkit.getPlayer("Alex"));
    }

    @Test
    void withoutPermissionNothingChanges() {
        Player alex = join("Alex");
        // Alex holds no permissions; Steve holds only the self forms of heal and fly, not the
        // .other ones.
        Player steve = join("Steve", "cb.heal", "cb.fly");
        // Bare "tp" from a sender without permission gets NO_ACCESS, not the usage hint it gives a
        // sender who has cb.tp.
        for (String command : new String[] {"day", "night", "sun", "rain", "heal", "feed", "wb", "gm 1", "gm 1 Steve", "tp",
                "tp Steve", "tphere Steve", "heal Steve", "feed Steve", "fly Steve"}) {
            // Only the first reply is checked; the command string doubles as the assertion's
            // failure message.
            assertEquals(NO_ACCESS, type(alex, "Alex /" + command).get(0), command);
        }
        assertEquals("§cDazu hasst du keinen Zugriff!", type(alex, "Alex /fly").get(0));
        assertEquals(NO_ACCESS, type(steve, "Steve /heal Alex").get(0));
        assertEquals(NO_ACCESS, type(steve, "Steve /fly Alex").get(0));
        // Time 0 and no storm are the stub world's starting values, so these checks show that the
        // refused commands changed nothing.
        World world = alex.getWorld();
        assertEquals(0, world.getTime());
        assertFalse(world.hasStorm());
        assertFalse(alex.getAllowFlight());
        assertEquals(GameMode.SURVIVAL, steve.getGameMode());
        assertNull(alex.getOpenWindow());
    }

    @Test
    void aNamedPlayerWhoIsNotOnlineIsReported() {
        // Steve holds no permissions, yet these four commands report NOT_ONLINE, so they look up
        // the named player before checking permission.
        Player steve = join("Steve");
        for (String command : new String[] {"heal", "feed", "fly", "tp"}) {
            assertEquals(NOT_ONLINE, type(steve, "Steve /" + command + " Bob").get(0), command);
        }
        Player admin = join("Admin", "cb.gm", "cb.tphere");
        // Mode 9 is out of range, yet NOT_ONLINE comes first, so /gm looks up the player before it
        // validates the number.
        assertEquals(NOT_ONLINE, type(admin, "Admin /gm 9 Bob").get(0));
        assertEquals(NOT_ONLINE, type(admin, "Admin /tphere Bob").get(0));
    }

    @Test
    void aWrongNumberOfArgumentsShowsTheCommandsOwnHint() {
        Player steve = join("Steve", "cb.tp", "cb.tphere", "cb.gm");
        // Steve lacks cb.day, cb.heal, cb.fly and cb.wb, yet still gets these hints, so those
        // commands check the argument count before permission.
        String[][] cases = {{"day x", "verwende /day"}, {"night x", "verwende /night"}, {"sun x", "verwende /sun"},
                {"rain x", "verwende /rain"}, {"heal a b", "verwende /heal <Spieler>"}, {"feed a b", "verwende /feed <Spieler>"},
                {"fly a b", "verwende /fly <Spieler>"}, {"gm", "verwende /gm <0|1|2|3> <Spieler>"}, {"tp", "verwende /tp <Spieler>"},
                {"tp a b", "verwende /tp <Spieler>"}, {"tphere", "verwende /tphere <Spieler>"},
                {"tphere a b", "verwende /tphere <Spieler>"}, {"wb x", "versuchen /wb"}};
        for (String[] c : cases) {
            assertEquals("§cBitte " + c[1], type(steve, "Steve /" + c[0]).get(0), c[0]);
        }
        Player admin = join("Admin", "cb.tphere");
        assertEquals("§cBitte verwende /tphere <Spieler>", type(admin, "Admin /tphere").get(0));
    }

    /** Every executor returns false for the console, so the usage text from plugin.yml follows. */
    @Test
    void theConsoleIsToldOnlyAPlayerCanAndGmSaysNothing() {
        // The console is a plain CommandSender rather than a Player.
        CommandSender console = host.getConsole();
        String[][] usages = {{"day", "/day"}, {"night", "/night"}, {"sun", "/sun"}, {"rain", "/rain"},
                {"heal", "/heal [Spieler]"}, {"feed", "/feed [Spieler]"}, {"fly", "/fly [Spieler]"}, {"tp", "/tp <Spieler>"},
                {"tphere", "/tphere <Spieler>"}, {"wb", "/wb"}};
        for (String[] usage : usages) {
            // Two messages arrive: the executor's own refusal, then the usage from plugin.yml,
            // which Command.execute adds because onCommand returned false.
            assertEquals(Arrays.asList("§cDies kann nur ein Spieler ausführen!", usage[1]), type(console, "/" + usage[0]));
        }
        // /gm sends only the usage text, so it refuses the console without a message of its own.
        assertEquals(Arrays.asList("/gm <0|1|2|3> [Spieler]"), type(console, "/gm 1"));
    }

    @Test
    void gmOutsideZeroToThreeChangesNothing() {
        Player steve = join("Steve", "cb.gm");
        Player alex = join("Alex");
        // Mode 4 gets only the usage text, so the executor returned false without sending its own
        // message.
        assertEquals(Arrays.asList("/gm <0|1|2|3> [Spieler]"), type(steve, "Steve /gm 4"));
        assertEquals(Arrays.asList("/gm <0|1|2|3> [Spieler]"), type(steve, "Steve /gm 4 Alex"));
        assertEquals(GameMode.SURVIVAL, steve.getGameMode());
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());
        // The single sound is the one from joining; neither /gm 4 played a sound.
        assertEquals(1, steve.getSounds().size());
    }
}
