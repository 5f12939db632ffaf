// Stand-in for the Bukkit server: what the plug-in calls, and a console that runs the plug-in plugin.yml names.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final CommandSender console = new CommandSender() {
        public String getName() { return "CONSOLE"; }
        public boolean hasPermission(String permission) { return true; }
        public void sendMessage(String message) { System.out.println(message); }
    };
    private static Map<String, Player> players;
    private static PluginManager pluginManager;
    private static ServicesManager servicesManager;
    private static JavaPlugin plugin;

    public static CommandSender getConsoleSender() { return console; }
    /**
     * This is an exact lookup; Bukkit's getPlayer also matches a name prefix.
     */
    public static Player getPlayer(String name) { return players.get(name); }
    public static PluginManager getPluginManager() { return pluginManager; }
    public static ServicesManager getServicesManager() { return servicesManager; }

    public static void main(String[] args) throws Exception {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) run(line);
        stop();
    }

    public static void start() throws ReflectiveOperationException {
        players = new HashMap<>();
        pluginManager = new PluginManager();
        servicesManager = new ServicesManager();
        String main = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml")).getMain();
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onLoad();
        plugin.onEnable();
    }

    public static void stop() { plugin.onDisable(); }

    // "join NAME [PERMISSION...]", "NAME: /COMMAND [ARGS...]" or the console's "COMMAND [ARGS...]"
    public static void run(String line) throws ReflectiveOperationException {
        List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
        if (words.get(0).equals("join")) {
            Player player = new Player(words.get(1), new HashSet<>(words.subList(2, words.size())));
            players.put(player.getName(), player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
            return;
        }
        CommandSender sender = words.get(0).endsWith(":") ? getPlayer(words.remove(0).replace(":", "")) : console;
        String name = words.remove(0).replace("/", "");
        // Unlike Bukkit, this skips plugin.yml permission checks and ignores a false result, which
        // Bukkit answers with the usage message.
        if (sender == null) System.out.println("Unknown player");
        else if (!plugin.getDescription().getCommands().contains(name)) sender.sendMessage("Unknown command");
        else plugin.onCommand(sender, new Command(name), name, words.toArray(new String[0]));
    }
}
