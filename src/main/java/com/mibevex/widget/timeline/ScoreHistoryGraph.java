/*
 * Draws per-bureau score histories as a line chart built on the MPAndroidChart LineChart. Each
 * constructor calls config(), which installs the custom x axis, the renderers, the marker and the
 * legend styling. plot() then turns the events-by-bureau map of a ScoreHistoryData into one
 * LineDataSet per bureau through prepareDataset(), sets the legend, fixes both axis ranges with
 * padding, and zooms so that only the most recent time window shows. The fields graphHeight,
 * rightAxisPadding and xAxisPadding are shared by config(), plot() and computeRightAxisPadding(),
 * so setGraphHeight() must run before plot() for the height to affect the vertical padding.
 * setGraphStyle() switches between an interactive chart and a display-only summary.
 */
package com.mibevex.widget.timeline;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;
import com.mibevex.AppResources;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.pojo.events.Event;
import com.mibevex.utils.MibeVexUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreHistoryGraph extends LineChart {

	private final static String TAG = ScoreHistoryGraph.class.getSimpleName();
	public enum GraphStyle {
		DEFAULT,
		DISPLAYONLY_SUMMARY,
	}

	// padding in days, converted to milliseconds
	private float xAxisPadding = DynamicProperties.getInstance().getScoreHistoryDefaultPaddingXaxis()
		* ScoreHistoryUtils.oneDay;
	private GraphStyle graphStyle = GraphStyle.DEFAULT;
	private int minimumYAxisLimit = DynamicProperties.getInstance().getScoreHistory8YAxisMin();
	private int maximumYAxisLimit = DynamicProperties.getInstance().getScoreHistory8YAxisMax();
	/**
	 * When true, prepareDataset keeps only the first of consecutive events whose displayed dates
	 * are equal.
	 */
	private boolean filterSameDateEvents = true;
	/**
	 * Score units added below the lowest and above the highest score on the right axis; plot()
	 * recomputes it through computeRightAxisPadding().
	 */
	public float rightAxisPadding = 10;
	/**
	 * Chart height in pixels, used to scale rightAxisPadding; setGraphHeight() changes it.
	 */
	public int graphHeight = 260;
	/**
	 * Sizes the vertical padding so that score labels, taken as 32 px each, fit inside the height
	 * minus 64 px. It expects graphHeight above 64, because that difference is the divisor.
	 */
	private void computeRightAxisPadding(int maxminDifferenceScore) {
		Log.v(TAG, String.format("computeRightAxisPadding() height:%d", graphHeight));
		int pixelsScoreLabel = 32;
		int pixelsPadding = 64;
		// Integer division, so the fraction is dropped. With a spread of 100 and a height of 260,
		// 3200 / 196 gives 16.
		rightAxisPadding = (maxminDifferenceScore * pixelsScoreLabel) / (graphHeight - pixelsPadding);
		// Rounds up to the next multiple of ten, strictly above: 16 becomes 20, 20 becomes 30, and
		// a spread of 0 gives 10.
		rightAxisPadding += 10 - (rightAxisPadding % 10);
	}
	public void setGraphHeight(int h) {
		Log.v(TAG, String.format("setGraphHeight(%d)", h));
		graphHeight = h;
	}
	/**
	 * Builds the map that plot() expects, keyed by bureau namespace. Null or empty lists are left
	 * out, so every value in the map holds at least one event.
	 */
	public static Map<String, ArrayList<Event>> getBureauMap(ArrayList<Event> equifaxEvents, ArrayList<Event> transunionEvents, ArrayList<Event> experianEvents) {

		Map<String, ArrayList<Event>> mapScoreHistoryArrayList = new HashMap<String, ArrayList<Event>>();
		if (equifaxEvents != null && !equifaxEvents.isEmpty()) {
			mapScoreHistoryArrayList.put(Bureau.Equifax.getNamespace(), equifaxEvents);
		}
		if (transunionEvents != null && !transunionEvents.isEmpty()) {
			mapScoreHistoryArrayList.put(Bureau.TransUnion.getNamespace(), transunionEvents);
		}
		if (experianEvents != null && !experianEvents.isEmpty()) {
			mapScoreHistoryArrayList.put(Bureau.Experian.getNamespace(), experianEvents);
		}
		return mapScoreHistoryArrayList;
	}

	/*
	 * Construction
	 */
	public ScoreHistoryGraph(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		config();
	}
	public ScoreHistoryGraph(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
		config();
	}
	public ScoreHistoryGraph(final Context context) {
		super(context);
		config();
	}

	/**
	 * Turns one bureau's events into a styled dataset. Each point has the event time in epoch
	 * milliseconds as x and the score as y. It returns null when no event has a date.
	 */
	private LineDataSet prepareDataset(final String datasetKey, final ArrayList<Event> events, final int color) {

		final List<Entry> values = new ArrayList<>();
		String previousDate = "";
		String date = "";
		for (final Event event : events) {
			if (!TextUtils.isEmpty(event.getEventDate())) {
				date = MibeVexUtils.displayDateFormat(event.getEventDate());
				// This compares only against the last kept date, so two events with the same date
				// are merged only when they are adjacent in the list.
				if (filterSameDateEvents && previousDate.equals(date)) {
					continue; // skip this iteration. Not interested.
				}
				previousDate = date;
				// The Event is stored as the entry data; ScoreHistoryMarkerView.refreshContent
				// casts it back to show the score and date.
				final Entry d = new Entry(MibeVexUtils.getDateForString(event.getEventDate()).getTime(), event.getFicoScore(), event);
				values.add(d);
			}
		}
		// plot() skips a null result, so a bureau with no dated events adds no line and no legend
		// entry.
		if (values.size() == 0) {
			return null;
		}
		final LineDataSet dataSet = new LineDataSet(values, datasetKey);
		// config() disables the left axis, so data is plotted against the right axis, whose range
		// plot() sets.
		dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
		dataSet.setColor(color);
		dataSet.setLineWidth(2);
		dataSet.setDrawHorizontalHighlightIndicator(false);
		dataSet.setDrawVerticalHighlightIndicator(false);
		dataSet.setHighlightEnabled(true);
		dataSet.setDrawCircleHole(true);
		dataSet.setDrawCircles(true);
		dataSet.setDrawValues(false);
		dataSet.setDrawIcons(false);

		dataSet.setCircleRadius(3f);
		dataSet.setCircleHoleRadius(2);
		dataSet.setCircleColor(color);
		// The gradient fill is chosen below by case-insensitive namespace match; a key that
		// matches none of the three bureaus gets no fill drawable from this method.
		dataSet.setDrawFilled(true);

		// fill
		if (Bureau.Equifax.getNamespace().equalsIgnoreCase(datasetKey)) {
			dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), AppResources.drawable.fade_efx));
		} else if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(datasetKey)) {
			dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), AppResources.drawable.fade_tu));
		} else if (Bureau.Experian.getNamespace().equalsIgnoreCase(datasetKey)) {
			dataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), AppResources.drawable.fade_exp));
		}
		dataSet.setFillFormatter(null);
		return dataSet;
	}

	/**
	 * Replaces the automatic legend with one entry per known bureau namespace, labelled with the
	 * bureau name and coloured like its line; unknown namespaces are skipped.
	 */
	private void setLegend(final List<String> bureaus) {

		final List<LegendEntry> legends = new ArrayList<>();
		for (final String b : bureaus) {
			Bureau bureau = Bureau.getMapofnamespacetobureau().get(b);
			if (bureau != null) {
				legends.add(new LegendEntry(bureau.getName(),
						mLegend.getForm(), mLegend.getFormSize(),
						mLegend.getFormLineWidth(),
						mLegend.getFormLineDashEffect(),
						ScoreHistoryUtils.getColorForBureau(bureau.getName())));
			}
		}
		// With no entries the legend is left unchanged rather than set to an empty custom list.
		if (!legends.isEmpty()) {
			mLegend.setCustom(legends);
		}
	}

	/**
	 * Sets the chart-wide styling and installs the custom components once, at construction.
	 */
	private void config() {

		setNoDataText("");
		getDescription().setEnabled(false);
		// Only the right axis is shown; prepareDataset binds every dataset to it.
		getAxisLeft().setEnabled(false);

		setDrawBorders(false);
		setMinOffset(0);

		setTouchEnabled(true);
		setDragDecelerationFrictionCoef(0.9f);
		setDragEnabled(true);

		/**
		 * Need to set max/min for score events
		 */
		setMinimumYAxisLimit(DynamicProperties.getInstance().getScoreHistory8YAxisMin());
		setMaximumYAxisLimit(DynamicProperties.getInstance().getScoreHistory8YAxisMax());

		setBackgroundColor(getResources().getColor(AppResources.color.background_white));

		setScaleYEnabled(false);

		/**
		 * Highlight for the event when use touches on it
		 */
		setHighlightPerTapEnabled(true);
		setHighlightPerDragEnabled(false);

		setDrawGridBackground(false);
		setDoubleTapToZoomEnabled(false);
		setPinchZoom(true);
		setScaleXEnabled(true);
		setDrawMarkers(true);

		// The axis is replaced before the x-axis renderer is created at the renderer line below,
		// so that renderer draws this instance and not the library default.
		mXAxis = new ScoreHistoryXAxis();
		mXAxis.setYOffset(10);
		mXAxis.setDrawGridLines(true);
		mXAxis.setGridColor(getResources().getColor(AppResources.color.timeline_gridline));
		mXAxis.setGridLineWidth(.5f);
		mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		mXAxis.setTextColor(getResources().getColor(AppResources.color.timeline_axis_label));
		mXAxis.setTextSize(12f);
		mXAxis.setTypeface(Typeface.create("outfit", Typeface.NORMAL));
		mXAxis.setAxisLineColor(getResources().getColor(AppResources.color.timeline_gridline));
		mXAxis.setAxisLineWidth(.5f);
		mXAxis.setAvoidFirstLastClipping(false);

		ScoreHistoryXAxisFormatter xAxisFormatter = new ScoreHistoryXAxisFormatter();
		mXAxis.setValueFormatter(xAxisFormatter);
		// X values are epoch milliseconds, so a granularity of one day keeps the axis labels at
		// least a day apart.
		mXAxis.setGranularity(ScoreHistoryUtils.oneDay); // one day in milliseconds
		mXAxis.setDrawLabels(true);
		// Adds xAxisPadding in days, as milliseconds, at both ends so that the first and last
		// points are not drawn on the edges.
		mXAxis.setSpaceMin(xAxisPadding);
		mXAxis.setSpaceMax(xAxisPadding);
		((ScoreHistoryXAxis) mXAxis).setMultiLineLabel(true);

		// The renderers are given the chart's own animator, viewport handler and transformers so
		// that they share its scaling and scrolling.
		setRenderer(new ScoreHistoryRenderer(this, mAnimator, mViewPortHandler));
		mXAxisRenderer = new ScoreHistoryXAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);

		ScoreHistoryMarkerView mv = new ScoreHistoryMarkerView(this.getContext(), AppResources.layout.layout_scorehistory_marker);
		mv.setChartView(this);
		setMarker(mv);

		mAxisRight.removeAllLimitLines();
		mAxisRight.setDrawLimitLinesBehindData(false);
		mAxisRight.setDrawZeroLine(false);
		mAxisRight.setDrawGridLines(false);
		mAxisRight.setDrawAxisLine(false);
		mAxisRight.setDrawLabels(true);
		// Score labels are drawn inside the plotting area, with no axis line or grid.
		mAxisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
		mAxisRight.setTextColor(getResources().getColor(AppResources.color.timeline_axis_label));
		mAxisRight.setTypeface(Typeface.create("outfit", Typeface.NORMAL));
		mAxisRight.setTextSize(12f);

		mAxisRendererRight = new ScoreHistoryYAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer, this);

		getLegend().setTextSize(12f);
		getLegend().setTypeface(Typeface.create("outfit", Typeface.NORMAL));
		getLegend().setTextColor(getResources().getColor(AppResources.color.brand_blue));
		getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
		getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
		getLegend().setOrientation(Legend.LegendOrientation.HORIZONTAL);
		getLegend().setDrawInside(true);
		getLegend().setForm(Legend.LegendForm.LINE);
		getLegend().setFormLineWidth(2);
		getLegend().setFormSize(8);
		getLegend().setXOffset(8f);
		getLegend().setYOffset(8f);
		getLegend().setXEntrySpace(16f);

		// The custom legend renderer colours each label by bureau.
		mLegendRenderer = new ScoreHistoryLegendRenderer(mViewPortHandler, mLegend);
		setExtraBottomOffset(12f);
	}

	/**
	 * Plots all bureaus from scoreHistoryData and shows a window scopeInTime milliseconds wide
	 * that ends at the latest event. A value of 0 means the 90-day default.
	 */
	public void plot(ScoreHistoryData scoreHistoryData, float scopeInTime) {

		if(!scoreHistoryData.isLoaded()) {
			Log.d(TAG, "Score History Not available");
		}

		Gson gson = new Gson();
		String jsonScoreHistoryData = gson.toJson(scoreHistoryData);
		Log.v(TAG, "jsonScoreHistoryData length:"+jsonScoreHistoryData.length());
		if (scopeInTime == 0f) { 	// set default to 90 days
			scopeInTime = 90 * ScoreHistoryUtils.oneDay; // default to 90 days wide
		}

		// clear() restores tap highlighting and circle drawing, and fitScreen() resets the zoom,
		// so the zoom applied later starts from scale 1.
		clear();
		fitScreen();

		// sort the event groups by most recent scores
		Set<Map.Entry<String, ArrayList<Event>>> entries = scoreHistoryData.getEventsByBureau().entrySet();
		ArrayList<Map.Entry<String, ArrayList<Event>>> arrayListOfEntries = new ArrayList<>(entries);
		// Orders bureaus by the score of the last event in each list, higher first; this sets the
		// order in which datasets are added.
		Collections.sort(arrayListOfEntries, new Comparator<Map.Entry<String, ArrayList<Event>>>() {
			@Override
			public int compare(Map.Entry<String, ArrayList<Event>> o1,
							   Map.Entry<String, ArrayList<Event>> o2) {

				Event event1 = o1.getValue().get(o1.getValue().size() - 1);
				Event event2 = o2.getValue().get(o2.getValue().size() - 1);
				return event1.getFicoScore() > event2.getFicoScore() ? -1 : 0;
			}
		});
		Log.v(TAG, "events sorted");

		final List dataSets = new ArrayList<>();
		List<String> bureausToDraw = new ArrayList<>();
		// Flags record which bureaus produced a dataset, so the legend is built in a fixed
		// Equifax, TransUnion, Experian order whatever the sort order was.
		boolean exists_EFX = false, exists_TU = false, exists_EXP = false;
		for (Map.Entry<String,ArrayList<Event>> bureauEvents : arrayListOfEntries) {

			if (bureauEvents.getValue().size() == 0) {
				continue;
			}
			final String bureauKey = bureauEvents.getKey();
			Bureau bureau = Bureau.getMapofnamespacetobureau().get(bureauKey);
			// The key is looked up as a namespace; the colour comes from the bureau's name.
			final int lineColor = ScoreHistoryUtils.getColorForBureau(bureau.getName());
			final LineDataSet dataSet = prepareDataset(bureauKey, bureauEvents.getValue(), lineColor);
			if (dataSet != null) {
				dataSets.add(dataSet);
				if(!exists_EFX) {
					exists_EFX = Bureau.Equifax.getNamespace().equalsIgnoreCase(bureauKey);
				}
				if(!exists_TU) {
					exists_TU = Bureau.TransUnion.getNamespace().equalsIgnoreCase(bureauKey);
				}
				if(!exists_EXP) {
					exists_EXP = Bureau.Experian.getNamespace().equalsIgnoreCase(bureauKey);
				}
			}
		}
		if(exists_EFX) {
			bureausToDraw.add(Bureau.Equifax.getNamespace());
		}
		if(exists_TU) {
			bureausToDraw.add(Bureau.TransUnion.getNamespace());
		}
		if(exists_EXP) {
			bureausToDraw.add(Bureau.Experian.getNamespace());
		}
		setLegend(bureausToDraw);
		Log.v(TAG, "legend set");

		// Example: scores from 650 to 750 with a graphHeight of 260 give a padding of 20, so the
		// right axis runs from 630 to 770.
		computeRightAxisPadding(scoreHistoryData.getMaxScore() - scoreHistoryData.getMinScore());
		mAxisRight.setAxisMinimum(scoreHistoryData.getMinScore() - rightAxisPadding);
		mAxisRight.setAxisMaximum(scoreHistoryData.getMaxScore() + rightAxisPadding);

		// The x range spans the first to the last event, widened by xAxisPadding on each side.
		mXAxis.setAxisMinimum(scoreHistoryData.getFirstEventDate().getTime() - xAxisPadding);
		mXAxis.setAxisMaximum(scoreHistoryData.getLastEventDate().getTime() + xAxisPadding);

		setData(new LineData(dataSets));

		// adjust scope if there is not enough data to fit in a 90 day period
		float totalSpan = (scoreHistoryData.getLastEventDate().getTime() - scoreHistoryData.getFirstEventDate().getTime());
		// A history shorter than the requested window either shrinks the window to the whole span,
		// when the span is over 90 days, or fixes a 90-day window starting at the axis minimum.
		if (totalSpan < scopeInTime) {
			if (totalSpan > (90 * ScoreHistoryUtils.oneDay)) {
				scopeInTime = (float) (scoreHistoryData.getLastEventDate().getTime() - scoreHistoryData.getFirstEventDate().getTime());
			} else {
				mXAxis.setAxisMaximum(mXAxis.getAxisMinimum() + (90 * ScoreHistoryUtils.oneDay)); // limit viewport max to 90 days
				scopeInTime = 90 * ScoreHistoryUtils.oneDay;
			}
		}

		// Zoom factor is the full axis width over the window. An axis 360 days wide with a 90-day
		// window gives a scale of 4.
		float diff = (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum());
		float targetScale = diff / scopeInTime;
		float velocityX = 0;
		float velocityY = 0;
		float[] a3_xValue = {
				mXAxis.getAxisMaximum() - scopeInTime,
				velocityX,
				velocityY};
		// Zooms horizontally by targetScale, then scrolls so that the left edge sits one window
		// before the axis maximum, showing the latest events.
		zoom(targetScale, 0f, a3_xValue[0], a3_xValue[2]);
		moveViewToX(a3_xValue[0]);

		Log.v(TAG, "finished plot()");
	}

	/**
	 * After the base clear(), re-enables tap highlighting and turns circle hiding off on the
	 * custom renderer, so the next plot starts interactive.
	 */
	@Override
	public void clear() {
		super.clear();
		mHighLightPerTapEnabled = true;
		if (mRenderer instanceof ScoreHistoryRenderer) {
			((ScoreHistoryRenderer) mRenderer).hideCircles = false;
		}
	}

	/**
	 * Every flag and offset is first reset to the interactive defaults, so moving from
	 * DISPLAYONLY_SUMMARY back to DEFAULT restores them. The summary style then turns off touch,
	 * markers and all axis labels and lines.
	 */
	public void setGraphStyle(final GraphStyle style) {

		setTouchEnabled(true);
		setDragEnabled(true);
		setDrawMarkers(true);
		mXAxis.setDrawLabels(true);
		mXAxis.setDrawGridLines(true);
		mXAxis.setDrawAxisLine(true);
		mAxisRight.setDrawLabels(true);

		setExtraBottomOffset(28f);
		setExtraTopOffset(0);

		switch (style) {
			case DISPLAYONLY_SUMMARY: {
				setTouchEnabled(false);
				setDragEnabled(false);
				setDrawMarkers(false);
				mXAxis.setDrawLabels(false);
				mXAxis.setDrawGridLines(false);
				mXAxis.setDrawAxisLine(false);
				mAxisRight.setDrawLabels(false);

				setExtraBottomOffset(0);
				setExtraTopOffset(15f);
				break;
			}
			case DEFAULT: {
				break;
			}
		}
	}


	public int getMaximumYAxisLimit() {
		return maximumYAxisLimit;
	}

	public void setMaximumYAxisLimit(int maximumYAxisLimit) {
		this.maximumYAxisLimit = maximumYAxisLimit;
	}

	public int getMinimumYAxisLimit() {
		return minimumYAxisLimit;
	}

	public void setMinimumYAxisLimit(int minimumYAxisLimit) {
		this.minimumYAxisLimit = minimumYAxisLimit;
	}

	public boolean isFilterSameDateEvents() {
		return filterSameDateEvents;
	}

	public void setFilterSameDateEvents(boolean filterSameDateEvents) {
		this.filterSameDateEvents = filterSameDateEvents;
	}

}
