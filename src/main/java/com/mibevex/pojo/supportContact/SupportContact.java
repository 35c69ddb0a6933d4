package com.mibevex.pojo.supportContact;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One support phone number, for the products or data sources listed; with neither list it is the default number.
 */
public class SupportContact implements Serializable {

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("products")
    private List<String> products;

    @Expose
    @SerializedName("datasources")
    private List<String> datasources;

    public String getPhone() {
        return phone;
    }

    public List<String> getProducts() {
        return products;
    }

    public List<String> getDatasources() {
        return datasources;
    }

}
