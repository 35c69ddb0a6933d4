package com.mibevex.pojo.simulator.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds one report summary for each key: "default", "efx", "exp" and "tu". None is initialised, so
 * a key absent from the JSON makes its getter return null.
 */
public class MaximizeSimulation {

    /**
     * Named _default because default is a Java keyword.
     */
    @SerializedName("default")
    @Expose
    private Default _default;
    @SerializedName("efx")
    @Expose
    private Efx efx;
    @SerializedName("exp")
    @Expose
    private Exp exp;
    @SerializedName("tu")
    @Expose
    private Tu tu;

    /**
     * @return The _default
     */
    public Default getDefault() {
        return _default;
    }

    /**
     * @return The efx
     */
    public Efx getEfx() {
        return efx;
    }

    /**
     * @return The exp
     */
    public Exp getExp() {
        return exp;
    }

    /**
     * @return The tu
     */
    public Tu getTu() {
        return tu;
    }

    /**
     * @param _default The default
     */
    public void setDefault(Default _default) {
        this._default = _default;
    }

    /**
     * @param efx The efx
     */
    public void setEfx(Efx efx) {
        this.efx = efx;
    }

    /**
     * @param exp The exp
     */
    public void setExp(Exp exp) {
        this.exp = exp;
    }

    /**
     * @param tu The tu
     */
    public void setTu(Tu tu) {
        this.tu = tu;
    }

}
