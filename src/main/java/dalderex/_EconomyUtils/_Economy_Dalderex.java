/*
 * Answers Vault's Economy calls from the shared _EconManager, so balances changed through Vault
 * and through the plugin's own commands stay the same; withdrawals check funds first, while
 * deposits and account creation write straight through.
 */
package dalderex._EconomyUtils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.OfflinePlayer;

// Vault's economy provider, through the economy manager
public class _Economy_Dalderex implements Economy {

    private _EconManager em = _EconManager.getInstance();

    public boolean isEnabled() {
        return true;
    }

    public String getName() {
        return "Dalderex";
    }

    public String format(double amount) {
        // Uses Java's double text, so 25 becomes "$25.0".
        return "$" + amount;
    }

    public boolean hasAccount(OfflinePlayer player) {
        return this.em.hasAccount(player);
    }

    public double getBalance(OfflinePlayer player) {
        return this.em.getBalance(player.getName());
    }

    public boolean has(OfflinePlayer player, double amount) {
        return this.getBalance(player) >= amount;
    }

    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        if (!this.has(player, amount)) {
            // A refused withdrawal moves 0.0 and reports the unchanged balance.
            return new EconomyResponse(0.0, this.getBalance(player), ResponseType.FAILURE, "Insufficient funds");
        }
        this.em.removeFunds(player, amount);
        // The balance is read after removal, so withdrawing 5 from 20 reports 15.0.
        return new EconomyResponse(amount, this.getBalance(player), ResponseType.SUCCESS, null);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        this.em.addFunds(player, amount);
        return new EconomyResponse(amount, this.getBalance(player), ResponseType.SUCCESS, null);
    }

    public boolean createPlayerAccount(OfflinePlayer player) {
        if (this.em.hasAccount(player)) {
            return false;
        }
        // Only reached when no entry exists, so an existing balance is never reset.
        this.em.setFunds(player, 0.0);
        return true;
    }
}
