package com.mibevex.utils;

import android.content.res.Resources;

import com.mibevex.pojo.statuscheck.StatusCheck;
import com.mibevex.services.cache.StaticDataLoadingService;

/**
 * Resolves string resources, letting values from the status check override the bundled ones.
 */
public class DynamicResourceUtils {
	private static final String TAG = "DynamicResourceUtils";
	
	/*
	 * First look in the status check properties, if not found use the default resource
	 */
	public static String getString(Resources resources, int resourceId, Object... formatArgs) {
		// The lookup key is the full resource name in package:type/entry form, not the bare entry
		// name.
		String resourceName = resources.getResourceName(resourceId);
		StatusCheck statusCheck = StaticDataLoadingService.instance().getStatusCheck(false);
		String value = null;
		if (statusCheck != null && statusCheck.getAndroid() != null && statusCheck.getAndroid().getProperties() != null) {
			// formatArgs are applied to an override in the same way as to the bundled resource.
			value = statusCheck.getAndroid().getProperties().get(resourceName);
			if (value != null && formatArgs.length > 0) {
				value = String.format(value, formatArgs);
			}
		}
		if (value == null) {
			if (formatArgs.length > 0) {
				value = resources.getString(resourceId, formatArgs);
			} else {
				value = resources.getString(resourceId);
			}
		}
		// Callers always get a non-null string.
		if (value == null) {
			// This would be bad, but avoid a null pointer exception
			value = "";
		}
		return value;
	}
}
