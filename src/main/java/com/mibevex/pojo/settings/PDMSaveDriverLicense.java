/*
 * Carries a driver license number and state for Gson binding.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PDMSaveDriverLicense {

    public static final String DRIVER_LICENSE_NUMBER = "driver_license_number";
    public static final String DRIVER_LICENSE_STATE = "driver_license_state";

    public static final String PREF_DRIVER_LICENSE_NUMBER = "driver_license_number";
    public static final String PREF_DRIVER_LICENSE_STATE = "driver_license_state";

    @Expose
    @SerializedName(DRIVER_LICENSE_NUMBER)
    private String driverLicenseNumber;

    @Expose
    @SerializedName(DRIVER_LICENSE_STATE)
    private String driverLicenseState;

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public String getDriverLicenseState() {
        return driverLicenseState;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public void setDriverLicenseState(String driverLicenseState) {
        this.driverLicenseState = driverLicenseState;
    }

}
