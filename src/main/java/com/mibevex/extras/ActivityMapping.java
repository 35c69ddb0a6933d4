/*
 * Maps page keys to Activity classes. Each constant pairs a page name with a fully qualified class
 * name, and the static block resolves every class by reflection once, when the enum loads, so
 * getActivity is only a map lookup.
 */
package com.mibevex.extras;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum mapping the APP's activities with the strings.
 *
 */
public enum ActivityMapping {

    ResilienceIndexDetail("resilience.index", "com.mibevex.activity.ResilienceIndexDetailsActivity");



    private final String pageName;
    private final String activityName;


    private static final Map<String, Class> mapOfKeyToActivity = new HashMap<>();

    static {

        for (ActivityMapping activityMappingEnums : ActivityMapping.values()) {

            try {

                // A class name that Class.forName cannot load is logged and left out, so that page
                // key gets no entry.
                mapOfKeyToActivity.put(activityMappingEnums.getPageName(), Class.forName(activityMappingEnums.getActivityName()));

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }


        }

    }

    ActivityMapping(String pageName, String activityName) {

        this.pageName = pageName;
        this.activityName = activityName;

    }

    /**
     * Returns null for any page key that has no entry.
     */
    public static Class getActivity(String page) {

        return mapOfKeyToActivity.get(page);

    }

    private String getActivityName() {
        return activityName;
    }

    private String getPageName() {
        return pageName;
    }



}
