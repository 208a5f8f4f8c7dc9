/*
 * End-to-end tests that start the mod in a separate JVM through the launcher's main method, type
 * commands on its standard input and look for expected text in what it prints. Names passed after
 * the input become launch arguments, which the tests treat as online players. A line ending in a
 * tab asks for completion, and a line reading tab prints the player list as fill and text
 * commands.
 */
package ru.torletra.tabfriends;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    /**
     * JUnit makes a fresh directory for each test method, so a second run in one test sees what
     * the first run saved.
     */
    @TempDir
    Path game;

    /** Runs the start in a fresh game directory; gives what it prints without colour codes. */
    private String run(String lines, String... players) throws Exception {
        // The class path comes from the surefire.test.class.path property, so these tests need
        // Maven Surefire; List.of throws a NullPointerException when it is missing.
        List<String> command = new ArrayList<>(List.of("java", "-Dfile.encoding=UTF-8", "-cp",
                System.getProperty("surefire.test.class.path"), "net.fabricmc.loader.impl.Knot"));
        command.addAll(List.of(players));
        Process process = new ProcessBuilder(command).directory(game.toFile()).redirectErrorStream(true).start();
        // All input is written and the stream closed before any output is read, so the program
        // sees end of input after the last line and can exit, which lets readAllBytes return.
        process.getOutputStream().write(lines.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // Error output is merged in, and a section sign is dropped together with the character
        // after it, so §aBob reads Bob.
        return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).replaceAll("§.", "");
    }

    private static void assertPrints(String expected, String out) {
        assertTrue(out.contains(expected), out);
    }

    @Test
    void loadingLogsHello() throws Exception {
        assertPrints("Hello Fabric world!", run(""));
    }

    @Test
    void addStoresLowerCaseOnce() throws Exception {
        assertPrints("Friend added: Steve\nThe player STEVE is already on your friends list\nFriends: (1):\n- steve\n",
                run("/tabfriend add Steve\n/tabfriend add STEVE\n/tabfriend list\n"));
    }

    @Test
    void removeIgnoresCase() throws Exception {
        assertPrints("Friend removed: STEVE\nPlayer  steve not found in friends list",
                run("/tabfriend add steve\n/tabfriend remove STEVE\n/tabfriend remove steve\n"));
    }

    @Test
    void listShowsCountAndFriends() throws Exception {
        assertPrints("Your friends list is empty\nFriend added: Bob\nFriends: (1):\n- bob",
                run("/tabfriend list\n/tabfriend add Bob\n/tabfriend list\n"));
    }

    @Test
    void clearEmptiesAndSaves() throws Exception {
        assertPrints("Friends list cleared", run("/tabfriend add bob\n/tabfriend clear\n"));
        assertPrints("Your friends list is empty", run("/tabfriend list\n"));
    }

    @Test
    void bareCommandShowsHelp() throws Exception {
        assertPrints("=== Tab Friends ===\n/tabfriend add <player> - add a friend\n/tabfriend remove <player> - remove a"
                + " friend\n/tabfriend list - show list of friends\n/tabfriend clear - clear friends list\n", run("/tabfriend\n"));
    }

    @Test
    void completesOnlinePlayersThenFriends() throws Exception {
        // The prefix c matches Carl regardless of case; remove then completes from the friends
        // list, which holds bob in lower case.
        assertPrints("Carl\nFriend added: Bob\nbob\n",
                run("/tabfriend add c\t\n/tabfriend add Bob\n/tabfriend remove \t\n", "Alice", "bob", "Carl"));
    }

    @Test
    void tabListsFriendsFirstInTheirColour() throws Exception {
        // Rows are 9 apart at y 10, 19 and 28: the friend bob comes first, then the others sorted,
        // with Alice before carl although carl was given first.
        assertPrints("#80008800\ntext 110 10 bob\nfill 110 19 210 27 #20FFFFFF\ntext 110 19 Alice\n"
                + "fill 110 28 210 36 #20FFFFFF\ntext 110 28 carl", run("/tabfriend add bob\ntab\n", "carl", "Alice", "bob"));
    }

    @Test
    void friendsAndSavedColourSurviveRestart() throws Exception {
        assertPrints("Tab Friends\nFriend background colour: #FF112233",
                run("/tabfriend add Bob\nconfig Friend background colour #FF112233\n"));
        String out = run("/tabfriend list\ntab\n", "Bob");
        assertPrints("- bob\n", out);
        assertPrints("#FF112233\ntext 110 10 Bob", out);
    }
}
