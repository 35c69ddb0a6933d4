package com.mibevex.pojo.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "error" object of an API error body. Shares its simple name with java.lang.Error, so files
 * that use it import it or name it in full.
 */
public class Error {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Free-form details (for MFA: mfa_code_id, channel, destination, expires_in ...). Gson reads
     * a JSON object here as a Map and numbers as Double.
     */
    @Expose
    @SerializedName(value = "additional_info", alternate = {"additionalInfo"})
    private Object additionalInfo;

    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
