package com.mibevex.pojo.productproperties;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the product properties endpoint. The list is an ArrayList so that it can be cached as it is.
 */
public class ProductProperties {

    @Expose
    @SerializedName("product_properties")
    private ArrayList<ProductProperty> productProperties;

    public ArrayList<ProductProperty> getProductProperties() {
        return productProperties;
    }

}
