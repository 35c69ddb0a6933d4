/*
 * Callback for a tap on a donut progress widget, passing its score group, a widget flag and an
 * index.
 */
package com.mibevex.extras;

import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.widget.DonutProgress;

public interface ScoreItemClickListener {
    void donutClicked(DonutProgress donut, ScoreItemGroups scoreItemGroup, boolean isWidget, int index);
}
