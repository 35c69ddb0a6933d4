/*
 * An XAxis with a flag, off by default, that ScoreHistoryXAxisRenderer reads to split labels
 * across lines.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.components.XAxis;

public class ScoreHistoryXAxis extends XAxis {

    private boolean mMultiLineLabel = false;

    public boolean isMultiLineLabelEnabled() {
        return mMultiLineLabel;
    }

    public void setMultiLineLabel(boolean mMultiLineLabel) {
        this.mMultiLineLabel = mMultiLineLabel;
    }
}
