/*
 * Write-only body; setErrors stores the caller's list itself, so later changes to that list still
 * reach the serialized errors.
 */
package com.mibevex.pojo.errorlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the error log upload: {"errors":[...]}.
 */
public class ErrorLog {

    @Expose
    @SerializedName("errors")
    private List<Error> errors;

    public void setErrors(List<Error> errors) {
        this.errors = errors;
    }
}
