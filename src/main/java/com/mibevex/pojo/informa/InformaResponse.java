/*
 * Response body that Gson fills from a "help_text" string and a "loan_types" array of LoanType
 * entries. The accessors hand out and replace the list by reference.
 */
package com.mibevex.pojo.informa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InformaResponse implements Serializable {

    @SerializedName("help_text")
    @Expose
    private String helpText;
    /**
     * Declared as ArrayList rather than List, so the setter and its callers must pass that
     * concrete type.
     */
    @SerializedName("loan_types")
    @Expose
    private ArrayList<LoanType> loanTypes;

    public String getHelpText() {
        return helpText;
    }

    public ArrayList<LoanType> getLoanTypes() {
        return loanTypes;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setLoanTypes(ArrayList<LoanType> loanTypes) {
        this.loanTypes = loanTypes;
    }

}
