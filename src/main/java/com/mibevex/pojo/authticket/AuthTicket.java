package com.mibevex.pojo.authticket;

import com.google.gson.annotations.Expose;

/**
 * Wraps the ticket under the JSON key "auth_ticket", which comes straight from the field name.
 */
public class AuthTicket {

	@Expose
	private Auth_ticket auth_ticket;

	/**
	 * @return the auth_ticket
	 */
	public Auth_ticket getAuth_ticket() {
		return auth_ticket;
	}

	/**
	 * @param auth_ticket the auth_ticket to set
	 */
	public void setAuth_ticket(Auth_ticket auth_ticket) {
		this.auth_ticket = auth_ticket;
	}

	
	
}
