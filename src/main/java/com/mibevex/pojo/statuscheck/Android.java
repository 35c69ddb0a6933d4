/*
 * Carries the Android section of a status-check payload: an optional Message, a version number and
 * four string-keyed maps that Gson fills from JSON objects. StatusCheck holds it and appends this
 * class's toString to its own. Under Gson's default naming, fields without @SerializedName take
 * their JSON key straight from the field name, underscores included.
 */
package com.mibevex.pojo.statuscheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class Android implements Serializable {
    @Expose
    private Message message;
    @SerializedName("version")
    @Expose
    private Integer version;
    /**
     * Each map starts empty, so a payload missing its key yields an empty map instead of null. The
     * setters can still put null or a caller's own map in its place.
     */
    @Expose
    private HashMap<String, String> properties = new HashMap<>();
    @Expose
    private HashMap<String, String> dynamic_properties =new HashMap<>();
    /**
     * Unlike the other three maps, this one maps names to Integer values.
     */
    @Expose
    private HashMap<String,Integer> simulation_order = new HashMap<>();
    @Expose
    private HashMap<String,String> universallink_url_mappings = new HashMap<>();

    public HashMap<String, String> getDynamic_properties() {
        return dynamic_properties;
    }

    public Message getMessage() {
        return message;
    }

    public HashMap<String, String> getProperties() {
        return properties;
    }

    public HashMap<String, Integer> getSimulation_order() {
        return simulation_order;
    }

    public HashMap<String, String> getUniversallink_url_mappings() {
        return universallink_url_mappings;
    }

    public Integer getVersion() {
        return version;
    }

    public void setDynamic_properties(HashMap<String, String> dynamic_properties) {
        this.dynamic_properties = dynamic_properties;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setProperties(HashMap<String, String> properties) {
        this.properties = properties;
    }

    public void setSimulation_order(HashMap<String, Integer> simulation_order) {
        this.simulation_order = simulation_order;
    }

    public void setUniversallink_url_mappings(HashMap<String, String> universallink_url_mappings) {
        this.universallink_url_mappings = universallink_url_mappings;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints only the four maps, one per line, after a "StatusCheck: " header, each through
        // HashMap's own toString; message and version are not printed.
        StringBuffer buffer = new StringBuffer("StatusCheck: ");
        buffer.append("\nProperties: " + getProperties());
        buffer.append("\ndynamic_properties: "+getDynamic_properties());
        buffer.append("\nsimulation_order: "+getSimulation_order());
        buffer.append("\nuniversallink_url_mappings: "+ getUniversallink_url_mappings());
        return buffer.toString();
    }
}
