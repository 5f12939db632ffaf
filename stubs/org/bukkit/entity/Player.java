// Stand-in for Bukkit's Player: a name and the permissions granted; what it is sent is printed as "[NAME] message".
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements OfflinePlayer, CommandSender {

    private final String name;
    private final Set<String> permissions;

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() { return this.name; }
    public boolean hasPermission(String permission) { return this.permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + this.name + "] " + message); }
}
