/*
 * Enumerates alert table types, each with a numeric id, a table name and a short namespace, and
 * builds two insertion-ordered lookup maps from them when the enum loads. Callers resolve a type
 * from either its name or its namespace through the returned maps, which iterate in declaration
 * order, id 1 through 10.
 */
package com.mibevex.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enum mapping the app specific alert Types to its namespaces to the app scheme
 *
 */
public enum AlertTableType {
    SCOREWATCHHIST(1, "ScoreWatchHist", "swh"),
    SCOREWATCHCREDITHIST(2, "ScoreWatchCreditHist", "swc"),
    SEISINT_HIST(3, "seisint_hist", "idt"),
    FQMREPORTALERT(4, "FQMReportAlert", "fqmq"),
    ITPSALERT(5, "ITPSAlert", "itps"),
    MONITORINGALERT(6, "MonitoringAlert", "ma"),
    NOTAVAILABLE(7, "NotAvailable", "NOT_AVAIL"),
    PTMALERT(8, "PTMAlert", "ptm"),
    PTMYALERT(9, "PTMYodleeAlert", "ptmy"),
    CUSTOMALERT(10, "CustomAlert", "ca");

    /**
     * Keyed by name; each name appears once among the constants, and a repeated key would let the
     * later constant replace the earlier one.
     */
    private static final Map<String, AlertTableType> mapOfAlertTableTypesByName = new LinkedHashMap<>();
    private static final Map<String, AlertTableType> mapOfAlertTableTypesByNameSpace = new LinkedHashMap<>();


    static {

        // Both map fields are declared above these static blocks, and Java runs them in textual
        // order after all constants exist, so the maps are already created here.
        for (AlertTableType type : values()) {
            mapOfAlertTableTypesByName.put(type.getName(), type);
        }

    }

    static {

        for (AlertTableType type : values()) {

            mapOfAlertTableTypesByNameSpace.put(type.getNameSpace(), type);

        }

    }

    /**
     * Returns the map itself, not a copy, so a caller that changes it changes the lookup for every
     * other caller.
     */
    public static Map<String, AlertTableType> getMapofalerttabletypesbyname() {
        return mapOfAlertTableTypesByName;
    }

    public static Map<String, AlertTableType> getMapofalerttabletypesbynamespace() {
        return mapOfAlertTableTypesByNameSpace;
    }

    /**
     * The id is not used as a key in either map and is read only through getId.
     */
    private final int id;


    private final String name;
    private final String nameSpace;


    /**
     * Alert Name to namespace mapping
     * @param id alert id
     * @param name name of alert
     * @param nameSpace namspace of alert
     */
    AlertTableType(int id, String name, String nameSpace) {
        this.id = id;
        this.name = name;
        this.nameSpace = nameSpace;

    }

    public int getId() {

        return id;

    }

    public String getName() {

        return name;

    }

    public String getNameSpace() {
        return nameSpace;
    }
}
