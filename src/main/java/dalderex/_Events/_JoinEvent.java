/*
 * Gives each joining player who has no entry a balance of 0.0.
 */
package dalderex._Events;

import dalderex._EconomyUtils._EconManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class _JoinEvent implements Listener {

    private _EconManager em = _EconManager.getInstance();

    // new players get an account
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Without this check a rejoin would reset a saved balance, since setFunds overwrites.
        if (!this.em.hasAccount(event.getPlayer())) {
            this.em.setFunds(event.getPlayer(), 0.0);
        }
    }
}
