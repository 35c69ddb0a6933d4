package com.mibevex.pojo.authticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Auth_ticket {

    /**
     * This is a primitive int, so an absent "auth_token_type" reads back as 0, never null. A real
     * 0 cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("auth_token_type")
    private int auth_token_type;
    @Expose
    @SerializedName("client_id")
    private String client_id;
    @Expose
    @SerializedName("client_type")
    private String client_type;

    /**
     * @return the auth_token_type
     */
    public int getAuth_token_type() {
        return auth_token_type;
    }

    /**
     * @return the client_id
     */
    public String getClient_id() {
        return client_id;
    }

    /**
     * @return the client_type
     */
    public String getClient_type() {
        return client_type;
    }

    /**
     * @param auth_token_type the auth_token_type to set
     */
    public void setAuth_token_type(int auth_token_type) {
        this.auth_token_type = auth_token_type;
    }

    /**
     * @param client_id the client_id to set
     */
    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    /**
     * @param client_type the client_type to set
     */
    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

}
