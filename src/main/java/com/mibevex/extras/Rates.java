/*
 * Enumerates interest-rate kinds, each pairing the name used by an API with a display name, and
 * indexes them by either in two hash maps. Display names are read from string resources through
 * MibeVexApplication.getInstance() when the enum class first loads, and stay fixed for the life of
 * the class. Three pairs of constants share a display name, so the display-name map ends up with
 * fewer entries than there are constants.
 */
package com.mibevex.extras;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.utils.DynamicResourceUtils;

import java.util.HashMap;
import java.util.Map;

public enum Rates {

    HLOAN("30yr_mortgage", DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.hloan_display_name)),
    HEQUIT("15yr_home_equity",DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.hequit_display_name)),
    AUTO("48mo_auto",
            DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.auto_display_name)), HLOAN1("HLOAN", DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),R.string.hloan_display_name)),
    HEQUIT1("HEQUIT", DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),
            R.string.hequit_display_name)),
    AUTO1("AUTO", DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), R.string.auto_display_name));

    /**
     * Six entries, one per constant, since every API name differs.
     */
    private static final Map<String, Rates> mapofInterestRates = new HashMap<>();
    /**
     * Three entries: each shared display name is put twice, and the later constant replaces the
     * earlier one.
     */
    private static final Map<String, Rates> mapofInterestRatesByDisplayName = new HashMap<>();

    private String apiName;
    private String displayName;

    static {

        for (Rates rates : Rates.values()) {

            mapofInterestRates.put(rates.getApiName(), rates);
        }

    }

    static {

        // For example, HLOAN is put first under the hloan display name and HLOAN1 then takes its
        // place, so a lookup by that display name returns HLOAN1, not HLOAN.
        for (Rates rates : Rates.values()) {

            mapofInterestRatesByDisplayName.put(rates.getDisplayName(), rates);
        }

    }

    Rates(String apiName, String displayName) {

        this.apiName = apiName;
        this.displayName = displayName;

    }

    /**
     * HashMap iteration order is not declaration order.
     */
    public static Map<String, Rates> getMapofInterestRates() {
        return mapofInterestRates;
    }

    public static Map<String, Rates> getMapofInterestRatesByDisplayName() {
        return mapofInterestRatesByDisplayName;
    }

    public String getApiName() {
        return apiName;
    }

    public String getDisplayName() {
        return displayName;
    }

}
