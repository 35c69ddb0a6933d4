/*
 * Legend renderer that draws each label in its bureau's colour, looked up from the label text,
 * rather than one shared colour.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.renderer.LegendRenderer;

public class ScoreHistoryLegendRenderer extends LegendRenderer {

	public ScoreHistoryLegendRenderer(ViewPortHandler viewPortHandler, Legend legend) {
		super(viewPortHandler, legend);
	}

	@Override
	protected void drawLabel(final Canvas c, final float x, final float y, final String label) {

		// Labels are bureau names set by ScoreHistoryGraph.setLegend, so the lookup matches the
		// line colour.
		int color = ScoreHistoryUtils.getColorForBureau(label);
		mLegendLabelPaint.setColor(color);
		c.drawText(label, x, y, mLegendLabelPaint);
	}

}
