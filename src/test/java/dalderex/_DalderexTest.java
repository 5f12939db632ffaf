/*
 * Drives the plug-in through the Bukkit stub: before each test the config and economy files are
 * deleted, output is captured, the server starts, and Alice (many permissions) and Bob (balance
 * only) join. Each test then sends command lines and checks the printed text, the files, the
 * registered provider or the shared balance map.
 */
package dalderex;

import static org.junit.jupiter.api.Assertions.*;

import dalderex._EconomyUtils._EconManager;
import dalderex._EconomyUtils._Economy_Dalderex;

import java.io.*;
import java.nio.file.*;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// Runs the plug-in through the console stand-in's calls, in target/plugins/Dalderex.
class _DalderexTest {

    /**
     * These paths are relative to the working directory, matching the stub's data folder
     * plugins/<name>.
     */
    private static final Path CONFIG = Path.of("plugins/Dalderex/config.yml");
    private static final Path ECONOMY = Path.of("plugins/Dalderex/economy.yml");
    /**
     * Players and the console both print what they are sent, so this holds every reply.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final _EconManager em = _EconManager.getInstance();

    @BeforeEach
    void enable() throws Exception {
        // Deleting these means each test starts without earlier files.
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(ECONOMY);
        System.setOut(new PrintStream(this.out, true));
        this.start();
    }

    private void start() throws Exception {
        Bukkit.start();
        // Words after the name in a join line become that player's permissions.
        this.run("join Alice dalderex.econ.command.user dalderex.econ.add dalderex.econ.remove dalderex.econ.set"
                + " dalderex.balance dalderex.teste.command.use", "join Bob dalderex.balance");
    }

    private String run(String... lines) throws Exception {
        // Reset first so the result is only this call's output.
        this.out.reset();
        for (String line : lines) {
            Bukkit.run(line);
        }
        return this.out.toString();
    }

    @Test
    void loadAndEnableWriteTheFilesAndRegisterTheProvider() throws Exception {
        assertTrue(Files.readString(CONFIG).contains("Permission: dalderex.econ.set"));
        assertTrue(Files.exists(ECONOMY));
        assertInstanceOf(_Economy_Dalderex.class, Bukkit.getServicesManager().load(Economy.class));
    }

    @Test
    void joiningPlayerGetsAnAccount() {
        assertTrue(this.em.hasAccount(Bukkit.getPlayer("Bob")));
    }

    @Test
    void balanceShowsOwnBalance() throws Exception {
        this.run("Alice: /test-e");
        assertEquals("[Bob] \u00a77Your Dalderex balance\u00a78: \u00a7b$0.0\n", this.run("Bob: /balance"));
    }

    @ParameterizedTest
    @CsvSource({"add,35", "remove,-15", "set,25"})
    void econChangesTheFundsAndTellsBoth(String action, double balance) throws Exception {
        this.em.setFunds(Bukkit.getPlayer("Bob"), 10.0);
        String said = this.run("Alice: /econ " + action + " Bob 25");
        // The pattern needs Alice's first line to show $25.0 and a later line addressed to Bob.
        assertTrue(said.matches("(?s)\\[Alice\\] [^\n]*\\$25\\.0.*\\[Bob\\] .*"), said);
        // Bob starts at 10: add 25 gives 35, remove 25 gives -15, and set gives 25.
        assertEquals(balance, this.em.getBalance("Bob"));
    }

    @Test
    void testEAddsHundred() throws Exception {
        // Each /test-e adds 100, so the second reply ends in 200.0.
        assertTrue(this.run("Alice: /test-e", "Alice: /test-e").endsWith("$\u00a7b\u00a7l200.0\n"));
    }

    @Test
    void disableSavesAndEnableLoadsBalances() throws Exception {
        this.run("Alice: /test-e");
        Bukkit.stop();
        // Stopping runs onDisable, after which the file holds Alice's 100.0.
        assertTrue(Files.readString(ECONOMY).contains("Alice: 100.0"));
        // Starting again without deleting the files must bring 100.0 back.
        this.start();
        assertTrue(this.run("Alice: /balance").contains("$100.0"));
    }

    @Test
    void vaultDepositAndWithdrawalChangeTheBalance() throws Exception {
        Economy economy = Bukkit.getServicesManager().load(Economy.class);
        economy.depositPlayer(Bukkit.getPlayer("Bob"), 20.0);
        assertTrue(economy.withdrawPlayer(Bukkit.getPlayer("Bob"), 5.0).transactionSuccess());
        // 20 deposited less 5 withdrawn leaves 15.0.
        assertTrue(this.run("Bob: /balance").contains("$15.0"));
    }

    @Test
    void badRequestsAreRefused() throws Exception {
        // Lines without a NAME: prefix come from the console.
        for (String line : new String[] {"econ add Bob 1", "test-e", "balance"}) {
            assertTrue(this.run(line).contains("only players can use that command"));
        }
        assertTrue(this.run("Alice: /econ add Bob").contains("Incorrect argument usage"));
        assertTrue(this.run("Alice: /econ add Bob ten").contains("please enter a valid amount"));
        assertTrue(this.run("Alice: /econ set Carol 5").contains("player doesnt have an account"));
        // Carl lacks dalderex.econ.set and dalderex.balance.
        this.run("join Carl dalderex.econ.command.user dalderex.econ.remove");
        for (String line : new String[] {"Bob: /econ add Bob 5", "Bob: /test-e", "Carl: /econ set Bob 5", "Carl: /balance"}) {
            assertTrue(this.run(line).contains("you dont have permission"), line);
        }
        // Bob holds 0.0, so withdrawing 1.0 must fail and leave 0.0.
        EconomyResponse response = Bukkit.getServicesManager().load(Economy.class).withdrawPlayer(Bukkit.getPlayer("Bob"), 1.0);
        assertFalse(response.transactionSuccess());
        assertEquals(0.0, this.em.getBalance("Bob"));
    }
}
