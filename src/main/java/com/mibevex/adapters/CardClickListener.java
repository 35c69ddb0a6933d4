/*
 * Callback for a click on a view, given with its position.
 */
package com.mibevex.adapters;

import android.view.View;

public interface CardClickListener {
	 void itemClicked(View v, int position);
}
