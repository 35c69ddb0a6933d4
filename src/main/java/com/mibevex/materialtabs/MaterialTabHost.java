package com.mibevex.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of MaterialTabs. ScorePageInsightsAdapter keeps a reference to one; no member of it is used.
 */
public class MaterialTabHost extends LinearLayout {

    public MaterialTabHost(Context context) {
        super(context);
    }

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
