/*
 * Tooltip helpers. getAnchor finds an anchor view only when the activity is a Dashboard, and
 * getDefaultBuilder styles a tooltip for that anchor.
 */
package com.mibevex.services;

import tooltip.TooltipBuilder;

import android.app.Activity;
import android.view.View;

import com.mibevex.AppResources;
import com.mibevex.activity.Dashboard;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.ArrowDrawable;

public class TooltipService {

	public final static String BOTTOM_NAV_MORE = "com.mibevex.TooltipService.bottom_nav_more";

	public static View getAnchor(Activity activity, String name){
		if(activity instanceof Dashboard){
			return ((Dashboard) activity).getTooltipAnchor(name);
		}

		return null;
	}


	public static TooltipBuilder.Builder getDefaultBuilder(View anchor, int gravity){
		// The anchor must be non-null, since its resources supply the 16dp margin, 8dp padding and
		// brand-blue arrow facing the given gravity.
		return new TooltipBuilder.Builder(anchor, AppResources.style.MibevexTooltip)
				.gravity(gravity)
				.margin(MibeVexUtils.dp2px(anchor.getResources(), 16))
				.padding(MibeVexUtils.dp2px(anchor.getResources(), 8))
				.arrowDrawable(new ArrowDrawable(anchor.getResources().getColor(AppResources.color.brand_blue), gravity));
	}

}
