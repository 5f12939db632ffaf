// Stand-in for Bukkit's YAML configuration: a thin wrapper over the served org.bspfsystems yamlconfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Set;

public class YamlConfiguration {

    private final org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml;

    private YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration yaml) { this.yaml = yaml; }

    public static YamlConfiguration loadConfiguration(File file) {
        return new YamlConfiguration(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(file));
    }

    /**
     * Takes a Reader here; Bukkit's setDefaults takes a Configuration.
     */
    public void setDefaults(Reader defaults) {
        this.yaml.setDefaults(org.bspfsystems.yamlconfiguration.file.YamlConfiguration.loadConfiguration(defaults));
    }

    // options() and copyDefaults(..) as Bukkit chains them
    public YamlConfiguration options() { return this; }
    /**
     * Returns nothing, whereas Bukkit's copyDefaults returns the options object.
     */
    public void copyDefaults(boolean value) { this.yaml.getOptions().setCopyDefaults(value); }

    public String getString(String path) { return this.yaml.getString(path); }
    public double getDouble(String path) { return this.yaml.getDouble(path); }
    public Set<String> getKeys(boolean deep) { return this.yaml.getKeys(deep); }
    public void set(String path, Object value) { this.yaml.set(path, value); }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        this.yaml.save(file);
    }
}
