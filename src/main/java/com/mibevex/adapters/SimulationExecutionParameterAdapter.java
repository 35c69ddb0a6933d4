/*
 * Shows one editable row per simulation parameter name. The rows come from a map of name to
 * per-bureau SimulatorParameter lists, and each row displays one merged parameter built from its
 * list. A user edits a row through the text field or the slider. The new value is clamped and
 * written back into the list entries; for the pay-down action it is instead rebalanced between
 * amount and months per bureau. Forced adjustments are recorded in a shared threshold map, the
 * title label is re-rendered with the current values, and the listener is asked to execute the
 * simulation. The withDefaultValue flag and the threshold map carry state across binds and
 * callbacks, and setSimulationParameters must run before data rows bind.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.SimulatorParameter;
import com.mibevex.extras.Bureau;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The adapter is parameterized on the bare CustomAlertDetails holder, but it only ever creates and
 * binds SimExecutionParameterViewHolder. The item count is the number of map keys, or one
 * placeholder row when the map is empty.
 */
public class SimulationExecutionParameterAdapter extends RecyclerView.Adapter<SimulationExecutionParameterAdapter.CustomAlertDetails> {
    private static final String TAG = SimulationExecutionParameterAdapter.class.getSimpleName();
    /**
     * Row positions come from this map's iteration order, because each position indexes into a
     * list copied from keySet. setSimulationParameters replaces this field with the caller's map
     * by assignment, so later edits change the caller's SimulatorParameter objects.
     */
    Map<String, List<SimulatorParameter>> simExecutionParameters = new LinkedHashMap<>();
    /**
     * Title template in which each "{name}" placeholder is replaced with a bold value from
     * paramValueForTitle, then rendered as HTML into titleLabel.
     */
    private String originalTitle;
    private TextView titleLabel;
    private SimulationParameterChangedListener simulationParameterChangedListener;
    /**
     * Used as the tracking category and as the prefix of every threshold map value. The value
     * "pay_down_x_for_n_months_on_rev_open_accounts" switches modifySimulationParameter to
     * amount/months rebalancing.
     */
    private String actionCode = null;
    /**
     * True after setSimulationParameters unless a new scenario is added. In that mode the merged
     * row value is taken from the "default" bureau entry. Every click, edit, slider change or
     * execution sets it back to false, after which the merged value is the highest non-default
     * entry.
     */
    private boolean withDefaultValue = false;
    /**
     * Current value per parameter name, used to fill the title. It also holds a "maxamount" entry
     * taken from the amount row's slider maximum.
     */
    final Map<String, Long> paramValueForTitle = new HashMap<>();
    private RecyclerView recyclerView;
    private boolean addNewScenario;

    /**
     * Key is "bureau#name" and value is "actionCode#value". A key is added when a stored value was
     * forced away from the value requested, and removed when a requested value is taken as given.
     * The map is handed to the listener on each execution.
     */
    private Map<String, String> mapOfThresholdValueChangedForParams = new LinkedHashMap<>();

