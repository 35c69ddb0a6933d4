/*
 * Empty-default callbacks; subclasses override whichever InformaService result they handle.
 */
package com.mibevex.services.informa;

import com.android.volley.VolleyError;
import com.mibevex.pojo.informa.InformaResponse;

public class InformaServiceListener {
	
	public void processSuccessResponse(InformaResponse response) {}
	public void processErrorResponse(VolleyError response) {}		
	
}
