/*
 * A single text entry with an id, a data index and a value, bound by Gson.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDMTextData {

    /**
     * The JSON key constants and their PREF_ twins are the same strings. Renaming a key here also
     * renames the JSON key the field binds to.
     */
    public static final String ID = "id";
    public static final String DATA_INDEX = "dataIndex";
    public static final String VALUE = "value";

    public static final String PREF_ID = "id";
    public static final String PREF_DATA_INDEX = "dataIndex";
    public static final String PREF_VALUE = "value";

    @Expose
    @SerializedName(ID)
    private String id;

    /**
     * The data index is kept as a String, not a number, so callers that need a number must parse
     * it.
     */
    @Expose
    @SerializedName(DATA_INDEX)
    private String dataIndex;

    @Expose
    @SerializedName(VALUE)
    private String value;

    public String getDataIndex() {
        return dataIndex;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public void setDataIndex(String dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
