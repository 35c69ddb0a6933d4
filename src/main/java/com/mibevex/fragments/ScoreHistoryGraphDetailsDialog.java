/*
 * Shows a full-screen dialog that lays out score-history events as a table, with one row per
 * display date and one column per bureau. newInstance stores a ProcessedBureauMap in the
 * arguments, and onCreateView reads it back and merges its per-bureau event lists into a map keyed
 * by formatted date. That map is re-sorted newest first and handed to one of three table builders,
 * chosen by how many bureau keys the map holds. Each builder adds a header row, a divider row,
 * then striped data rows, and sets accessibility content descriptions from the header texts and
 * from each row's date and scores.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.mibevex.R;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.ProcessedBureauMap;
import com.mibevex.pojo.events.Event;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ScoreHistoryGraphDetailsDialog extends BaseFullscreenDialogFragment {

  /**
   * Argument key under which newInstance stores the ProcessedBureauMap and from which onCreateView
   * reads it back.
   */
  public static final String EVENTS = "events.data";
  /**
   * The log tag is the simple name of AuthMFADialogFragment, so debug lines from this dialog
   * appear under that name.
   */
  public static final String TAG = AuthMFADialogFragment.class.getSimpleName();

  /**
   * onCreateView reads and casts the EVENTS argument without a null check, so the dialog needs
   * this bundle and should be built through this factory.
   */
  public static ScoreHistoryGraphDetailsDialog newInstance(ProcessedBureauMap p) {
    final ScoreHistoryGraphDetailsDialog frag = new ScoreHistoryGraphDetailsDialog();
    Bundle bundle = new Bundle();
    bundle.putSerializable(EVENTS, p);
    frag.setArguments(bundle);
    return frag;
  }

  @Override
  protected boolean showClose() {
    return true;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_shg_table;
  }

  @Override
  public String getDialogTitle() {
    return DynamicResourceUtils.getString(getResources(), R.string.shg_title);
  }

  /**
   * The tracking page name reuses the dialog title string.
   */
  @Override
  public String pageNameForTracking() {
    return DynamicResourceUtils.getString(getResources(), R.string.shg_title);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // The base class supplies the root view, and every builder below looks up R.id.tableEvents
    // inside it.
    final View v = super.onCreateView(inflater, container, b);
    Map<String, ArrayList<Event>> bureauMap = ((ProcessedBureauMap) (getArguments().getSerializable(EVENTS))).bureauMap;
    // The number of bureau keys, not the number of events, decides which table layout is built
    // below.
    int bureauCount = bureauMap.size();

    // Any of these lookups may be null when that bureau is absent from the map. Note that xpList
    // holds the TransUnion namespace's events and exList holds Experian's.
    List<Event> eqList = bureauMap.get(Bureau.Equifax.getNamespace());
    List<Event> xpList = bureauMap.get(Bureau.TransUnion.getNamespace());
    List<Event> exList = bureauMap.get(Bureau.Experian.getNamespace());

    // Events from different bureaus that share a display date land in the same list and so in one
    // table row. Several events from one bureau on the same date are all kept.
    Map<String, List<Event>> tableData = new HashMap<String, List<Event>>();
    if (eqList != null && !eqList.isEmpty()) {
      for (Event event : eqList) {
        String date = MibeVexUtils.displayDateFormat(event.getEventDate());
        // Creates the list the first time a date is seen, so the add below always has a target.
        if (tableData.get(date) == null)
          tableData.put(date, new ArrayList<Event>());
        List<Event> l = tableData.get(date);
        l.add(event);
      }
    }
    // The three loops run in a fixed order, so within a date's list the Equifax events come first,
    // then TransUnion, then Experian. The builders let later events overwrite earlier cell text.
    if (xpList != null && !xpList.isEmpty()) {
      for (Event event : xpList) {
        String date = MibeVexUtils.displayDateFormat(event.getEventDate());
        if (tableData.get(date) == null)
          tableData.put(date, new ArrayList<Event>());
        List<Event> l = tableData.get(date);
        l.add(event);
      }
    }
    if (exList != null && !exList.isEmpty()) {
      for (Event event : exList) {
        String date = MibeVexUtils.displayDateFormat(event.getEventDate());
        if (tableData.get(date) == null)
          tableData.put(date, new ArrayList<Event>());
        List<Event> l = tableData.get(date);
        l.add(event);
      }
    }

    // The HashMap has no order, so rows get their order only from this sorted copy.
    TreeMap<String, List<Event>> data = sortedOnDateMap(tableData);
    Log.d(TAG, "graph:: bureauCount " + bureauCount);

    // Three keys give four columns, two keys give a date column plus two score columns, and any
    // other count, including zero or more than three, gives a single score column.
    if (bureauCount == 3) {
      formatThreeRowTable(v, data);
    } else if (bureauCount == 2) {
      formatTwoRowTable(v, data, bureauMap);
    } else {
      formatOneRowTable(v, data, bureauMap);
    }
    return v;
  }

  // Newest date first
  private TreeMap<String, List<Event>> sortedOnDateMap(Map<String, List<Event>> dataMap) {
    // The comparator parses both keys as M/d/yyyy and returns d2.compareTo(d1), so a later date
    // sorts before an earlier one. If either key fails to parse, it returns 0, which TreeMap
    // treats as an equal key.
    TreeMap<String, List<Event>> treeMap = new TreeMap<String, List<Event>>(
            new Comparator<String>() {
              @Override
              public int compare(String o1, String o2) {
                try {
                  Date d1 = new SimpleDateFormat("M/d/yyyy").parse(o1.toString());
                  Date d2 = new SimpleDateFormat("M/d/yyyy").parse(o2.toString());
                  return d2.compareTo(d1);
                } catch (Exception e) {
                  e.printStackTrace();
                }
                return 0;
              }
            });
    // Keys pass through the comparator on put. Two keys that compare as 0 share one entry, and the
    // later value replaces the earlier one.
    for (Map.Entry<String, List<Event>> entry : dataMap.entrySet()) {
      treeMap.put(entry.getKey(), entry.getValue());
    }
    return treeMap;
  }

  /**
   * Builds the four-column table: date, Equifax, TransUnion and Experian, each in a fixed column.
   */
  private void formatThreeRowTable(View v, TreeMap<String, List<Event>> data) {
    Log.d(TAG, "graph:: formatThreeRowTable ");
    TableLayout table = (TableLayout) v.findViewById(R.id.tableEvents);
    TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
    table.addView(tr);

    TextView headerText = (TextView) tr.findViewById(R.id.rowone);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_date));
    headerText = (TextView) tr.findViewById(R.id.rowtwo);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_efx));
    headerText = (TextView) tr.findViewById(R.id.rowthree);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_tu));
    headerText = (TextView) tr.findViewById(R.id.rowfour);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_exp));

    // The heading row's spoken label fills the a11y_shg_table_heading template with the three
    // bureau header texts joined as "a, b, c".
    tr.setContentDescription(String.format(
            DynamicResourceUtils.getString(getResources(),R.string.a11y_shg_table_heading),
            "" + String.format("%s, %s, %s",
                    ((TextView) tr.findViewById(R.id.rowtwo)).getText(),
                    ((TextView) tr.findViewById(R.id.rowthree)).getText(),
                    ((TextView) tr.findViewById(R.id.rowfour)).getText())
    ));

    TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_divider_row, null);
    table.addView(divider);

    // i counts data rows only, because the header and divider were added before the loop.
    int i = 0;
    for (Map.Entry<String, List<Event>> entry : data.entrySet()) {
      TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
      row.setBackgroundColor(getResources().getColor(R.color.core_white));
      // Odd rows get the bck_bck2 background and even rows stay white, so row 0 is white, row 1
      // shaded and row 2 white. The i == 1 test is already covered by i % 2 == 1.
      if (i == 1 || (i % 2) == 1) {
        row.setBackgroundColor(getResources().getColor(R.color.bck_bck2));
      }
      table.addView(row);
      TextView date = (TextView) row.findViewById(R.id.rowone);
      TextHelper.setPrimaryText(date);
      date.setText(entry.getKey());

      List<Event> l = entry.getValue();
      TextView eq = (TextView) row.findViewById(R.id.rowtwo);
      TextHelper.setPrimaryText(eq);
      TextView xp = (TextView) row.findViewById(R.id.rowthree);
      TextHelper.setPrimaryText(xp);
      TextView ex = (TextView) row.findViewById(R.id.rowfour);
      TextHelper.setPrimaryText(ex);
      // These flags keep only the first score per bureau in the spoken label. The text cell is set
      // on every match, so it ends up showing the last event's score for that bureau.
      boolean eqFound = false;
      boolean xpFound = false;
      boolean exFound = false;
      String a11yDateLabel = "";
      String a11yScoresLabel = "";
      for (Event event : l) {
        // Every event overwrites the date label, so the label comes from the last event in the
        // date's list.
        a11yDateLabel = MibeVexUtils.a11yDateFormat(event.getEventDate());
        if (Bureau.Equifax.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          eq.setText("" + event.getFicoScore());

          if (!eqFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.Equifax.getName() + ": " + event.getFicoScore() + ".";
            eqFound = true;
          }
        }
        if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          xp.setText("" + event.getFicoScore());

          if (!xpFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.TransUnion.getName() + ": " + event.getFicoScore() + ".";
            xpFound = true;
          }
        }
        if (Bureau.Experian.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          ex.setText("" + event.getFicoScore());
          if (!exFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.Experian.getName() + ": " + event.getFicoScore() + ".";
            exFound = true;
          }
        }
      }
      // For example, two events scoring 700 and 690 give the date label, a space, then "<name>:
      // 700.<name>: 690." with no space between the bureau parts.
      String a11yLabel = a11yDateLabel + " " + a11yScoresLabel;
      Log.d(TAG, "graph:: a11yLabel " + a11yLabel);
      row.setContentDescription(a11yLabel);
      i++;
    }
  }

  /**
   * Builds the table for two bureaus. Column rowtwo is hidden in the header and in every data row,
   * so only rowthree and rowfour carry scores.
   */
  private void formatTwoRowTable(View v, TreeMap<String, List<Event>> data, Map<String, ArrayList<Event>> bureauMap) {
    Log.d(TAG, "graph:: formatTwoRowTable ");
    TableLayout table = (TableLayout) v.findViewById(R.id.tableEvents);
    TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
    table.addView(tr);

    TextView headerText = (TextView) tr.findViewById(R.id.rowone);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_date));
    headerText = (TextView) tr.findViewById(R.id.rowtwo);
    headerText.setVisibility(View.GONE);
    headerText = (TextView) tr.findViewById(R.id.rowthree);
    TextHelper.setSmallHeading(headerText);
    headerText = (TextView) tr.findViewById(R.id.rowfour);
    TextHelper.setSmallHeading(headerText);

    // Bureau namespaces in map order
    List<String> l = new ArrayList<String>();
    // Since bureauCount is 2 here, l holds exactly two keys, in the map's iteration order, and
    // both get(0) and get(1) exist.
    for (Map.Entry<String, ArrayList<Event>> entry : bureauMap.entrySet()) {
      l.add(entry.getKey());
    }
    // headerText still points at rowfour at this step. An Experian first key labels rowfour, while
    // Equifax or any other namespace labels rowthree.
    if (Bureau.Experian.getNamespace().equalsIgnoreCase(l.get(0))) {
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_exp));
    } else if (Bureau.Equifax.getNamespace().equalsIgnoreCase(l.get(0))) {
      headerText = (TextView) tr.findViewById(R.id.rowthree);
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_efx));
    } else {
      headerText = (TextView) tr.findViewById(R.id.rowthree);
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_tu));
    }

    // The second key labels rowfour only if it is Experian; otherwise it overwrites rowthree. For
    // example, keys Equifax then TransUnion set rowthree to the Equifax label, then to the
    // TransUnion label, and leave rowfour without header text.
    if (Bureau.Experian.getNamespace().equalsIgnoreCase(l.get(1))) {
      headerText = (TextView) tr.findViewById(R.id.rowfour);
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_exp));
    } else if (Bureau.Equifax.getNamespace().equalsIgnoreCase(l.get(1))) {
      headerText = (TextView) tr.findViewById(R.id.rowthree);
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_efx));
    } else {
      headerText = (TextView) tr.findViewById(R.id.rowthree);
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_tu));
    }
    // The heading's spoken label reads back whatever texts rowthree and rowfour hold after the
    // steps above.
    tr.setContentDescription(String.format(
            DynamicResourceUtils.getString(getResources(),R.string.a11y_shg_table_heading),
            "" + String.format("%s, %s", ((TextView) tr.findViewById(R.id.rowthree)).getText(),
                    ((TextView) tr.findViewById(R.id.rowfour)).getText())));

    TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_divider_row, null);
    table.addView(divider);

    int i = 0;
    for (Map.Entry<String, List<Event>> entry : data.entrySet()) {
      TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
      row.setBackgroundColor(getResources().getColor(R.color.core_white));
      if (i == 1 || (i % 2) == 1) {
        row.setBackgroundColor(getResources().getColor(R.color.bck_bck2));
      }
      table.addView(row);
      TextView date = (TextView) row.findViewById(R.id.rowone);
      TextHelper.setPrimaryText(date);
      date.setText(entry.getKey());

      List<Event> listEvt = entry.getValue();
      TextView eq = (TextView) row.findViewById(R.id.rowtwo);
      // Hidden so the data columns line up with the header, whose rowtwo is also gone.
      eq.setVisibility(View.GONE);
      TextView xp = (TextView) row.findViewById(R.id.rowthree);
      TextHelper.setPrimaryText(xp);
      TextView ex = (TextView) row.findViewById(R.id.rowfour);
      TextHelper.setPrimaryText(ex);
      boolean eqFound = false;
      boolean xpFound = false;
      boolean exFound = false;
      String a11yDateLabel = "";
      String a11yScoresLabel = "";
      for (Event event : listEvt) {
        a11yDateLabel = MibeVexUtils.a11yDateFormat(event.getEventDate());
        // Both Equifax and TransUnion scores are written to the rowthree cell and Experian scores
        // to rowfour. When one date has both, the later event in the list leaves its text, and by
        // merge order that is TransUnion.
        if (Bureau.Equifax.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          xp.setText("" + event.getFicoScore());
          if (!eqFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.Equifax.getName() + ": " + event.getFicoScore() + ".";
            eqFound = true;
          }
        }
        if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          xp.setText("" + event.getFicoScore());
          if (!xpFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.TransUnion.getName() + ": " + event.getFicoScore() + ".";
            xpFound = true;
          }
        }
        if (Bureau.Experian.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          ex.setText("" + event.getFicoScore());
          if (!exFound) {
            a11yScoresLabel = a11yScoresLabel + Bureau.Experian.getName() + ": " + event.getFicoScore() + ".";
            exFound = true;
          }
        }
      }
      // The spoken label still names each bureau once with its first score, even where two bureaus
      // share the rowthree cell.
      String a11yLabel = a11yDateLabel + " " + a11yScoresLabel;
      Log.d(TAG, "graph:: a11yLabel " + a11yLabel);
      row.setContentDescription(a11yLabel);
      i++;
    }
  }

  /**
   * Builds the table with a date column and a single score column in rowfour, used for any bureau
   * count other than 2 or 3.
   */
  private void formatOneRowTable(View v, TreeMap<String, List<Event>> data, Map<String, ArrayList<Event>> bureauMap) {
    Log.d(TAG, "graph:: formatOneRowTable ");
    String bureauType = "";
    // bureauType ends as the last key in iteration order, which is the only key when the map holds
    // one. With an empty map it stays empty, no bureau label is set below, and the heading
    // description uses whatever text rowfour already holds.
    for (Map.Entry<String, ArrayList<Event>> entry : bureauMap.entrySet()) {
      bureauType = entry.getKey();
    }
    TableLayout table = (TableLayout) v.findViewById(R.id.tableEvents);
    TableRow tr = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
    table.addView(tr);

    TextView headerText = (TextView) tr.findViewById(R.id.rowone);
    TextHelper.setSmallHeading(headerText);
    headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_date));
    headerText = (TextView) tr.findViewById(R.id.rowfour);
    TextHelper.setSmallHeading(headerText);
    if (Bureau.Equifax.getNamespace().equalsIgnoreCase(bureauType)) {
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_efx));
    } else if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(bureauType)) {
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_tu));
    } else if (Bureau.Experian.getNamespace().equalsIgnoreCase(bureauType)) {
      headerText.setText(DynamicResourceUtils.getString(getResources(),R.string.shg_title_exp));
    }
    // The template is filled with the single bureau header text.
    tr.setContentDescription(String.format(
            DynamicResourceUtils.getString(getResources(),R.string.a11y_shg_table_heading),
            "" + headerText.getText()));

    TableRow divider = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_divider_row, null);
    table.addView(divider);

    int i = 0;
    for (Map.Entry<String, List<Event>> entry : data.entrySet()) {
      TableRow row = (TableRow) getLayoutInflater().inflate(R.layout.fragment_shg_table_row, null);
      row.setBackgroundColor(getResources().getColor(R.color.core_white));
      // Same striping as the other builders: odd data rows are shaded.
      if (i == 1 || (i % 2) == 1) {
        row.setBackgroundColor(getResources().getColor(R.color.bck_bck2));
      }
      table.addView(row);
      TextView date = (TextView) row.findViewById(R.id.rowone);
      TextHelper.setPrimaryText(date);
      date.setText(entry.getKey());
      List<Event> l = entry.getValue();
      TextView eq = (TextView) row.findViewById(R.id.rowfour);
      TextHelper.setPrimaryText(eq);
      // Each event overwrites the score cell and the row's content description, so the row shows
      // and speaks only the last event for that date. An event whose datasource matches no
      // namespace leaves a label of just the date and a trailing space.
      for (Event event : l) {
        eq.setText("" + event.getFicoScore());
        String a11yDateLabel = MibeVexUtils.a11yDateFormat(event.getEventDate());
        String a11yScoresLabel;
        if (Bureau.Equifax.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          a11yScoresLabel = Bureau.Equifax.getName() + ": " + event.getFicoScore() + ".";
        } else if (Bureau.TransUnion.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          a11yScoresLabel = Bureau.TransUnion.getName() + ": " + event.getFicoScore() + ".";
        } else if (Bureau.Experian.getNamespace().equalsIgnoreCase(event.getDatasource())) {
          a11yScoresLabel = Bureau.Experian.getName() + ": " + event.getFicoScore() + ".";
        } else {
          a11yScoresLabel = "";
        }
        row.setContentDescription(a11yDateLabel + " " + a11yScoresLabel);
      }
      i++;
    }
  }

}
