/*
 * Top-level wrapper whose risk_bands JSON array Gson reads into a list of RiskBand entries; the
 * list stays null when the key is absent.
 */
package com.mibevex.pojo.riskrates;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RiskRateResponse implements Serializable
{

@SerializedName("risk_bands")
@Expose
private List<RiskBand> riskBands = null;

public List<RiskBand> getRiskBands() {
return riskBands;
}

public void setRiskBands(List<RiskBand> riskBands) {
this.riskBands = riskBands;
}

}
