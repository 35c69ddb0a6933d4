/*
 * Popup shown for a tapped chart point, showing the event's score and date. It places itself
 * beside the point, with a background arrow facing it, and changes side when the point nears the
 * chart's right, left or bottom edge.
 */
package com.mibevex.widget.timeline;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

import com.github.mikephil.charting.utils.MPPointF;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.mibevex.AppResources;
import com.mibevex.pojo.events.Event;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

public class ScoreHistoryMarkerView extends MarkerView {

	/**
	 * One instance is reused and returned by every call to getOffsetForDrawingAtPoint.
	 */
	private MPPointF mOffset2 = new MPPointF();
	private final static float ARROW_OFFSET = 0f;
	private TextView score;
	private TextView scoreDate;
	private ImageView backgroundImage;

	public ScoreHistoryMarkerView(Context context, int layoutResource) {
		super(context, layoutResource);

		score = (TextView)findViewById(AppResources.id.scoreText);
		TextHelper.setMediumHeading(score);
		score.setTextColor(getResources().getColor(AppResources.color.core_white));

		scoreDate = (TextView)findViewById(AppResources.id.scoreDate);
		TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, scoreDate);
		scoreDate.setTextColor(getResources().getColor(AppResources.color.core_white));

		backgroundImage = (ImageView)findViewById(AppResources.id.backgroundImage);
		backgroundImage.setAlpha(0.8f);
	}

	@Override
	public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

		MPPointF offset = getOffset();
		mOffset2.x = offset.x;
		mOffset2.y = offset.y;

		int height, width;

		View view = getChartView();
		width = view.getWidth();
		height = view.getHeight();

		float spaceBetweenCellsWidth = MibeVexUtils.dp2px(getResources(),12f);

		// The marker width is taken without the 12 dp spacing; that spacing is added back in the
		// offsets.
		float markerWidth = getWidth() - spaceBetweenCellsWidth;
		float markerHeight = getHeight();

		// Right edge first. Example: in a 1000 px chart with a 200 px marker, a point at x 950
		// gives 950 + 100 > 1000, so the marker goes to the left of the point.
		if (posX + markerWidth / 2 > width) {

			backgroundImage.setImageDrawable(view.getResources().getDrawable(AppResources.drawable.shg_marker_view_right));
			mOffset2.x -= markerWidth + ARROW_OFFSET + spaceBetweenCellsWidth;
			mOffset2.y -= markerHeight / 2;

		} else if (posX < markerWidth / 2) {

			// The x offset is replaced, not adjusted, so the marker starts at the point and
			// extends right.
			backgroundImage.setImageDrawable(view.getResources().getDrawable(AppResources.drawable.shg_marker_view_left));
			mOffset2.x = ARROW_OFFSET;
			mOffset2.y -= markerHeight / 2;

		} else if (posY + markerHeight > height - markerHeight / 2) {

			// Near the bottom, the marker is centred above the point.
			backgroundImage.setImageDrawable(view.getResources().getDrawable(AppResources.drawable.shg_marker_view_bottom));
			mOffset2.x -= markerWidth / 2 + spaceBetweenCellsWidth / 2;
			mOffset2.y -= markerHeight + ARROW_OFFSET;

		} else // top is standard
		{
			// Otherwise the marker is centred horizontally on the point, below the base offset.
			backgroundImage.setImageDrawable(view.getResources().getDrawable(AppResources.drawable.shg_marker_view_top));
			mOffset2.y -= ARROW_OFFSET;
			mOffset2.x -= markerWidth / 2 + spaceBetweenCellsWidth / 2;
		}

		return mOffset2;
	}

	@Override
	public void refreshContent(Entry e, Highlight highlight) {

		super.refreshContent(e, highlight);

		// The entry data is the Event attached by ScoreHistoryGraph.prepareDataset.
		Event event = (Event)e.getData();
		if (score != null) {
			score.setText(String.valueOf(event.getFicoScore()));
		}
		if (scoreDate != null) {
			scoreDate.setText(MibeVexUtils.displayDateFormat(event.getEventDate()));
		}
	}

}
