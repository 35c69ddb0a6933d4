/*
 * Models an error response whose "error" key holds one ErrorObject with a code, a list of invalid
 * fields and a message. setErrorObject builds that object from its three parts and replaces any
 * error already held. The ErrorObject inner class only stores values, and INVALID_REQUEST_DATA is
 * a string constant.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SettingAPIError {

    @Expose
    @SerializedName("error")
    private ErrorObject error;

    public ErrorObject getError() {
        return error;
    }

    public void setError(ErrorObject error) {
        this.error = error;
    }

    /**
     * Creates a fresh ErrorObject each time, so a previous error is dropped rather than merged;
     * the list is stored by reference, and null arguments are kept as null.
     */
    public void setErrorObject(String code, ArrayList<SettingAPIInvalidField> invalidFields,  String message) {
        ErrorObject object  = new ErrorObject();
        object.setCode(code);
        object.setInvalidFields(invalidFields);
        object.setMessage(message);
        error = object;
    }

    public static final String INVALID_REQUEST_DATA = "InvalidRequestData";

    /**
     * An inner class, so each instance is tied to an enclosing SettingAPIError; setErrorObject
     * creates it bound to this.
     */
    public class ErrorObject {

        @Expose
        @SerializedName("code")
        private String code;

        /**
         * Uses the JSON key "invalid_fields", and it may be null when the key is absent.
         */
        @Expose
        @SerializedName("invalid_fields")
        private ArrayList<SettingAPIInvalidField> invalidFields;

        @Expose
        @SerializedName("message")
        private String message;

        public String getCode() {
            return code;
        }

        public ArrayList<SettingAPIInvalidField> getInvalidFields() {
            return invalidFields;
        }

        public String getMessage() {
            return message;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setInvalidFields(ArrayList<SettingAPIInvalidField> invalidFields) {
            this.invalidFields = invalidFields;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
