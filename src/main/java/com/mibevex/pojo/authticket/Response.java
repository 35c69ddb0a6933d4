package com.mibevex.pojo.authticket;

import com.google.gson.annotations.Expose;

public class Response {

    @Expose
    private String access_token;
    /**
     * This is held as a String, so a numeric value such as 3600 is read as "3600". Callers must
     * parse it themselves before doing any arithmetic on it.
     */
    @Expose
    private String expires_in;
    @Expose
    private String ticket;
    @Expose
    private String token_type;

    /**
     * @return the access_token
     */
    public String getAccess_token() {
        return access_token;
    }

    /**
     * @return the expires_in
     */
    public String getExpires_in() {
        return expires_in;
    }

    /**
     * @return the ticket
     */
    public String getTicket() {
        return ticket;
    }

    /**
     * @return the token_type
     */
    public String getToken_type() {
        return token_type;
    }

    /**
     * @param access_token the access_token to set
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * @param expires_in the expires_in to set
     */
    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    /**
     * @param ticket the ticket to set
     */
    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * @param token_type the token_type to set
     */
    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

}
