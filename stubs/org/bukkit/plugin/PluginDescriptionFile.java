// Stand-in for Bukkit's PluginDescriptionFile: plugin.yml.
package org.bukkit.plugin;

import java.io.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {

    private final YamlConfiguration yaml;

    public PluginDescriptionFile(InputStream in) { this.yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(in)); }

    public String getName() { return this.yaml.getString("name"); }
    public String getMain() { return this.yaml.getString("main"); }
    public String getVersion() { return this.yaml.getString("version"); }
    public List<String> getAuthors() { return this.yaml.getStringList("authors"); }
    /**
     * Bukkit's getCommands returns a map of names to settings.
     */
    public Set<String> getCommands() { return this.yaml.getConfigurationSection("commands").getKeys(false); }
}
