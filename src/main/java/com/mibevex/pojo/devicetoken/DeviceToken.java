/*
 * Wraps one DeviceTokenItem under the JSON key device_token, so Gson reads and writes the item
 * nested inside an outer object.
 */
package com.mibevex.pojo.devicetoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceToken {

    @Expose
    @SerializedName("device_token")
    private DeviceTokenItem deviceToken;

    /**
     * @return the deviceToken
     */
    public DeviceTokenItem getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param deviceToken the deviceToken to set
     */
    public void setDeviceToken(DeviceTokenItem deviceToken) {
        this.deviceToken = deviceToken;
    }

}
