/*
 * Holds one entry of the available_sims array as Gson reads it: an account type, an action code
 * and four lists of SimulationParameter under the keys efx, tu, exp and default. Each field is
 * bound to its JSON key by @SerializedName, and @Expose only matters when the Gson instance is
 * built to exclude unannotated fields. Getters return the stored list itself and setters keep the
 * caller's list, so changes made through either side are shared with this object.
 */
package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mibevex.pojo.simulator.info.SimulationParameter;

import java.util.ArrayList;
import java.util.List;

public class AvailableSim {

    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("action_code")
    @Expose
    private String actionCode;
    /**
     * Like the other three lists, this starts empty, so an entry whose JSON lacks the key gives an
     * empty list rather than null. An explicit JSON null, or null passed to the setter, still
     * replaces it.
     */
    @SerializedName("efx")
    @Expose
    private List<SimulationParameter> efx = new ArrayList<SimulationParameter>();
    @SerializedName("tu")
    @Expose
    private List<SimulationParameter> tu = new ArrayList<SimulationParameter>();
    @SerializedName("exp")
    @Expose
    private List<SimulationParameter> exp = new ArrayList<SimulationParameter>();
    @SerializedName("default")
    @Expose
    private List<SimulationParameter> _default = new ArrayList<SimulationParameter>();

    /**
     * @return The accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     * @return The actionCode
     */
    public String getActionCode() {
        return actionCode;
    }

    /**
     * @return The efx
     */
    public List<SimulationParameter> getEfx() {
        return efx;
    }

    /**
     * @return The exp
     */
    public List<SimulationParameter> getExp() {
        return exp;
    }

    /**
     * @return The tu
     */
    public List<SimulationParameter> getTu() {
        return tu;
    }

    /**
     * @return The _default
     */
    public List<SimulationParameter> get_default() {
        return _default;
    }

    /**
     * @param accountType The account_type
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * @param actionCode The action_code
     */
    public void setActionCode(String actionCode) {
        this.actionCode = actionCode;
    }

    /**
     * @param efx The efx
     */
    public void setEfx(List<SimulationParameter> efx) {
        this.efx = efx;
    }

    /**
     * @param exp The exp
     */
    public void setExp(List<SimulationParameter> exp) {
        this.exp = exp;
    }

    /**
     * @param tu The tu
     */
    public void setTu(List<SimulationParameter> tu) {
        this.tu = tu;
    }

    /**
     * @param _default The _default
     */
    public void set_default(List<SimulationParameter> _default) {
        this._default = _default;
    }

}
