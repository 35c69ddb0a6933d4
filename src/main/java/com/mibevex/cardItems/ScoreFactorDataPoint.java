/*
 * Holds one score-factor data point as three strings (a label, its data and a comparison). It is
 * Serializable, so it can be stored or passed whole.
 */
package com.mibevex.cardItems;

import java.io.Serializable;

public class ScoreFactorDataPoint implements Serializable {

    /**
     * All three fields are null until set, and no format is imposed on any of them.
     */
    private String comparison;
    private String data;
    private String label;

    public String getComparison() {
        return comparison;
    }

    public String getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    public void setComparison(String comparison) {
        this.comparison = comparison;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
