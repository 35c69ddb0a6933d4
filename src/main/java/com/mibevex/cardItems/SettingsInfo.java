/*
 * Describes one row of a settings list and moves it through a Parcel. The row has an int type, a
 * name and a flag saying whether a switch is needed. writeToParcel and the Parcel constructor must
 * keep the same order: type, then name, then the switch flag.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingsInfo implements Parcelable {
    public static final int TYPE_SETTING_HEADER = 1,
            TYPE_SETTING_ITEM = 2,
            TYPE_SEPARATOR_ITEM = 3;
    private String itemName;
    private boolean switchNeeded = false;
    /**
     * This is 0 until setType is called, and 0 matches none of the TYPE_ constants. setType
     * accepts any int, so the constants are not enforced.
     */
    private int type;

    public SettingsInfo() {

    }

    public String getItemName() {
        return itemName;
    }

    public int getType() {
        return type;
    }

    public boolean isSwitchNeeded() {
        return switchNeeded;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setSwitchNeeded(boolean switchNeeded) {
        this.switchNeeded = switchNeeded;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SettingsInfo(Parcel in) {
        this.type = in.readInt();
        this.itemName = in.readString();
        // The boolean travels as an int. A value of 1 reads as true and anything else as false,
        // matching writeToParcel, which writes only 1 or 0.
        this.switchNeeded = ((in.readInt() == 1) ? true : false);
    }

    @Override
    public int describeContents() {
        // Only an int, a string and another int are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(itemName);
        dest.writeInt((switchNeeded ? 1 : 0));
    }

    public static final Creator<SettingsInfo> CREATOR = new Creator<SettingsInfo>() {

        @Override
        public SettingsInfo createFromParcel(Parcel in) {
            return new SettingsInfo(in);
        }

        @Override
        public SettingsInfo[] newArray(int size) {
            return new SettingsInfo[size];
        }
    };
}
