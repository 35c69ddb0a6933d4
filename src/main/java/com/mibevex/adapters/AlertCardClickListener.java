/*
 * Callback contract for a click on an alert card, receiving its view holder, its data and its
 * position.
 */
package com.mibevex.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.cardItems.CardAlertInfo;

public interface AlertCardClickListener {
	public void itemClicked(RecyclerView.ViewHolder view, CardAlertInfo data, int position);
}
