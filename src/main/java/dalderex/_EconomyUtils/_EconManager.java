/*
 * Holds every balance in one in-memory map keyed by player name, behind a single shared instance,
 * so all callers see the same figures; addFunds and removeFunds read the current balance and write
 * the sum back through setFunds.
 */
package dalderex._EconomyUtils;

import java.util.HashMap;

import org.bukkit.OfflinePlayer;

public class _EconManager {

    // balances by player name
    private HashMap<String, Double> balances = new HashMap<>();

    private _EconManager() {
    }

    private static _EconManager instance = new _EconManager();

    public static _EconManager getInstance() {
        return instance;
    }

    public HashMap<String, Double> getBalances() {
        return this.balances;
    }

    public boolean hasAccount(OfflinePlayer player) {
        return this.balances.containsKey(player.getName());
    }

    public double getBalance(String name) {
        return this.balances.getOrDefault(name, 0.0);
    }

    public void setFunds(OfflinePlayer player, double amount) {
        this.balances.put(player.getName(), amount);
    }

    public void addFunds(OfflinePlayer player, double amount) {
        this.setFunds(player, this.getBalance(player.getName()) + amount);
    }

    public void removeFunds(OfflinePlayer player, double amount) {
        // Nothing stops a negative result: a balance of 10 minus 25 stores -15.0.
        this.addFunds(player, -amount);
    }
}
