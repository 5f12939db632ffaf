// Stand-in for Bukkit's JavaPlugin: data folder plugins/<name>, plugin.yml and config.yml as Bukkit keeps them.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private final PluginDescriptionFile description = new PluginDescriptionFile(this.getClass().getResourceAsStream("/plugin.yml"));
    private YamlConfiguration config;

    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) { return false; }

    public PluginDescriptionFile getDescription() { return this.description; }
    public File getDataFolder() { return new File("plugins", this.description.getName()); }

    public YamlConfiguration getConfig() {
        if (this.config == null) {
            this.config = YamlConfiguration.loadConfiguration(new File(this.getDataFolder(), "config.yml"));
            this.config.setDefaults(new InputStreamReader(this.getClass().getResourceAsStream("/config.yml")));
        }
        return this.config;
    }

    public void saveConfig() {
        try {
            this.getConfig().save(new File(this.getDataFolder(), "config.yml"));
        } catch (IOException ex) {
            // Bukkit logs this through the plugin's logger instead of printing the trace.
            ex.printStackTrace();
        }
    }
}
