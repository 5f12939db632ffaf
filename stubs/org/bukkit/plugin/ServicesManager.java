// Stand-in for Bukkit's ServicesManager: one provider a service.
package org.bukkit.plugin;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class ServicesManager {

    private final Map<Class<?>, Object> providers = new HashMap<>();

    public <T> void register(Class<T> service, T provider, JavaPlugin plugin, ServicePriority priority) {
        // Overwrites earlier providers; Bukkit keeps them, ranked by priority.
        this.providers.put(service, provider);
    }

    public void unregister(Object provider) { this.providers.values().remove(provider); }

    public <T> T load(Class<T> service) { return service.cast(this.providers.get(service)); }
}
