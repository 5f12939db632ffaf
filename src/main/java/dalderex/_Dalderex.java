/*
 * Bukkit plugin entry point that prepares the economy file and config at load, builds the economy
 * and Vault hook at enable, and saves balances on disable. Lifecycle order matters: onLoad runs
 * first, onEnable sets the static instance, registers the join listener, loads stored balances and
 * only then hooks into Vault. onDisable undoes this in reverse, unhooking before saving. onCommand
 * handles "econ" (add/set/remove on an online player's balance), "test-e" (grants 100) and
 * "balance", reading permission nodes and message templates from config.yml and delegating all
 * chat output to the message manager.
 */
package dalderex;

import dalderex._EconomyUtils._EconManager;
import dalderex._EconomyUtils._EconomyFile;
import dalderex._EconomyUtils._Economy_Dalderex;
import dalderex._EconomyUtils._SLAPI;
import dalderex._EconomyUtils._VaultHook;
import dalderex._Events._JoinEvent;
import dalderex._Utils._MessageManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class _Dalderex extends JavaPlugin {

    /**
     * Static handle to the running plugin; it stays null until onEnable assigns it, so code that
     * reads it during construction or onLoad sees null.
     */
    public static _Dalderex getInstance;
    private _EconomyFile ef = _EconomyFile.getInstance();
    private _EconManager em = _EconManager.getInstance();
    private _SLAPI slapi = _SLAPI.getInstance();
    private _MessageManager mm = _MessageManager.getInstance();
    /**
     * Created in onEnable rather than at construction, so onDisable relies on onEnable having run
     * first.
     */
    private _VaultHook vh;
    public _Economy_Dalderex economy_dalderex;

    @Override
    public void onLoad() {
        // onLoad runs before onEnable, so only singletons and the plugin reference passed in are
        // usable here; the config is prepared now so its values exist before any command reads
        // them.
        this.mm.sendMessage("&7Loading &beconomy.yml&8.");
        
        // loading system files
        this.ef.setup(this);
        this.loadConfig();
    }

    @Override
    public void onEnable() {
        // Assigned before the economy and Vault hook are built, so anything constructed below that
        // reads _Dalderex.getInstance gets this plugin.
        getInstance = this;
        this.economy_dalderex = new _Economy_Dalderex();
        this.vh = new _VaultHook();
        this.loadEvents();
        // Stored balances are loaded before the Vault hook is registered, so the balance map is
        // already filled when the hook is set up.
        this.slapi.loadBalances();
        this.vh.hook();
        this.mm.sendMessage("&bDalderex &7enabled successfully&8...");
        this.mm.sendMessage("&7Version&8: &b" + this.getDescription().getVersion());
        this.mm.sendMessage("&7Author&8: &3" + this.getDescription().getAuthors());
    }

    @Override
    public void onDisable() {
        // Reverse of onEnable: unhook first, then persist balances so the saved state is the final
        // one.
        this.vh.unhook();
        this.slapi.saveBalances();
        this.mm.sendMessage("&bDalderex &7disabled successfully&8...");
    }
    
    private void loadConfig() {
        // copyDefaults(true) merges the bundled default config.yml into the live one, and
        // saveConfig writes the result to disk, so missing keys get their default values.
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
    
    private void loadEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new _JoinEvent(), this);
    }

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("econ")) {
            if (cs.hasPermission("dalderex.econ.command.user")) {
                // Only a player may run /econ, even though the sender is used only as the message
                // recipient.
                if (!(cs instanceof Player)) {
                    this.mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                // Exactly three arguments are required, e.g. "/econ add Steve 50"; anything else
                // prints usage and stops.
                if (args.length != 3) {
                    this.mm.sendMessage(cs, "&7Incorrect argument usage&8...");
                    this.mm.sendMessage(cs, "&b/econ &3<add,set,remove> <player> <amount>");
                    return true;
                }
                // Bukkit.getPlayer looks only at online players; an offline or unknown name gives
                // null, which each branch below reports as having no account.
                Player target = Bukkit.getPlayer(args[1]);
                if (args[0].equalsIgnoreCase("add")) {
                    if (cs.hasPermission(this.getConfig().getString("Economy.AddFunds.Permission"))) {
                        // check target
                        if (target == null || !this.em.hasAccount(target)) {
                            this.mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                            return true;
                        }
                        // getting amount
                        double amount = 0.0;
                        try {
                            // Any string Double.parseDouble accepts passes, including negatives
                            // such as "-5" or exponent forms such as "1e2" (100.0); text such as
                            // "abc" throws and is reported as an invalid amount.
                            amount = Double.parseDouble(args[2]);
                        } catch (Exception ex) {
                            this.mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                            return true;
                        }
                        em.addFunds(target, amount);
                        // Formatted with String.valueOf, so an input of "50" prints as "50.0".
                        String samount = String.valueOf(amount);
                        // The balance is read after the change, so the messages show the updated
                        // value, e.g. 20.0 plus "add 50" reports 70.0.
                        String sbalance = String.valueOf(em.getBalance(target.getName()));
                        this.mm.sendFundsMessage(_MessageManager.MessageType.SetFunds, cs, target, samount, sbalance,
                                this.getConfig().getString("Economy.AddFunds.Messages.ToSender"),
                                this.getConfig().getString("Economy.AddFunds.Messages.ToPlayer"));
                    } else {
                        this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
                    }
                } else if (args[0].equalsIgnoreCase("remove")) {
                    if (cs.hasPermission(this.getConfig().getString("Economy.RemoveFunds.Permission"))) {
                        // check target
                        if (target == null || !this.em.hasAccount(target)) {
                            this.mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                            return true;
                        }
                        // getting amount
                        double amount = 0.0;
                        try {
                            amount = Double.parseDouble(args[2]);
                        } catch (Exception ex) {
                            this.mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                            return true;
                        }
                        em.removeFunds(target, amount);
                        String samount = String.valueOf(amount);
                        String sbalance = String.valueOf(em.getBalance(target.getName()));
                        this.mm.sendFundsMessage(_MessageManager.MessageType.SetFunds, cs, target, samount, sbalance,
                                this.getConfig().getString("Economy.RemoveFunds.Messages.ToSender"),
                                this.getConfig().getString("Economy.RemoveFunds.Messages.ToPlayer"));
                    } else {
                        this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
                    }
                } else if (args[0].equalsIgnoreCase("set")) {
                    if (cs.hasPermission(this.getConfig().getString("Economy.SetFunds.Permission"))) {
                        // check target
                        if (target == null || !this.em.hasAccount(target)) {
                            this.mm.sendMessage(cs, "&cError&8: &7player doesnt have an account&8...");
                            return true;
                        }
                        // getting amount
                        double amount = 0.0;
                        try {
                            amount = Double.parseDouble(args[2]);
                        } catch (Exception ex) {
                            this.mm.sendMessage(cs, "&cError&8: &7please enter a valid amount&8...");
                            return true;
                        }
                        em.setFunds(target, amount);
                        String samount = String.valueOf(amount);
                        String sbalance = String.valueOf(em.getBalance(target.getName()));
                        this.mm.sendFundsMessage(_MessageManager.MessageType.SetFunds, cs, target, samount, sbalance,
                                this.getConfig().getString("Economy.SetFunds.Messages.ToSender"),
                                this.getConfig().getString("Economy.SetFunds.Messages.ToPlayer"));
                    } else {
                        this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
                    }
                }
            } else {
                this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
            }
        } else if (cmd.getName().equalsIgnoreCase("test-e")) {
            if (cs.hasPermission("dalderex.teste.command.use")) {
                if (!(cs instanceof Player)) {
                    this.mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                Player player = (Player) cs;
                // Each use adds a fixed 100.0, e.g. a balance of 50.0 becomes 150.0, and then
                // shows the new balance.
                em.addFunds(player, 100.0);
                double balance = em.getBalance(player.getName());
                this.mm.sendMessage(player, "&7Balance&8: $&b&l" + balance);
            } else {
                this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
            }
        } else if (cmd.getName().equalsIgnoreCase("balance")) {
            // The permission node for /balance comes from config.yml rather than being fixed in
            // code like the /econ and /test-e nodes.
            if (cs.hasPermission(this.getConfig().getString("Economy.Balance.Permission"))) {
                if (!(cs instanceof Player)) {
                    this.mm.sendMessage(cs, "&7only players can use that command&8...");
                    return true;
                }
                Player player = (Player) cs;
                double balance = em.getBalance(player.getName());
                String sbalance = String.valueOf(balance);
                this.mm.sendBalanceMessage(cs, this.getConfig().getString("Economy.Balance.Message"), sbalance);
            } else {
                this.mm.sendMessage(cs, this.getConfig().getString("Dalderex.Messages.NoPermission"));
            }
        }
        // Always returning true stops Bukkit from printing the plugin.yml usage text, so every
        // error case sends its own message instead.
        return true;
    }
}
