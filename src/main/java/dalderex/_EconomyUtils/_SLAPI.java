/*
 * Copies balances between the shared map and economy.yml, each stored at the path balance.<name>;
 * saveBalances writes them all and then saves, and loadBalances replaces the map with what the
 * file holds.
 */
package dalderex._EconomyUtils;

import java.util.Map;

public class _SLAPI {

    private _EconManager em = _EconManager.getInstance();
    private _EconomyFile ef = _EconomyFile.getInstance();

    private _SLAPI() {
    }

    private static _SLAPI instance = new _SLAPI();

    public static _SLAPI getInstance() {
        return instance;
    }

    public void saveBalances() {
        for (Map.Entry<String, Double> balance : this.em.getBalances().entrySet()) {
            this.ef.getEconomy().set("balance." + balance.getKey(), balance.getValue());
        }
        this.ef.save();
    }

    public void loadBalances() {
        this.em.getBalances().clear();
        // Deep keys include "balance" itself, which the prefix test skips; "balance.Alice" loads
        // under the name Alice.
        for (String key : this.ef.getEconomy().getKeys(true)) {
            if (key.startsWith("balance.")) {
                this.em.getBalances().put(key.substring("balance.".length()), this.ef.getEconomy().getDouble(key));
            }
        }
    }
}
