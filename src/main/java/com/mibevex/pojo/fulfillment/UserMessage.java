/*
 * Read-only message parsed by Gson; it is Serializable, so instances can be put into an Intent or
 * Bundle as they are.
 */
package com.mibevex.pojo.fulfillment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One system message of the user messages endpoint ("notifications"). can_dismiss reads as false when absent.
 */
public class UserMessage implements Serializable {

    /**
     * An Integer rather than an int, so a missing id reads as null, not 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("ref")
    private String ref;

    /**
     * A primitive, so a missing key reads as false.
     */
    @Expose
    @SerializedName("can_dismiss")
    private boolean canDismiss;

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public String getRef() {
        return ref;
    }

    public boolean getCanDismiss() {
        return canDismiss;
    }

}
