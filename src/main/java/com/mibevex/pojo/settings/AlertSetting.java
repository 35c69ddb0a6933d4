/*
 * A single named alert setting with a string key, a display name, a string value and an on/off
 * flag, bound by Gson. It adds copy helpers so a list of settings can be edited without touching
 * the originals.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlertSetting {

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("enabled")
    private boolean enabled;

    @Expose
    @SerializedName("setting")
    private String setting;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Builds a new instance and copies the four fields one by one instead of calling
     * super.clone(). That is why the class does not need to implement Cloneable. The fields are
     * Strings and a boolean, so the copy shares no mutable state with the source. Any field added
     * later must also be copied here, or the copy will silently drop it.
     */
    @Override
    public AlertSetting clone() {
        AlertSetting alertSetting = new AlertSetting();
        alertSetting.setSetting(this.getSetting());
        alertSetting.setDisplayName(this.getDisplayName());
        alertSetting.setValue(this.getValue());
        alertSetting.setEnabled(this.isEnabled());
        return alertSetting;
    }

    /**
     * Returns a new list of the same size holding a clone of each element in the same order, so
     * edits to the copies leave the input untouched. A null list, or a null element in it, throws
     * a NullPointerException.
     */
    public static List<AlertSetting> copyList(List<AlertSetting> settingList) {
        List<AlertSetting> copyList = new ArrayList<>(settingList.size());
        for (AlertSetting setting : settingList) {
            copyList.add(setting.clone());
        }
        return copyList;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSetting() {
        return setting;
    }

    public String getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
