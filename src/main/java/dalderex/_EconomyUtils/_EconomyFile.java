/*
 * Owns economy.yml in the plugin's data folder as one shared instance: setup must run first to
 * load the file, and getEconomy and save then work on that loaded configuration.
 */
package dalderex._EconomyUtils;

import dalderex._Dalderex;
import dalderex._Utils._MessageManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class _EconomyFile {

    private _MessageManager mm = _MessageManager.getInstance();
    private File file;
    private YamlConfiguration economy;

    private _EconomyFile() {
    }

    private static _EconomyFile instance = new _EconomyFile();

    public static _EconomyFile getInstance() {
        return instance;
    }

    public void setup(_Dalderex plugin) {
        this.file = new File(plugin.getDataFolder(), "economy.yml");
        this.economy = YamlConfiguration.loadConfiguration(this.file);
        // Saving straight after loading makes the file exist before any balance is written.
        this.save();
    }

    public YamlConfiguration getEconomy() {
        return this.economy;
    }

    public void save() {
        try {
            this.economy.save(this.file);
        } catch (IOException ex) {
            // The failure is reported, not rethrown, so callers carry on.
            this.mm.sendMessage("&cError&8: &7could not save &beconomy.yml&8...");
        }
    }
}
