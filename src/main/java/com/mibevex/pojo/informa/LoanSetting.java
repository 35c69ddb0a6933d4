/*
 * Loan selection bound to the JSON keys "loan_type", "loan_name" and "principal", with snake_case
 * accessors that match the field names.
 */
package com.mibevex.pojo.informa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanSetting {
    @SerializedName("loan_type")
    @Expose
    private String loan_type = "";
    @SerializedName("loan_name")
    @Expose
    private String loan_name = "";
    @SerializedName("principal")
    @Expose
    private int principal = 1;

    public String getLoan_name() {
        return loan_name;
    }

    public String getLoan_type() {
        return loan_type;
    }

    public int getPrincipal() {
        return principal;
    }

    public void setLoan_name(String loan_name) {
        this.loan_name = loan_name;
    }

    public void setLoan_type(String loan_type) {
        this.loan_type = loan_type;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

}
