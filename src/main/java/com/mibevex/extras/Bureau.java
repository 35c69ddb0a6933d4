/*
 * Enumerates agencies, each with an id, display name, short name and namespace, and indexes them
 * four ways in insertion-ordered maps built when the enum loads. Callers look a bureau up by name,
 * short name, id or namespace through the static getters, which return the maps themselves, not
 * copies. Each map field is declared directly above the static block that fills it; Java runs
 * field initializers and static blocks in textual order after the constants exist, so moving a
 * block above its field would make it see null.
 */
package com.mibevex.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Enum mapping the agencies names, short names and namespaces with the App specific id.
 *
 */
public enum Bureau {
    mibeVex(0, "mibeVex", "mibeVex", "mibevex"),
    Equifax(1, "Equifax", "EFX", "efx"),
    EquifaxCanda(2, "Equifax - Canada", "EFX - CA", "efx-ca"),
    TransUnion(3, "TransUnion", "TU", "tu"),
    Experian(4, "Experian", "EXP", "exp"),
    /**
     * For this constant and the next, name, short name and namespace are the same string, so that
     * string resolves in all three string maps.
     */
    Seisint(5, "Seisint", "Seisint", "Seisint"),
    Credco(6, "Credco", "Credco", "Credco"),
    TrustedID(7, "TrustedID", "TID", "tid"),
    ThreeBureau(8, "ThreeBureau", "3B", "3b"),
    CSID(9, "Identity", "ITPS", "itps"),
    PTM(10, "Transactions", "PTM", "ptm");

    private static final Map<String, Bureau> mapOfNameToBureau = new LinkedHashMap<>();


    static {

        // Keys are case-sensitive: the first constant is found by name as "mibeVex" but by
        // namespace only as "mibevex".
        for (Bureau bureau : values()) {

            mapOfNameToBureau.put(bureau.getName(), bureau);
        }

    }

    private static final Map<String, Bureau> mapOfShortNameToBureau = new LinkedHashMap<>();


    static {

        for (Bureau bureau : values()) {

            mapOfShortNameToBureau.put(bureau.getShortName(), bureau);
        }

    }






    /**
     * Keys are boxed Integers; a lookup with an int argument is autoboxed and matches.
     */
    private static final Map<Integer, Bureau> mapOfIdToBureau = new LinkedHashMap<>();


    static {

        for (Bureau bureau : values()) {

            mapOfIdToBureau.put(bureau.getId(), bureau);
        }

    }


    private static final Map<String, Bureau> mapOfnamespaceToBureau = new LinkedHashMap<>();
    static {

        for (Bureau bureau : values()) {
            mapOfnamespaceToBureau.put(bureau.getNamespace(), bureau);
        }

    }


    /**
     * Returns the live map, so changes by a caller affect every later lookup.
     */
    public static Map<String, Bureau> getMapofShortNametobureau() {
        return mapOfShortNameToBureau;
    }

    public static Map<Integer, Bureau> getMapofidtobureau() {
        return mapOfIdToBureau;
    }

    public static Map<String, Bureau> getMapofnamespacetobureau() {
        return mapOfnamespaceToBureau;
    }

    public static Map<String, Bureau> getMapofnametobureau() {
        return mapOfNameToBureau;
    }




    private final int id;
    private final String name;
    private final String namespace;
    private final String shortName;


    /**
     *
     * @param id bureauid
     * @param name name of the agency
     * @param shortName short name of the agency
     * @param namespace namespaces of the agency
     */
    Bureau(int id, String name, String shortName, String namespace) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.namespace = namespace;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public String getNamespace() {
        return namespace;
    }

    public String getShortName() {
        return shortName;
    }

}
