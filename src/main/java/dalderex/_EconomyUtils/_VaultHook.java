/*
 * Registers the plugin's Economy provider with Bukkit's services manager so other plug-ins can
 * load it, and unregisters it again.
 */
package dalderex._EconomyUtils;

import dalderex._Dalderex;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.ServicePriority;

public class _VaultHook {

    private _Dalderex plugin = _Dalderex.getInstance;

    public void hook() {
        Bukkit.getServicesManager().register(Economy.class, this.plugin.economy_dalderex, this.plugin, ServicePriority.Normal);
    }

    public void unhook() {
        Bukkit.getServicesManager().unregister(this.plugin.economy_dalderex);
    }
}