    @NonNull
    @Override
    public CustomAlertDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.simulator_parameter_execution, parent, false);
        // Every row uses this holder type; onBindViewHolder casts to it without checking.
        return new SimulationExecutionParameterAdapter.SimExecutionParameterViewHolder(view);
    }

    /**
     * Set by setSimulationParameters; decides whether each row, including the empty placeholder,
     * shows the remove control.
     */
    private boolean isRemoveShow;
    private Context context;

    /**
     * The RecyclerView is kept so that recalculateParamBounds can post notifyDataSetChanged onto
     * its message queue.
     */
    public SimulationExecutionParameterAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomAlertDetails holder, int position) {
        SimulationExecutionParameterAdapter.SimExecutionParameterViewHolder simExecutionParameterViewHolder = (SimulationExecutionParameterAdapter.SimExecutionParameterViewHolder) holder;
        // With no parameters, getItemCount still reports one row. That row hides every value
        // control and can only offer the remove action.
        if (simExecutionParameters.size() == 0) {
            simExecutionParameterViewHolder.paramName.setVisibility(View.GONE);
            simExecutionParameterViewHolder.paramValueEdit.setVisibility(View.GONE);
            simExecutionParameterViewHolder.paramMinValue.setVisibility(View.GONE);
            simExecutionParameterViewHolder.paramMaxValue.setVisibility(View.GONE);
            simExecutionParameterViewHolder.rangeBar.setVisibility(View.GONE);
            simExecutionParameterViewHolder.relativeLayout3.setVisibility(View.GONE);
            if (isRemoveShow) {
                simExecutionParameterViewHolder.removeMultiSimulation.setVisibility(View.VISIBLE);
                simExecutionParameterViewHolder.removeMultiSimulation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (simulationParameterChangedListener != null) {
                            // The remove action calls the listener with a null parameter list, a
                            // null threshold map and false as the last argument, unlike the
                            // execute path, which passes all of them.
                            simulationParameterChangedListener.executeSimulation(actionCode, null, null, false);
                        }
                    }
                });
            } else {
                simExecutionParameterViewHolder.removeMultiSimulation.setVisibility(View.GONE);
            }
            return;
        }

        // Maps the position to a key by copying the key set into a list, so the map's iteration
        // order must not change between binds.
        String name = new ArrayList<String>(simExecutionParameters.keySet()).get(position);
        // Example: entries A (value 300, range 0..500), B (value 450, range 100..1000) and
        // "default" (value 200). With withDefaultValue false this yields value 450, range
        // 100..1000 and bureau B. With it true it yields value 200.
        SimulatorParameter simulatorParameter = findSimulatorParameterWithMaxParamValue(simExecutionParameters.get(name), name, withDefaultValue);
        // Runs on every bind with execute set to true. Each bind therefore refreshes the threshold
        // map and calls the listener once per map key.
        checkAndNotifyParameterToMax(true, withDefaultValue);

        Log.d(TAG, "onBindViewHolder: Adding parameter " + " name: " + simulatorParameter.getName() + " value: " + simulatorParameter.getValue() + " minvalue: " + simulatorParameter.getSliderMinValue() + " maxValue: " + simulatorParameter.getSliderMaxValue() + "withDefaultValue " + withDefaultValue + "addNewScenario " + addNewScenario);

        paramValueForTitle.put(simulatorParameter.getName(), simulatorParameter.getValue());

        if ("amount".equals(simulatorParameter.getName())) {
            // The title's "{maxamount}" placeholder shows the amount row's merged slider maximum,
            // not a stored value.
            paramValueForTitle.put("maxamount", (long) simulatorParameter.getSliderMaxValue());
        }

        final String title = replaceTitleWithParameterValue(originalTitle, paramValueForTitle);
        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread during binding. The title text is set 5 ms later, after this bind returns.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                titleLabel.setText(Html.fromHtml(title));
            }
        }, 5);


        simExecutionParameterViewHolder.paramName.setText(formatParameterName(simulatorParameter.getName()));
        simExecutionParameterViewHolder.paramMinValue.setText(MibeVexUtils.formatParameterValue(simulatorParameter.getName(), simulatorParameter.getSliderMinValue()));
        simExecutionParameterViewHolder.paramMaxValue.setText(MibeVexUtils.formatParameterValue(simulatorParameter.getName(), simulatorParameter.getSliderMaxValue()));
        // Money-like names (amount, maxamount, limit) are shown through formatParameterValue. The
        // editor listener strips "$" and commas before parsing, so text formatted this way can be
        // read back.
        if ("amount".equals(simulatorParameter.getName()) || "maxamount".equals(simulatorParameter.getName()) || "limit".equals(simulatorParameter.getName())) {
            simExecutionParameterViewHolder.paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameter.getName(), simulatorParameter.getValue()));
        } else {
            simExecutionParameterViewHolder.paramValueEdit.setText(String.valueOf(simulatorParameter.getValue()));
        }

        simExecutionParameterViewHolder.paramValueEdit.clearFocus();

        // Tapping the field leaves default mode and opens the soft keyboard for this field through
        // the application's InputMethodManager.
        simExecutionParameterViewHolder.paramValueEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withDefaultValue = false;
                InputMethodManager imm = (InputMethodManager) MibeVexApplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                simExecutionParameterViewHolder.paramValueEdit.requestFocus();
                imm.showSoftInput(simExecutionParameterViewHolder.paramValueEdit, 0);
            }
        });


        simExecutionParameterViewHolder.paramValueEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either Enter or the IME Done action commits the value. Committing parses it,
                // updates the display and stored entries, executes the simulation and publishes a
                // tracking event.
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    withDefaultValue = false;
                    InputMethodManager imm =   (InputMethodManager) MibeVexApplication.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(simExecutionParameterViewHolder.paramValueEdit.getWindowToken(), 0);
                    String textValue = simExecutionParameterViewHolder.paramValueEdit.getText().toString();

                    if (!TextUtils.isEmpty(textValue)) {
                        // Remove "$" if present.
                        if (textValue.contains("$")) {
                            // Keeps only the text after the first "$". Example: "$1,250" becomes
                            // "1,250", and the comma removal below turns it into "1250".
                            textValue = textValue.substring(textValue.indexOf("$") + 1, textValue.length());
                        }
                        // Remove commas if present, as we don't need them while updating the parameters.
                        textValue = textValue.replaceAll(",", "");
                        // Text made only of "$" and commas is empty after stripping, so the slider
                        // minimum is used instead.
                        if (TextUtils.isEmpty(textValue)) {
                            // updateDisplayParameter already writes the value into the list
                            // entries, and executeSimulation then writes the same value again
                            // before re-merging and notifying.
                            updateDisplayParameter(position, String.valueOf(simulatorParameter.getSliderMinValue()), simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                            executeSimulation(simulatorParameter.getSliderMinValue(), position, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                            EventTracking eventTrackingDetails = ((BaseActivity) context).getEventTrackingDetails();
                            eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                            eventTrackingDetails.setCategory(actionCode);
                            eventTrackingDetails.setSubCategory(String.valueOf(position));
                            eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.InputInteracted.getName()));

                            MibeVexUtils.publishEventTracking(eventTrackingDetails);
                        } else {
                            updateDisplayParameter(position, textValue, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                            // Unparseable text such as "12.5" keeps the merged current value. An
                            // oversized value such as "3000000000" is limited to 2147483647, then
                            // clamped to each entry's range in modifySimulationParameter.
                            executeSimulation(parseEnteredValue(textValue, simulatorParameter.getValue()), position, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                            EventTracking eventTrackingDetails = ((BaseActivity) context).getEventTrackingDetails();
                            eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                            eventTrackingDetails.setCategory(actionCode);
                            eventTrackingDetails.setSubCategory(String.valueOf(position));
                            eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.InputInteracted.getName()));

                            MibeVexUtils.publishEventTracking(eventTrackingDetails);
                        }
                    } else {
                        // An empty field resets to the slider minimum and executes the simulation,
                        // but publishes no tracking event.
                        updateDisplayParameter(position, String.valueOf(simulatorParameter.getSliderMinValue()), simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                        executeSimulation(simulatorParameter.getSliderMinValue(), position, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);
                    }
                    // Returning true consumes the action, so the IME takes no default step for it.
                    return true;
                } else if(actionId==EditorInfo.IME_ACTION_NEXT){
                    withDefaultValue = false;
                    String textValue = simExecutionParameterViewHolder.paramValueEdit.getText().toString();

                    if (!TextUtils.isEmpty(textValue)) {
                        // Remove "$" if present.
                        if (textValue.contains("$")) {
                            textValue = textValue.substring(textValue.indexOf("$") + 1, textValue.length());
                        }
                        // Remove commas if present, as we don't need them while updating the parameters.
                        textValue = textValue.replaceAll(",", "");
                        updateDisplayParameter(position, textValue, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);


                    }
                }
                return false;
            }
        });


        // Bound holders can be rebound, so earlier listeners, which hold an older position and
        // parameter, are removed first. The bounds and value below are also set before new
        // listeners are added, so this setup does not trigger them.
        simExecutionParameterViewHolder.rangeBar.clearOnChangeListeners();
        simExecutionParameterViewHolder.rangeBar.clearOnSliderTouchListeners();
        // A Material Slider needs its value inside valueFrom..valueTo and on a step. With a step
        // of 1 and integer bounds, setValue is only called when the merged value is inside the
        // range.
        simExecutionParameterViewHolder.rangeBar.setValueFrom(simulatorParameter.getSliderMinValue());
        simExecutionParameterViewHolder.rangeBar.setValueTo(simulatorParameter.getSliderMaxValue());
        simExecutionParameterViewHolder.rangeBar.setStepSize(1.0f);
        if (simulatorParameter.getValue() >= simulatorParameter.getSliderMinValue() && simulatorParameter.getValue() <= simulatorParameter.getSliderMaxValue()) {
            simExecutionParameterViewHolder.rangeBar.setValue(simulatorParameter.getValue());
            simExecutionParameterViewHolder.rangeBar.setContentDescription(String.valueOf(simulatorParameter.getValue()));
        }

        // Fires for user drags and for programmatic setValue calls alike, because fromUser is not
        // checked. The text field is rewritten only when the slider value differs from the value
        // stored in the list entries.
        simExecutionParameterViewHolder.rangeBar.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                withDefaultValue = false;
                if (simulationParameterChangedListener != null) {
                    simulationParameterChangedListener.OnSliderTrackingStart();
                }
                simExecutionParameterViewHolder.rangeBar.setContentDescription(String.valueOf((int) value));
                System.out.println("update value =  " + value);
                // The compared value is looked up again in the list entries, which later edits
                // change, not read from the merged copy captured at bind time.
                if (findSimulatorParameterWithMaxParamValue(simExecutionParameters.get(name), name, withDefaultValue).getValue() != ((int) value)) {
                    if ("amount".equals(simulatorParameter.getName()) || "maxamount".equals(simulatorParameter.getName()) || "limit".equals(simulatorParameter.getName())) {
                        simExecutionParameterViewHolder.paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameter.getName(), (long) (int) value));
                        System.out.println("update text edit 1 " + " " + value);
                    } else {
                        simExecutionParameterViewHolder.paramValueEdit.setText(String.valueOf((int) value));
                        System.out.println("update value 1 " + " " + value);
                    }
                    // The hint is built from the resource format with the name label, the current
                    // text, and the min and max labels.
                    simExecutionParameterViewHolder.paramValueEdit.setHint(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_editfield_hint), simExecutionParameterViewHolder.paramName.getText(), simExecutionParameterViewHolder.paramValueEdit.getText(), simExecutionParameterViewHolder.paramMinValue.getText(), simExecutionParameterViewHolder.paramMaxValue.getText()));
                }
                // While TalkBack is running, every change that differs from the stored value is
                // tracked and executed right here. Otherwise execution waits for
                // onStopTrackingTouch.
                if(MibeVexUtils.isTalkbackRunning()){
                    withDefaultValue = false;
                    if (findSimulatorParameterWithMaxParamValue(simExecutionParameters.get(name), name, withDefaultValue).getValue() != ((int) value)) {

                        EventTracking eventTrackingDetails = ((BaseActivity) context).getEventTrackingDetails();
                        eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                        eventTrackingDetails.setCategory(actionCode);
                        eventTrackingDetails.setSubCategory(String.valueOf(position));
                        eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.SliderInteracted.getName()));

                        MibeVexUtils.publishEventTracking(eventTrackingDetails);
                        executeSimulation((int) value, position, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);

                    }
                }

            }
        });

        simExecutionParameterViewHolder.rangeBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

                // The slider takes focus while it is dragged, and the focus is cleared when the
                // touch ends.
                slider.requestFocus();


            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {

                slider.clearFocus();
                float rangeBarValue = slider.getValue();
                withDefaultValue = false;
                // Executes only when the released value differs from the stored merged value, so a
                // drag that returns to its start value sends nothing.
                if (findSimulatorParameterWithMaxParamValue(simExecutionParameters.get(name), name, withDefaultValue).getValue() != ((int) rangeBarValue)) {
                    EventTracking eventTrackingDetails = ((BaseActivity) context).getEventTrackingDetails();
                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                    eventTrackingDetails.setCategory(actionCode);
                    eventTrackingDetails.setSubCategory(String.valueOf(position));
                    eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), Constants.EventName.SliderInteracted.getName()));

                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                    executeSimulation((int) rangeBarValue, position, simulatorParameter, simExecutionParameterViewHolder.paramValueEdit, simExecutionParameterViewHolder.rangeBar);

                }

            }
        });
        // Same remove wiring as the empty placeholder row: it notifies the listener with null
        // lists and no execute flag.
        if (isRemoveShow) {
            simExecutionParameterViewHolder.removeMultiSimulation.setVisibility(View.VISIBLE);
            simExecutionParameterViewHolder.removeMultiSimulation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (simulationParameterChangedListener != null) {
                        simulationParameterChangedListener.executeSimulation(actionCode, null, null, false);
                    }
                }
            });
        } else {
            simExecutionParameterViewHolder.removeMultiSimulation.setVisibility(View.GONE);
        }
        // Both branches apply the same margins to relativeLayout3: 16 dp on the left, top and
        // right, and 0 dp at the bottom.
        if(position==simExecutionParameters.size()-1){
            ConstraintLayout.MarginLayoutParams marginLayoutParams =(ConstraintLayout.MarginLayoutParams)simExecutionParameterViewHolder.relativeLayout3.getLayoutParams();
            marginLayoutParams.setMargins((int) MibeVexUtils.dp2px(context.getResources(), 16), (int) MibeVexUtils.dp2px(context.getResources(), 16),(int) MibeVexUtils.dp2px(context.getResources(), 16),(int) MibeVexUtils.dp2px(context.getResources(), 0));
            simExecutionParameterViewHolder.relativeLayout3.requestLayout();

        } else {
            ConstraintLayout.MarginLayoutParams marginLayoutParams =(ConstraintLayout.MarginLayoutParams)simExecutionParameterViewHolder.relativeLayout3.getLayoutParams();
            marginLayoutParams.setMargins((int) MibeVexUtils.dp2px(context.getResources(), 16), (int) MibeVexUtils.dp2px(context.getResources(), 16),(int) MibeVexUtils.dp2px(context.getResources(), 16),(int) MibeVexUtils.dp2px(context.getResources(), 0));
            simExecutionParameterViewHolder.relativeLayout3.requestLayout();
        }

    }


    /***
     * This method will traverse through all parameters and create error notation for
     * all the parameters which are connected with the paramName and differ from its maximum value.
     * When execute is true, the listener is asked to execute the simulation.
     *
     */
    private void checkAndNotifyParameterToMax(boolean execute, boolean withDefaultValue) {
        // Flattens every list into one, then merges each key's list. Every non-default entry with
        // the same name but another bureau, whose value differs from the merged value, is recorded
        // with its own value. Example: amount A=300, B=450 merges to 450 from B, so "A#amount"
        // maps to "code#300".
        List<SimulatorParameter> allParameters = new LinkedList<>();

        for (Map.Entry<String, List<SimulatorParameter>> simExecutionParameter : simExecutionParameters.entrySet()) {
            allParameters.addAll(simExecutionParameter.getValue());
        }

        for (Map.Entry<String, List<SimulatorParameter>> simExecutionParameter : simExecutionParameters.entrySet()) {
            List<SimulatorParameter> bureauParameters = simExecutionParameter.getValue();
            String paramName = simExecutionParameter.getKey();
            SimulatorParameter bureauParameterMaxValue = findSimulatorParameterWithMaxParamValue(bureauParameters, paramName, withDefaultValue);
            if (bureauParameterMaxValue != null && !allParameters.isEmpty()) {
                Log.d(TAG, "bureauParameterMaxValue name " + bureauParameterMaxValue.getName() + " maxValue " + bureauParameterMaxValue.getValue());
                for (SimulatorParameter simulatorParameter : allParameters) {
                    long maxValue = bureauParameterMaxValue.getValue();
                    if (!"default".equals(simulatorParameter.getBureau())) {
                        if (simulatorParameter.getName().equals(bureauParameterMaxValue.getName()) && !simulatorParameter.getBureau().equals(bureauParameterMaxValue.getBureau()) && simulatorParameter.getValue() != maxValue) {
                            Log.d(TAG, "adding error indicator for parameter name " + simulatorParameter.getName() + " bureau " + simulatorParameter.getBureau() + " value " + simulatorParameter.getValue());
                            mapOfThresholdValueChangedForParams.put(simulatorParameter.getBureau() + "#" + simulatorParameter.getName(), actionCode + "#" + String.valueOf(simulatorParameter.getValue()));
                        }
                    }
                }
            }
            // This call sits inside the per-key loop, so with execute true the listener runs once
            // for each map key, with a null parameter list.
            if (execute && simulationParameterChangedListener != null) {
                simulationParameterChangedListener.executeSimulation(actionCode, null, mapOfThresholdValueChangedForParams, true);
            }
        }

    }

    /**
     * Raises a value below the updated parameter's minimum to that minimum, records it, and writes
     * it into the entries. It then re-merges the row and pushes the value to the text field,
     * slider and title. The listener is notified 10 ms later.
     */
    private void executeSimulation(int newValue, int position, SimulatorParameter updatedSimulatorParameter, final EditText paramValueEdit, final Slider rangeBar) {
        // Any execution leaves default mode, so the re-merge below uses the highest non-default
        // value.
        withDefaultValue = false;
        if (newValue < updatedSimulatorParameter.getSliderMinValue()) {
            newValue = updatedSimulatorParameter.getSliderMinValue();
            mapOfThresholdValueChangedForParams.put(updatedSimulatorParameter.getBureau() + "#" + updatedSimulatorParameter.getName(), actionCode + "#" + String.valueOf(updatedSimulatorParameter.getSliderMinValue()));

        }
        modifySimulationParameter(newValue, position, updatedSimulatorParameter.getName());

        // Re-merges after the write, so for the pay-down action the row shows the value adjusted
        // by recalculateParamBounds rather than the value requested.
        String name = new ArrayList<String>(simExecutionParameters.keySet()).get(position);
        SimulatorParameter simulatorParameter = findSimulatorParameterWithMaxParamValue(simExecutionParameters.get(name), name, withDefaultValue);

        if ("amount".equals(updatedSimulatorParameter.getName())) {
            paramValueForTitle.put("maxamount", (long) simulatorParameter.getSliderMaxValue());
        }
        if ("amount".equals(simulatorParameter.getName()) || "maxamount".equals(simulatorParameter.getName()) || "limit".equals(simulatorParameter.getName())) {
            paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameter.getName(), simulatorParameter.getValue()));

        } else {
            paramValueEdit.setText(String.valueOf(simulatorParameter.getValue()));
        }
        // The value is already stored, so the change listener this triggers finds no difference
        // and leaves the text field alone.
        rangeBar.setValue(simulatorParameter.getValue());

        paramValueForTitle.put(simulatorParameter.getName(), simulatorParameter.getValue());
        final String title = replaceTitleWithParameterValue(originalTitle, paramValueForTitle);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On the delayed run, the threshold map is refreshed without executing. Then the
                // full flattened list and the map are sent to the listener in a single call.
                titleLabel.setText(Html.fromHtml(title));
                List<SimulatorParameter> allSimulationParameters = null;

                if (simulationParameterChangedListener != null) {
                    allSimulationParameters = new LinkedList<>();
                    for (Map.Entry<String, List<SimulatorParameter>> simExecutionParameter : simExecutionParameters.entrySet()) {
                        allSimulationParameters.addAll(simExecutionParameter.getValue());
                    }
                    checkAndNotifyParameterToMax(false, false);
                    simulationParameterChangedListener.executeSimulation(actionCode, allSimulationParameters, mapOfThresholdValueChangedForParams, false);
                }
            }
        }, 10);
    }


    private SimulatorParameter findSimulatorParameterWithMaxParamValue(List<SimulatorParameter> bureauParameters, String paramName, boolean withDefaultValue) {
        Log.d(TAG, "findSimulatorParameterWithMaxParamValue paramName: "+paramName+" withDefaultValue "+withDefaultValue);
        // Returns a new object each call and never modifies the entries. The slider maximum and
        // minimum both start at 0 and take the largest values found, so negative bounds give 0.
        SimulatorParameter simulatorParameter = new SimulatorParameter();
        simulatorParameter.setName(paramName);
        long maxValue = 0;
        int maxSliderMinValue =0;
        int maxSliderMaxValue = 0;
        for (SimulatorParameter simulatorParameter1 : bureauParameters) {
            // Every entry must have a non-null bureau, because the second loop calls equals on it.
            // The list itself must be non-null for the key.
            if (paramName.equals(simulatorParameter1.getName())) {
                if (simulatorParameter1.getSliderMaxValue() > maxSliderMaxValue) {
                    maxSliderMaxValue = simulatorParameter1.getSliderMaxValue();
                }
                if (maxSliderMinValue < simulatorParameter1.getSliderMinValue()) {
                    maxSliderMinValue = simulatorParameter1.getSliderMinValue();
                }

                // In default mode the last "default" entry wins, even when it is lower than the
                // others. Otherwise the highest non-default value wins, and the value never goes
                // below 0.
                if (withDefaultValue) {
                    if ("default".equals(simulatorParameter1.getBureau())) {
                        maxValue = simulatorParameter1.getValue();
                    }
                } else {
                    if (!"default".equals(simulatorParameter1.getBureau()) && simulatorParameter1.getValue() > maxValue) {
                        maxValue = simulatorParameter1.getValue();
                    }
                }
            }
        }
        simulatorParameter.setSliderMaxValue(maxSliderMaxValue);
        simulatorParameter.setSliderMinValue(maxSliderMinValue);
        simulatorParameter.setValue(maxValue);
        // The bureau becomes that of the last non-default entry holding the chosen value. When no
        // entry matches, as in default mode, it stays as a new SimulatorParameter leaves it.
        for (SimulatorParameter simulatorParameter1 : bureauParameters) {
            if (!simulatorParameter1.getBureau().equals("default")) {
                if (simulatorParameter1.getName().equals(paramName) && simulatorParameter1.getValue() == maxValue) {
                    simulatorParameter.setBureau(simulatorParameter1.getBureau());
                }
            }
        }
        Log.d(TAG, "findSimulatorParameterWithMaxParamValue name: "+simulatorParameter.getName()+" value: "+simulatorParameter.getValue()+" sliderMax: "+
                simulatorParameter.getSliderMaxValue()+" sliderMin: "+simulatorParameter.getSliderMinValue()+"");
        return simulatorParameter;
    }

    private String formatParameterName(String paramName) {
        // Four inquiry codes get fixed labels. Any other non-empty name has its first character
        // upper-cased, for example "months" becomes "Months". Empty or null names are returned
        // unchanged.
        if ("I_MTG".equals(paramName)) {
            paramName = "Mortgage Inquiries";
        } else if ("I_AUT".equals(paramName)) {
            paramName = "Auto Loan Inquiries";
        } else if ("I_STU".equals(paramName)) {
            paramName = "Student Loan Inquiries";
        } else if ("I_OTH".equals(paramName)) {
            paramName = "Other Inquiries";
        } else if (!TextUtils.isEmpty(paramName)) {
            paramName = paramName.substring(0, 1).toUpperCase() + paramName.substring(1);
        }
        return paramName;
    }

    /**
     * Parses the entered text as a long, keeping the fallback when it does not parse, and limits
     * the result to the int range.
     */
    private int parseEnteredValue(String textValue, long fallback) {
        // Example: "abc" returns the fallback, and "3000000000" parses but is limited to
        // 2147483647.
        long value = fallback;
        try {
            value = Long.parseLong(textValue);
        } catch (NumberFormatException ignored) {
        }
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, value));
    }

    private void modifySimulationParameter(long newValue, int position, String changedParameterName) {
        // For the pay-down action the position is ignored. The "amount" and "months" lists must
        // both exist. For each of the three Bureau namespaces, the first amount entry and first
        // month entry with that bureau are rebalanced together.
        if ("pay_down_x_for_n_months_on_rev_open_accounts".equals(actionCode)) {
            List<SimulatorParameter> amountSimulatorParameters = simExecutionParameters.get("amount");
            List<SimulatorParameter> monthSimulatorParameters = simExecutionParameters.get("months");
            String[] bureaus = new String[]{Bureau.Equifax.getNamespace(), Bureau.TransUnion.getNamespace(), Bureau.Experian.getNamespace()};
            for (String bureau : bureaus) {
                SimulatorParameter amountSimulatorParameter = null;
                for (SimulatorParameter simulatorParameter : amountSimulatorParameters) {
                    if (simulatorParameter.getBureau().equals(bureau)) {
                        amountSimulatorParameter = simulatorParameter;
                        break;
                    }
                }
                SimulatorParameter monthSimulatorParameter = null;
                for (SimulatorParameter simulatorParameter : monthSimulatorParameters) {
                    if (simulatorParameter.getBureau().equals(bureau)) {
                        monthSimulatorParameter = simulatorParameter;
                        break;
                    }
                }
                recalculateParamBounds(amountSimulatorParameter, monthSimulatorParameter, newValue, changedParameterName);
            }

        } else {
            // Every other action writes the value into each non-default entry of this row, clamped
            // to that entry's own range. Example: A has range 0..500 and B has 100..1000; a value
            // of 600 sets A to 500 and records "A#amount", and sets B to 600 and clears B's key.
            String name = new ArrayList<String>(simExecutionParameters.keySet()).get(position);
            for (SimulatorParameter simulatorParameter : simExecutionParameters.get(name)) {
                if (!"default".equals(simulatorParameter.getBureau())) {
                    // If the new value is below slider min value, then reset it to min value.
                    if (newValue < simulatorParameter.getSliderMinValue()) {
                        simulatorParameter.setValue(simulatorParameter.getSliderMinValue());
                        mapOfThresholdValueChangedForParams.put(simulatorParameter.getBureau() + "#" + simulatorParameter.getName(), actionCode + "#" + String.valueOf(simulatorParameter.getSliderMinValue()));

                    }
                    // If the new value is above slider max value, then reset it to max value.
                    else if (newValue > simulatorParameter.getSliderMaxValue()) {
                        simulatorParameter.setValue(simulatorParameter.getSliderMaxValue());
                        mapOfThresholdValueChangedForParams.put(simulatorParameter.getBureau() + "#" + simulatorParameter.getName(), actionCode + "#" + String.valueOf(simulatorParameter.getSliderMaxValue()));
                    } else {
                        simulatorParameter.setValue(newValue);
                        mapOfThresholdValueChangedForParams.remove(simulatorParameter.getBureau() + "#" + simulatorParameter.getName());
                    }
                }
            }
        }
    }

    /**
     * Keeps amount times months at or below the amount entry's slider maximum for one bureau. The
     * changed parameter is capped at its own maximum, then the other parameter is lowered one step
     * at a time until the product fits. A bureau missing either entry is skipped.
     */
    private void recalculateParamBounds(SimulatorParameter amountSimulatorParameter, SimulatorParameter monthSimulatorParameter, long newValue, String changedParameterName) {
        long currentAmount;
        long currentMonths;
        int maxAmount;
        if (amountSimulatorParameter == null || monthSimulatorParameter == null) {
            return;
        }
        Log.d(TAG, "recalculateParamBounds: before calculation amount bureau : " + amountSimulatorParameter.getBureau() + " month bureau : " + monthSimulatorParameter.getBureau() + " changedParameterName: " + changedParameterName +
                " newValue: " + newValue + " Max Amount : " + amountSimulatorParameter.getSliderMaxValue() + " current amount : " + amountSimulatorParameter.getValue() + " current Month : " + monthSimulatorParameter.getValue());
        boolean isEnterValueClipped = false;
        boolean isAnyValueAdjusted = false;
        maxAmount = amountSimulatorParameter.getSliderMaxValue();
        if (amountSimulatorParameter.getName().equals(changedParameterName)) {
            // Check if change is made in current amount parameter
            if (newValue > amountSimulatorParameter.getSliderMaxValue()) {
                amountSimulatorParameter.setValue(amountSimulatorParameter.getSliderMaxValue());
                isEnterValueClipped = true;
                mapOfThresholdValueChangedForParams.put(amountSimulatorParameter.getBureau() + "#" + amountSimulatorParameter.getName(), actionCode + "#" + String.valueOf(amountSimulatorParameter.getValue()));
            } else {
                amountSimulatorParameter.setValue(newValue);
            }
            currentMonths = monthSimulatorParameter.getValue();
            currentAmount = amountSimulatorParameter.getValue();
            // Example: maximum 1000, amount 300, months 5. 1500 and 1200 are too large, and 900
            // fits, so months becomes 3 and is recorded. If no month count at or above the minimum
            // fits, the loop ends without writing months.
            while (currentMonths >= monthSimulatorParameter.getSliderMinValue()) {
                if (currentAmount * currentMonths > maxAmount) {
                    currentMonths--;
                    isAnyValueAdjusted = true;
                } else {
                    monthSimulatorParameter.setValue(currentMonths);
                    break;
                }
            }
            // If months had to drop, it is recorded. Otherwise both keys are cleared, except that
            // the amount key stays when the amount itself was capped.
            if (isAnyValueAdjusted) {
                mapOfThresholdValueChangedForParams.put(monthSimulatorParameter.getBureau() + "#" + monthSimulatorParameter.getName(), actionCode + "#" + String.valueOf(monthSimulatorParameter.getValue()));
            } else {
                mapOfThresholdValueChangedForParams.remove(monthSimulatorParameter.getBureau() + "#" + monthSimulatorParameter.getName());
                if (!isEnterValueClipped)
                    mapOfThresholdValueChangedForParams.remove(amountSimulatorParameter.getBureau() + "#" + amountSimulatorParameter.getName());
            }


        } else {
            // Check if change is made in monthly parameter
            if (newValue > monthSimulatorParameter.getSliderMaxValue()) {
                monthSimulatorParameter.setValue(monthSimulatorParameter.getSliderMaxValue());
                isEnterValueClipped = true;
                mapOfThresholdValueChangedForParams.put(monthSimulatorParameter.getBureau() + "#" + monthSimulatorParameter.getName(), actionCode + "#" + String.valueOf(monthSimulatorParameter.getValue()));
            } else {
                monthSimulatorParameter.setValue(newValue);
            }
            currentAmount = amountSimulatorParameter.getValue();
            currentMonths = monthSimulatorParameter.getValue();
            // Example: maximum 1000, months 4, amount 300. Amount is lowered until 250 gives 1000,
            // so 250 is stored and the amount key is recorded.
            while (currentAmount >= amountSimulatorParameter.getSliderMinValue()) {
                if (currentAmount * currentMonths <= maxAmount) {
                    amountSimulatorParameter.setValue(currentAmount);
                    break;
                } else {
                    currentAmount--;
                    isAnyValueAdjusted = true;
                }
            }
            if (isAnyValueAdjusted) {
                mapOfThresholdValueChangedForParams.put(amountSimulatorParameter.getBureau() + "#" + amountSimulatorParameter.getName(), actionCode + "#" + String.valueOf(amountSimulatorParameter.getValue()));
            } else {
                mapOfThresholdValueChangedForParams.remove(amountSimulatorParameter.getBureau() + "#" + amountSimulatorParameter.getName());
                if (!isEnterValueClipped)
                    mapOfThresholdValueChangedForParams.remove(monthSimulatorParameter.getBureau() + "#" + monthSimulatorParameter.getName());

            }


        }
        // Checks the product again after both branches and logs at error level if it still exceeds
        // the maximum.
        if (amountSimulatorParameter.getValue() * monthSimulatorParameter.getValue() > maxAmount) {
            Log.e(TAG, "recalculateParamBounds: wrong calculation Max Amount : " + amountSimulatorParameter.getSliderMaxValue() + " current amount : " + amountSimulatorParameter.getValue() + " current Month : " + monthSimulatorParameter.getValue() + "mapOfThresholdValueChangedForParams" + mapOfThresholdValueChangedForParams);

        } else {
            Log.d(TAG, "recalculateParamBounds: correctly calculated Max Amount : " + amountSimulatorParameter.getSliderMaxValue() + " current amount : " + amountSimulatorParameter.getValue() + " current Month : " + monthSimulatorParameter.getValue() + "mapOfThresholdValueChangedForParams" + mapOfThresholdValueChangedForParams);


        }
        // Posted on the RecyclerView so that every row rebinds after this call returns. It runs
        // once per bureau processed, so up to three rebinds can be queued.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One placeholder row is reported for an empty map so that the remove control can still
        // appear.
        if (simExecutionParameters.size() == 0) {
            return 1;
        }
        return simExecutionParameters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Holders are pooled by view type, so returning the position keeps a row's holder from
        // being reused at another position.
        return position;
    }

    public void setSimulationParameterChangedListener(SimulationParameterChangedListener simulationParameterChangedListener) {
        this.simulationParameterChangedListener = simulationParameterChangedListener;
    }

    /**
     * Must run before any data row binds, because binding reads the title fields and actionCode.
     * The map is kept by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setSimulationParameters(String actionCode, Map<String, List<SimulatorParameter>> simExecutionParameters, String originalTitle, TextView titleLabel, boolean isRemoveShow, boolean addNewScenario) {
        this.actionCode = actionCode;
        this.simExecutionParameters = simExecutionParameters;
        this.originalTitle = originalTitle;
        this.titleLabel = titleLabel;
        this.isRemoveShow = isRemoveShow;
        // Default values are shown unless a new scenario is being added.
        if (!addNewScenario) {
            this.withDefaultValue = true;
        } else {
            this.withDefaultValue = false;
        }
        this.addNewScenario = addNewScenario;

        notifyDataSetChanged();
    }


    /**
     * This method will replace the parameter keys with actual parameter values in the title
     */
    private String replaceTitleWithParameterValue(String title, Map<String, Long> paramValueForTitle) {
        // Each key becomes the regex "\{key\}" and its matches are replaced with the value in bold
        // tags. Example: "Pay {months} months" with months 3 gives "Pay <b>3</b> months".
        Log.d(TAG, "replaceTitleWithParameterValue: original title " + title);
        for (Map.Entry<String, Long> paramValue : paramValueForTitle.entrySet()) {
            Log.d(TAG, "replaceTitleWithParameterValue: parameter name " + paramValue.getKey() + " value " + paramValue.getValue());
            String paramNameToCompare = String.format("\\{%s\\}", paramValue.getKey());
            if ("amount".equals(paramValue.getKey()) || "maxamount".equals(paramValue.getKey()) || "limit".equals(paramValue.getKey())) {
                // In replaceAll a "$" in the replacement refers to a group. The leading backslash
                // makes a "$" at the start of the formatted value literal, so "$1,250" is inserted
                // as written. If the replacement still fails, that key is skipped.
                String formatted = "\\" + MibeVexUtils.formatParameterValue(paramValue.getKey(), paramValue.getValue());
                try {
                    title = title.replaceAll(paramNameToCompare, "<b>" + formatted + "</b>");
                } catch (Exception e) {
                    continue;
                }
            } else {
                title = title.replaceAll(paramNameToCompare, String.valueOf("<b>" + paramValue.getValue() + "</b>"));
            }
        }
        Log.d(TAG, "replaceTitleWithParameterValue: final title " + title);
        return title;
    }

    private void updateDisplayParameter(int position, String textValue, SimulatorParameter simulatorParameterToChange, EditText paramValueEdit, Slider rangeBar) {

        // Parses the text, keeping the merged current value when it does not parse. The bounds
        // used here are the merged ones, the largest minimum and largest maximum, and
        // modifySimulationParameter then clamps each entry to its own range.
        long newValue = simulatorParameterToChange.getValue();
        try {
            newValue = Long.parseLong(textValue);

        } catch (NumberFormatException ignored) {
        }
        // Clamp the entered value to the slider range of the parameter.
        if (newValue < simulatorParameterToChange.getSliderMinValue()) {
            rangeBar.setValue(simulatorParameterToChange.getSliderMinValue());
            rangeBar.setContentDescription(String.valueOf(simulatorParameterToChange.getSliderMinValue()));
            if ("amount".equals(simulatorParameterToChange.getName()) || "maxamount".equals(simulatorParameterToChange.getName()) || "limit".equals(simulatorParameterToChange.getName())) {
                paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameterToChange.getName(), simulatorParameterToChange.getSliderMinValue()));

            } else {
                paramValueEdit.setText(String.valueOf(simulatorParameterToChange.getSliderMinValue()));
            }
            modifySimulationParameter(simulatorParameterToChange.getSliderMinValue(), position, simulatorParameterToChange.getName());

            // Recorded under the merged parameter's bureau, which is the bureau of the entry
            // holding the highest value, or unset in default mode.
            mapOfThresholdValueChangedForParams.put(simulatorParameterToChange.getBureau() + "#" + simulatorParameterToChange.getName(), actionCode + "#" + String.valueOf(simulatorParameterToChange.getSliderMinValue()));

        } else if (newValue > simulatorParameterToChange.getSliderMaxValue()) {
            rangeBar.setValue(simulatorParameterToChange.getSliderMaxValue());
            rangeBar.setContentDescription(String.valueOf(simulatorParameterToChange.getSliderMaxValue()));
            if ("amount".equals(simulatorParameterToChange.getName()) || "maxamount".equals(simulatorParameterToChange.getName()) || "limit".equals(simulatorParameterToChange.getName())) {
                paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameterToChange.getName(), simulatorParameterToChange.getSliderMaxValue()));

            } else {
                paramValueEdit.setText(String.valueOf(simulatorParameterToChange.getSliderMaxValue()));
            }

            modifySimulationParameter(simulatorParameterToChange.getSliderMaxValue(), position, simulatorParameterToChange.getName());
            mapOfThresholdValueChangedForParams.put(simulatorParameterToChange.getBureau() + "#" + simulatorParameterToChange.getName(), actionCode + "#" + String.valueOf(simulatorParameterToChange.getSliderMaxValue()));
        } else {
            // For names that are not money-like, the text field keeps the user's text. Only the
            // slider and its content description change.
            rangeBar.setValue(newValue);
            rangeBar.setContentDescription(String.valueOf((int) newValue));
            if ("amount".equals(simulatorParameterToChange.getName()) || "maxamount".equals(simulatorParameterToChange.getName()) || "limit".equals(simulatorParameterToChange.getName())) {
                paramValueEdit.setText(MibeVexUtils.formatParameterValue(simulatorParameterToChange.getName(), newValue));
            }
            modifySimulationParameter(newValue, position, simulatorParameterToChange.getName());
        }
        // The accessibility hint repeats the name, the current text and both bounds, which is why
        // the holder hides the name, min and max labels from accessibility.
        paramValueEdit.setHint(String.format(DynamicResourceUtils.getString(context.getResources(), R.string.a11y_editfield_hint), formatParameterName(simulatorParameterToChange.getName()), paramValueEdit.getText(), simulatorParameterToChange.getSliderMinValue(), simulatorParameterToChange.getSliderMaxValue()));
    }

    public static class SimExecutionParameterViewHolder extends SimulationExecutionParameterAdapter.CustomAlertDetails {
        private TextView paramName;
        private EditText paramValueEdit;
        private TextView paramMinValue;
        private TextView paramMaxValue;
        private Slider rangeBar;
        private TextView removeMultiSimulation;
        private ConstraintLayout relativeLayout3;

        public SimExecutionParameterViewHolder(View itemView) {
            super(itemView);
            // Looks up each control in the inflated row and applies text styles. The name and
            // bound labels are marked as not important for accessibility.
            paramName = itemView.findViewById(R.id.simParamName);
            TextHelper.setSecondaryAccentText(paramName);
            paramName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            paramValueEdit = itemView.findViewById(R.id.simParamValueEdit);
            TextHelper.setTextLg(paramValueEdit);
            paramMinValue = itemView.findViewById(R.id.simParamMinValue);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY,paramMinValue);
            paramMinValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            paramMaxValue = itemView.findViewById(R.id.simParamMaxValue);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY,paramMaxValue);
            paramMaxValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            rangeBar = itemView.findViewById(R.id.rangeBar);
            removeMultiSimulation = itemView.findViewById(R.id.removeMultiSimulation);
            relativeLayout3 = itemView.findViewById(R.id.relativeLayout3);
        }
    }

    public static class CustomAlertDetails extends RecyclerView.ViewHolder {
        /**
         * Plain base holder with no fields of its own. The adapter's generic type and the
         * placeholder row both use it.
         */
        public CustomAlertDetails(@NonNull View itemView) {
            super(itemView);
        }
    }

}
