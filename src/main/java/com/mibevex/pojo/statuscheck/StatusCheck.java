/*
 * Top-level status-check payload that Gson fills with a version and an Android section. Its
 * toString prints the version and then delegates to Android.toString.
 */
package com.mibevex.pojo.statuscheck;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class StatusCheck implements Serializable {
    @Expose
    private Android android;
    /**
     * This is a primitive int, so a missing version key leaves 0 rather than null.
     */
    @Expose
    private int version;

    public Android getAndroid() {
        return android;
    }

    public int getVersion() {
        return version;
    }

    public void setAndroid(Android android) {
        this.android = android;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("StatusCheck: ");
        buffer.append("\nVersion: "+getVersion() );
        if(getAndroid() != null)
            buffer.append("\nProperties: " + getAndroid().toString());
        return buffer.toString();
    }
}
