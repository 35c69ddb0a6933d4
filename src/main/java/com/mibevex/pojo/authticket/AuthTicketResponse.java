package com.mibevex.pojo.authticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the auth ticket request: {"response":{access_token, expires_in, ticket, token_type}}.
 */
public class AuthTicketResponse {

    @Expose
    @SerializedName("response")
    private Response response;

    public Response getResponse() {
        return response;
    }
}
