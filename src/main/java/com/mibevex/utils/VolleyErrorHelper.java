/*
 * Maps Volley failures to Error objects that carry a code and a localized message, and uploads a
 * text description of a failure to ErrorLoggingService. getMessage and getMessageWithAllError run
 * the same instanceof chain and differ only in the server branch. The first uses stock strings
 * only; the second can return the Error parsed from the response body for some client status
 * codes. Branch order matters because in Volley NoConnectionError is a subclass of NetworkError,
 * so it is matched before the broader network check. Nothing is stored between calls.
 */
package com.mibevex.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.R;
import com.mibevex.pojo.error.Error;
import com.mibevex.pojo.error.ErrorResponse;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.errorlog.ErrorLoggingService;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

/**
 * Provides static methods for creating user friendly error messages based on
 * the {@link VolleyError} subclass (the cause of the error).
 */
public class VolleyErrorHelper implements CallbackInterface{


	/**
	 * Used as the Log tag in uploadError and handleAllServerError.
	 */
	public static final String TAG = VolleyErrorHelper.class.getSimpleName();
	/**
	 * Determines the appropriate error message
	 */
	public static Error getMessage(Object error, Context context) {
		Error respError = new Error();
		// A TimeoutError is reported with the server-down code and message, not as a network
		// problem.
		if (error instanceof TimeoutError) {
			respError.setCode("GenericServerDown");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_server_down));
		} else if (error instanceof NoConnectionError) {
			respError.setCode("NoConnectionError");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_network_error));
		} else if (isServerProblem(error)) {
			// ServerError and AuthFailureError return early with the Error built by
			// handleServerError, and respError is discarded.
			return handleServerError(error, context);
		}
		else if (isNetworkProblem(error)) {
			respError.setCode("NetworkProblem");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.no_internet));
		}
		else {
			respError.setCode("UnknownError");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_error));
		}

		return respError;
	}

	/**
	 * Builds a plain-text cause and sends it through ErrorLoggingService. Any exception, whether
	 * from building the text or from the upload, is caught and logged, so callers never see a
	 * failure.
	 */
	public static void uploadError(Object error, Context context) {
		try {
			StringBuilder errorCause = new StringBuilder();
			if (error instanceof TimeoutError) {
				errorCause.append("Cause ");
				errorCause.append(context.getResources().getString(R.string.generic_server_down));
				// The stack trace is printed into a StringWriter so its text can be appended to
				// the report.
				StringWriter errors = new StringWriter();
				((TimeoutError) error).printStackTrace(new PrintWriter(errors));
				errorCause.append(errors.toString());

			} else if (error instanceof NoConnectionError) {
				errorCause.append("Cause ");
				errorCause.append(context.getResources().getString(R.string.generic_network_error));
				StringWriter errors = new StringWriter();
				((NoConnectionError) error).printStackTrace(new PrintWriter(errors));
				errorCause.append(errors.toString());

			} else if (isServerProblem(error)) {
				// This reads networkResponse without a null check. When it is null, the field
				// access throws and the outer catch logs the exception instead of uploading.
				NetworkResponse response = ((VolleyError) error).networkResponse;
				int statusCode = response.statusCode;
				errorCause.append("Status Code ");
				errorCause.append(statusCode);
				errorCause.append(" ");
				errorCause.append("Network Time ms ");
				errorCause.append(response.networkTimeMs);
				errorCause.append("\n");
				JSONObject jsonObject = null;
				try {
					// The body is parsed as JSON only to serialise it again. A body that is not a
					// JSON object is left out, so the report holds only the status and time line.
					jsonObject = new JSONObject(new String(response.data));
				} catch (Exception e) {}
				if(jsonObject != null) {
					errorCause.append(jsonObject.toString());
				}

			} else if (isNetworkProblem(error)) {
				if(error instanceof NetworkError) {
					errorCause.append("Cause ");
					errorCause.append(context.getResources().getString(R.string.no_internet));
					StringWriter errors2 = new StringWriter();
					((NetworkError) error).printStackTrace(new PrintWriter(errors2));
					errorCause.append(errors2.toString());
				}
				if(error instanceof NoConnectionError) {
					errorCause.append("Cause ");
					errorCause.append(context.getResources().getString(R.string.no_internet));
					StringWriter errors2 = new StringWriter();
					((NoConnectionError) error).printStackTrace(new PrintWriter(errors2));
					errorCause.append(errors2.toString());
				}
			}
			else {
				errorCause.append("Cause ");
				errorCause.append("Unknown");

			}
			// The method name is always reported as "getMessage", with a fixed description label,
			// whichever branch built the cause.
			new ErrorLoggingService().uploadError(VolleyErrorHelper.class.getSimpleName(),"getMessage", errorCause.toString(),"Network Error from mibeVex_Android App");
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"Error uploading report to server : " + e.getMessage());
		}


	}

	/**
	 * Determines if the error is related to network problems
	 */
	private static boolean isNetworkProblem(Object error) {
		return (error instanceof NetworkError) || (error instanceof NoConnectionError);
	}

	/**
	 * Determines whether the error is related to server
	 */
	private static boolean isServerProblem(Object error) {
		// Volley raises AuthFailureError for 401 and 403 responses, so those count as server
		// problems together with ServerError.
		return (error instanceof ServerError) || (error instanceof AuthFailureError);
	}

	/**
	 * Handles the server error with a stock message, depending on whether a
	 * network response is present.
	 */
	private static Error handleServerError(Object err, Context context) {
		// Checks only whether a response exists. With one (for example any 5xx), the message is
		// server-down; without one it is generic_error. The code is GenericServerDown in both
		// cases.
		NetworkResponse response = ((VolleyError) err).networkResponse;
		Error error = new Error();
		error.setCode("GenericServerDown");
		if(response != null){
			error.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_server_down));
		}
		else {
			error.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_error));
		}

		return error;
	}

	/**
	 * Handles the server error, tries to determine whether to show a stock message or to
	 * show a message retrieved from the server.
	 */
	private static Error handleAllServerError(Object err, Context context) {
		NetworkResponse response = ((VolleyError) err).networkResponse;
		Error error = new Error();
		error.setCode("GenericServerDown");
		if (response != null) {
			// Only 400, 401, 403, 405 and 422 try to read the body. Any other status goes straight
			// to the stock server-down message.
			switch (response.statusCode) {
				case 422:
				case 401:
				case 400:
				case 405:
				case 403:
					// Get indicated error message
					try {
						// JSONObject throws on a body that is not a JSON object, so Gson runs only
						// on valid JSON. A null body throws too and lands in the catch.
						JSONObject jsonObject = new JSONObject(new String(response.data));
						Log.e(TAG,"Error Response: "+jsonObject);
						ErrorResponse errorResponse =new Gson().fromJson(new String(response.data), ErrorResponse.class);
						// If the body maps to a non-null Error, it is returned unchanged, with the
						// server's own code. Otherwise execution falls through to the stock
						// message.
						if (errorResponse.getError() != null) {
							return errorResponse.getError();
						}
					}
					catch (Exception e){
						e.printStackTrace();
					}
					// Every listed status whose body yields no Error, including parse failures,
					// continues to the generic server-down message below.
					break;
			}
			error.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_server_down));
		}
		else {
			error.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_error));
		}

		return error;
	}

	/**
	 * Same chain as getMessage, except that server problems go to handleAllServerError and can
	 * return an Error parsed from the response body.
	 */
	public static Error getMessageWithAllError(Object error, Context context) {
		Error respError = new Error();
		if (error instanceof TimeoutError) {
			respError.setCode("GenericServerDown");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_server_down));
		} else if (error instanceof NoConnectionError) {
			respError.setCode("NoConnectionError");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_network_error));
		} else if (isServerProblem(error)) {
			return handleAllServerError(error, context);
		}
		else if (isNetworkProblem(error)) {
			respError.setCode("NetworkProblem");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.no_internet));
		}
		else {
			respError.setCode("UnknownError");
			respError.setMessage(DynamicResourceUtils.getString(context.getResources(),R.string.generic_error));
		}

		return respError;
	}

	/**
	 * Required by CallbackInterface. The body is empty, so any object passed in is ignored.
	 */
	@Override
	public void callback(Object o) {

	}
}
