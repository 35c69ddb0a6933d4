/*
 * Drives a RecyclerView screen of credit score simulation scenarios: setData turns a map of action
 * codes to simulator info into a scenario list, and getItemCount expands that list into a flat
 * cellTypes layout of info, add-scenario, scenario, error, card-bottom, divider and footer cells.
 * Because getItemViewType returns the position itself, onCreateViewHolder and onBindViewHolder
 * both look the cell up in cellTypes by position, so cellTypes must be rebuilt before any view is
 * created. Each scenario cell builds its own nested parameter adapter, and user actions go out
 * through the two listener interfaces. updateErrorCodes swaps in new bureau warning codes and
 * threshold changes, then rebinds only the error cells recorded in errorCellPositions.
 */
package com.mibevex.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.AvailableSimulatorInfo;
import com.mibevex.cardItems.SimulatorContent;
import com.mibevex.cardItems.SimulatorParameter;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.ScoreSimulatorExclusionDetails;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.WrappingLinearLayoutManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Renders one cell per CellTypes entry; the rendering of every position depends on the cellTypes
 * list that getItemCount rebuilds.
 */
public class SimulatorScenarioListAdapter
    extends RecyclerView.Adapter<SimulatorScenarioListAdapter.CustomViewHolder> {
    /**
     * A scenario whose action code equals this value is shown as the add-scenario card instead of
     * a scenario card with its error and bottom cells.
     */
    private static final String ADD_SCENARIO_CARD = "AddScenario";
    private static final String TAG =
        com.mibevex.adapters.SimulatorScenarioListAdapter.class.getName();

    private Context context;
    private final LayoutInflater inflater;
    private SimulationChangedListener changeSimListener;

    String currentSimualationActionCode;
    private SimulationParameterChangedListener listener;
    /**
     * Entries are keyed "namespace#parameterName" and hold "actionCode#modifiedValue";
     * populateListOfWarningCode splits both on '#' to build the threshold error text.
     */
    private Map<String, String> mapOfThresholdValueChangedForParams =
        new LinkedHashMap<String, String>();
    /**
     * Flat description of every row, rebuilt from simulationScenarios on each getItemCount call;
     * index equals adapter position.
     */
    private List<CellTypes> cellTypes = new ArrayList<>();
    private boolean addNewScenario;

    /**
     * Scenario titles are found here by matching "simulation_" plus the scenario's action code.
     */
    protected ArrayList<SimulatorContent> simulationContentList = new ArrayList<>();
    private List<SimulationScenarios> simulationScenarios = new ArrayList<>();
    private List<String> warningCodeForEfx = new ArrayList<>();
    private List<String> warningCodeForTu = new ArrayList<>();
    private List<String> warningCodeForExp = new ArrayList<>();
    /**
     * Positions of the simerrors cells from the latest getItemCount run, so updateErrorCodes can
     * refresh just those rows.
     */
    List<Integer> errorCellPositions = new ArrayList<>();

    /**
     * onBindViewHolder switches on the ordinal of these constants (info 0, addScenario 2,
     * simulations 3, footer 4, simerrors 5), so reordering or inserting constants changes which
     * bind branch a cell gets.
     */
    private enum CellType {
        info,
        divider,
        addScenario,
        simulations,
        footer,
        simerrors,
        cardbottom
    }

    /**
     * Plain holder used directly for the divider and card-bottom cells, which need no binding.
     */
    public static class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The card is hidden from accessibility services so only the error text is read out.
     */
    class SimulatorErrorViewHolder extends CustomViewHolder {

        TextView simError;
        CardView errorParent;

        public SimulatorErrorViewHolder(View itemView) {
            super(itemView);

            simError = itemView.findViewById(AppResources.id.simError);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, simError);

            errorParent = itemView.findViewById(AppResources.id.errorParent);
            errorParent.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * Reads the adapter's context for its label, so it can only be created after the constructor
     * has set context.
     */
    class SimulatorAddScenarioViewHolder extends CustomViewHolder {

        ConstraintLayout container;
        TextView addScenarioText;
        ConstraintLayout addScenarioContainerFocusableChild;

        public SimulatorAddScenarioViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(AppResources.id.addScenarioContainer);
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            // The outer container is excluded from accessibility and this inner child is marked
            // important and given the focusable border, so screen readers and focus land on the
            // child that carries the click listener.
            addScenarioContainerFocusableChild =
                itemView.findViewById(AppResources.id.addScenarioContainerFocusableChild);
            addScenarioContainerFocusableChild.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            addScenarioContainerFocusableChild.setBackgroundResource(
                AppResources.drawable.border_broken_focusable);

            addScenarioText = itemView.findViewById(AppResources.id.addScenarioText);
            TextHelper.setInteractiveText(addScenarioText);

            addScenarioText.setText(
                DynamicResourceUtils.getString(
                    context.getResources(), AppResources.string.sim_add_scenario));
        }
    }

    /**
     * Heading and change-simulation text are made focusable and accessible, while their container
     * is excluded, so each is announced on its own.
     */
    class SimulatorInfoViewHolder extends CustomViewHolder {

        ConstraintLayout container;

        TextView scenarioText;
        TextView changeSimText;

        public SimulatorInfoViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(AppResources.id.infoScenarioContainer);
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            scenarioText = itemView.findViewById(AppResources.id.scenarioTitle);
            scenarioText.setFocusable(true);
            TextHelper.setSmallHeading(scenarioText);
            scenarioText.setText(
                DynamicResourceUtils.getString(
                    context.getResources(), AppResources.string.sim_scenario));
            scenarioText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

            changeSimText = itemView.findViewById(AppResources.id.changeSimTitle);
            changeSimText.setFocusable(true);
            TextHelper.setInteractiveText(changeSimText);
            changeSimText.setText(
                DynamicResourceUtils.getString(
                    context.getResources(), AppResources.string.simulator_change_simulation));
            changeSimText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Holds one scenario card: its heading, help icon, title, close icon and a nested list of
     * parameters.
     */
    class SimulatorScenarioViewHolder extends CustomViewHolder {

        TextView simInfo;
        ImageView helpIcon;
        TextView simTitle;
        ImageView closeIcon;

        RecyclerView simulationParameter;

        ConstraintLayout simulationScenarioCards;
        ConstraintLayout simulationScenarioCardsHeading;

        public SimulatorScenarioViewHolder(View itemView) {
            super(itemView);

            simInfo = itemView.findViewById(AppResources.id.simInfo);
            TextHelper.setMediumHeading(simInfo);

            helpIcon = itemView.findViewById(AppResources.id.helpIcon);

            simTitle = itemView.findViewById(AppResources.id.simTitle);
            TextHelper.setPrimaryText(simTitle);

            closeIcon = itemView.findViewById(AppResources.id.close);

            simulationParameter = itemView.findViewById(AppResources.id.simulationParameter);

            simulationScenarioCards =
                itemView.findViewById(AppResources.id.simulationScenarioCards);
            simulationScenarioCards.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            simulationScenarioCardsHeading =
                itemView.findViewById(AppResources.id.simulationScenarioCardsHeading);
            simulationScenarioCardsHeading.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }

    /**
     * viewType is the adapter position (see getItemViewType), so this reads the cell kind from
     * cellTypes at that position, which getItemCount must already have filled.
     */
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (cellTypes.get(viewType).cellType) {
            case info:
                View infoView =
                    inflater.inflate(AppResources.layout.layout_simulation_info, parent, false);
                return (new SimulatorInfoViewHolder(infoView));

            case divider:
                View divider =
                    LayoutInflater.from(parent.getContext())
                        .inflate(AppResources.layout.layout_screen_divider, parent, false);
                divider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                return new CustomViewHolder(divider);

            case addScenario:
                View addScenario =
                    inflater.inflate(
                        AppResources.layout.layout_simulation_add_senario, parent, false);
                return (new SimulatorAddScenarioViewHolder(addScenario));

            case simulations:
                View senarioView =
                    inflater.inflate(AppResources.layout.layout_simulation_senario, parent, false);
                return (new SimulatorScenarioViewHolder(senarioView));
            case footer:
                View footerText =
                    inflater.inflate(AppResources.layout.layout_footnote_help, parent, false);
                return (new SimulatorFootnoteViewHolder(footerText));

            case simerrors:
                View errorLayout =
                    inflater.inflate(AppResources.layout.layout_simulation_error, parent, false);
                return new SimulatorErrorViewHolder(errorLayout);

            case cardbottom:
                View bottomLayout =
                    inflater.inflate(AppResources.layout.layout_card_bottom, parent, false);
                return new CustomViewHolder(bottomLayout);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        int cellPosition = position;
        // Switches on the enum ordinal; divider (1) and cardbottom (6) have no branch because
        // their layouts are static.
        int cellType = cellTypes.get(cellPosition).cellType.ordinal();
        switch (cellType) {
            case 0:
                if (holder instanceof SimulatorInfoViewHolder) {
                    SimulatorInfoViewHolder infoViewHolder = (SimulatorInfoViewHolder) holder;
                    // Only the change-simulation text reacts to clicks; the click is ignored if no
                    // SimulationChangedListener was passed to setData.
                    infoViewHolder.changeSimText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (changeSimListener != null) {
                                    changeSimListener.showChangeSimulationDialog();
                                }
                            }
                        });
                }
                break;
            case 2:
                if (holder instanceof SimulatorAddScenarioViewHolder) {
                    SimulatorAddScenarioViewHolder scenarioAdd =
                        (SimulatorAddScenarioViewHolder) holder;
                    // The click handler sits on the focusable child, matching the accessibility
                    // setup in the holder.
                    scenarioAdd.addScenarioContainerFocusableChild.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.showAddMoredialog();
                                }
                            }
                        });
                }
                break;
            case 3:
                // dataIndex points into simulationScenarios; the scenario is captured as final so
                // the click listeners below can use its action code.
                final SimulationScenarios simulationScenario =
                    simulationScenarios.get((cellTypes.get(cellPosition).dataIndex));
                int dataIndex = (cellTypes.get(cellPosition).dataIndex);

                if (holder instanceof SimulatorScenarioViewHolder) {
                    // The first scenario in the list gets the opening heading and no close icon;
                    // every later one gets the follow-on heading and a close icon.
                    if (dataIndex == 0) {
                        SimulatorScenarioViewHolder hd = (SimulatorScenarioViewHolder) holder;
                        hd.simInfo.setText(
                            DynamicResourceUtils.getString(
                                context.getResources(), AppResources.string.simulator_whatifyou));
                        hd.closeIcon.setVisibility(View.GONE);
                    } else {
                        SimulatorScenarioViewHolder hd = (SimulatorScenarioViewHolder) holder;
                        hd.simInfo.setText(
                            DynamicResourceUtils.getString(
                                context.getResources(), AppResources.string.simulator_andyou));
                        hd.closeIcon.setVisibility(View.VISIBLE);
                        hd.closeIcon.setContentDescription(
                            DynamicResourceUtils.getString(
                                context.getResources(), AppResources.string.a11y_action_close));
                        // Closing a scenario calls executeSimulation with this scenario's action
                        // code, two null arguments and false.
                        hd.closeIcon.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener != null) {
                                        listener.executeSimulation(
                                            simulationScenario.getActionCode(),
                                            null,
                                            null,
                                            false);
                                    }
                                }
                            });
                    }

                    String actionCode = simulationScenario.getActionCode();

                    String simulationTitle = "";

                    // Takes the title from the first content entry whose action code is
                    // "simulation_" plus this scenario's code; for action code "x" it matches
                    // "simulation_x". With no match, simulationTitle stays empty and simTitle
                    // keeps whatever text it already had.
                    for (SimulatorContent content : simulationContentList) {
                        if (content.getSimulationActionCode()
                            .equals(String.format("simulation_%s", actionCode))) {
                            simulationTitle = content.getSimulationTitle();
                            SimulatorScenarioViewHolder hd = (SimulatorScenarioViewHolder) holder;
                            hd.simTitle.setText(Html.fromHtml(simulationTitle));
                            break;
                        }
                    }

                    // The help label is built from simInfo's text, so it must come after the
                    // heading is set above.
                    SimulatorScenarioViewHolder hd = (SimulatorScenarioViewHolder) holder;
                    hd.helpIcon.setContentDescription(
                        TextHelper.getAccessibilityHelpLabel(hd.simInfo.getText().toString()));
                    hd.helpIcon.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.showHelp(simulationScenario.getActionCode());
                                }
                            }
                        });

                    hd.simulationParameter.setHasFixedSize(true);
                    RecyclerView.LayoutManager mLayoutManager =
                        new WrappingLinearLayoutManager(
                            MibeVexApplication.getInstance().getApplicationContext(),
                            RecyclerView.VERTICAL,
                            false);
                    hd.simulationParameter.setItemAnimator(new DefaultItemAnimator());
                    hd.simulationParameter.setLayoutManager(new LinearLayoutManager(context));

                    // A new nested adapter is made on every bind and given the same parameter
                    // listener, so parameter edits report to the same receiver as the close and
                    // help icons.
                    SimulationExecutionParameterAdapter mAdapter =
                        new SimulationExecutionParameterAdapter(context, hd.simulationParameter);

                    mAdapter.setSimulationParameterChangedListener(this.listener);

                    hd.simulationParameter.setAdapter(mAdapter);

                    List<SimulatorParameter> simulations = new ArrayList<>();

                    // Groups the scenario's parameters by name, keeping first-seen name order and
                    // each group's input order; parameters named a, b, a give {a: [first, third],
                    // b: [second]}. If the parameter list is null the map stays empty.
                    Map<String, List<SimulatorParameter>> modifiedListOfSimulatorParam =
                        new LinkedHashMap<>();

                    if (simulationScenario.getAvailableSimulatorInfo().getSimulatorParameters()
                        != null) {
                        for (Parcelable sim :
                            simulationScenario
                                .getAvailableSimulatorInfo()
                                .getSimulatorParameters()) {
                            // Each entry must be a SimulatorParameter; any other Parcelable makes
                            // this cast throw ClassCastException.
                            SimulatorParameter s = (SimulatorParameter) sim;

                            // Creates the group list the first time a name appears so the add
                            // below always has a list to append to.
                            if (modifiedListOfSimulatorParam.get(s.getName()) == null) {
                                modifiedListOfSimulatorParam.put(
                                    s.getName(), new LinkedList<SimulatorParameter>());
                            }
                            modifiedListOfSimulatorParam.get(s.getName()).add(s);
                        }
                    }

                    // Hands the grouped parameters, title, title view, the scenario's remove flag
                    // and the adapter-wide addNewScenario flag to the nested adapter.
                    mAdapter.setSimulationParameters(
                        simulationScenario.getActionCode(),
                        modifiedListOfSimulatorParam,
                        simulationTitle,
                        hd.simTitle,
                        simulationScenario.getAvailableSimulatorInfo().isShowRemove(),
                        addNewScenario);
                }
                break;
            case 4:
                // The footnote starts with the plain credit report text; the update note is only
                // added when a bureau has an old-report code.
                SimulatorFootnoteViewHolder hd = (SimulatorFootnoteViewHolder) holder;
                hd.footnoteText.setText(
                    DynamicResourceUtils.getString(
                        context.getResources(), AppResources.string.footnote_credit_report));

                String bureau = "";
                boolean isOldReport = false;
                // Bureaus are checked in a fixed order, Equifax, TransUnion, then Experian, and
                // only the first with an old-report code is named in the footnote.
                if (checkErrorOldReport(warningCodeForEfx)) {
                    isOldReport = true;
                    bureau = Bureau.Equifax.getName();
                } else if (checkErrorOldReport(warningCodeForTu)) {
                    isOldReport = true;
                    bureau = Bureau.TransUnion.getName();
                } else if (checkErrorOldReport(warningCodeForExp)) {
                    isOldReport = true;
                    bureau = Bureau.Experian.getName();
                }
                // The update note is joined to the base footnote with three spaces before
                // createUpdateOptionsLink turns part of the text into a link for that bureau.
                if (isOldReport) {
                    hd.footnoteText.setText(
                        DynamicResourceUtils.getString(
                            context.getResources(), AppResources.string.footnote_credit_report)
                            + "   "
                            + DynamicResourceUtils.getString(
                            context.getResources(),
                            AppResources.string.footnote_credit_report_update));
                    MibeVexUtils.createUpdateOptionsLink(
                        hd.footnoteText,
                        context,
                        bureau,
                        DynamicResourceUtils.getString(
                            context.getResources(), AppResources.string.insight_title));

                    // Copied into a variable that is never reassigned so the anonymous click
                    // listener can capture it.
                    String finalBureau = bureau;
                    hd.footnoteText.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Casts context to BaseActivity for tracking and page name, so
                                // this click works only when the adapter was built with a
                                // BaseActivity; it publishes a click event before opening the
                                // update options screen.
                                EventTracking eventTrackingDetails =
                                    ((BaseActivity) context).getEventTrackingDetails();
                                eventTrackingDetails.setEventType(
                                    Constants.EventTypes.click.name());
                                eventTrackingDetails.setEventObjName(
                                    String.format(
                                        "%s.%s",
                                        DynamicResourceUtils.getString(
                                            context.getResources(),
                                            AppResources.string.insight_title),
                                        DynamicResourceUtils.getString(
                                            context.getResources(),
                                            AppResources.string
                                                .footnote_credit_report_update)));
                                eventTrackingDetails.setBureau(finalBureau);
                                MibeVexUtils.publishEventTracking(eventTrackingDetails);
                                MibeVexUtils.showUpdateOptionActivity(
                                    context,
                                    finalBureau,
                                    ((BaseActivity) context).pageNameForTracking(),
                                    DynamicResourceUtils.getString(
                                        context.getResources(),
                                        AppResources.string.footnote_credit_report_update));
                            }
                        });
                }
                break;

            case 5:
                // The error cell shares dataIndex with the scenario cell before it, so both read
                // the same scenario.
                SimulatorErrorViewHolder errorViewHolder = (SimulatorErrorViewHolder) holder;

                SimulationScenarios errorSimulationScenarios =
                    simulationScenarios.get((cellTypes.get(cellPosition).dataIndex));
                int errorIndex = cellTypes.get(cellPosition).dataIndex;

                String actionCode = errorSimulationScenarios.getActionCode();

                // Collects one message per bureau, Equifax, TransUnion, then Experian, with "; "
                // only between non-empty parts and a final "."; messages A and C with none for
                // TransUnion give "A; C.".
                StringBuilder errorString = new StringBuilder();

                String equifaxCode = populateListOfWarningCode(
                    warningCodeForEfx,
                    actionCode,
                    Bureau.Equifax.getNamespace());
                if (!TextUtils.isEmpty(equifaxCode)) {
                    errorString.append(equifaxCode);
                }

                // populateListOfWarningCode reads each list's size, so the three warning lists
                // must not be null when an error cell is bound.
                String transunionCode = populateListOfWarningCode(
                    warningCodeForTu,
                    actionCode,
                    Bureau.TransUnion.getNamespace());
                if (!TextUtils.isEmpty(transunionCode)) {
                    if (!TextUtils.isEmpty(errorString.toString())) {
                        errorString.append("; ");
                    }
                    errorString.append(transunionCode);
                }

                String experianCode = populateListOfWarningCode(
                    warningCodeForExp,
                    actionCode,
                    Bureau.Experian.getNamespace());
                if (!TextUtils.isEmpty(experianCode)) {
                    if (!TextUtils.isEmpty(errorString.toString())) {
                        errorString.append("; ");
                    }
                    errorString.append(experianCode);
                }

                if (!TextUtils.isEmpty(errorString.toString())) {
                    errorString.append(".");
                }
                // With no message for any bureau both the text and its card are hidden, so the row
                // collapses instead of showing an empty card.
                if (TextUtils.isEmpty(errorString.toString())) {
                    Log.d(TAG, " SIM ERROR: " + "REMOVE THE ERROR VIEW");
                    errorViewHolder.simError.setVisibility(View.GONE);
                    errorViewHolder.errorParent.setVisibility(View.GONE);
                } else {
                    errorViewHolder.errorParent.setVisibility(View.VISIBLE);
                    errorViewHolder.simError.setVisibility(View.VISIBLE);
                    errorViewHolder.simError.setText(errorString.toString());
                }

                break;
        }
    }

    /**
     * Returns true as soon as one code maps to OLD_REPORT in the exclusion table; a null or empty
     * list gives false, and codes missing from the table look up null, which never equals
     * OLD_REPORT.
     */
    private boolean checkErrorOldReport(List<String> warningCode) {
        boolean isReportTooOld = false;
        if (warningCode != null && !warningCode.isEmpty()) {
            for (String errorcode : warningCode) {
                ScoreSimulatorExclusionDetails reportTooOld =
                    ScoreSimulatorExclusionDetails.getMapOfScoreSimulatorExclusionDetailsToExclusionCode()
                        .get(errorcode);
                if (ScoreSimulatorExclusionDetails.OLD_REPORT.equals(reportTooOld)) {
                    isReportTooOld = true;
                    break;
                }
            }
        }
        return isReportTooOld;
    }

    /**
     * Builds the threshold error message for one bureau and action code, or returns "" when none
     * applies. It fires only when a received code equals THRESHOLD_ERROR's exclusion code and the
     * threshold map is not empty, and it returns on the first map entry whose action code matches
     * case-insensitively and whose namespace matches exactly.
     */
    private String populateListOfWarningCode(
        List<String> warningCodeFor, String actionCode, String namespace) {
        String errorString = "";
        String bureau = "";
        String parameterName = "";
        String modifiedValue = "";
        String warningcode = "";

        if (warningCodeFor.size() > 0) {
            for (String warningCodeReceived : warningCodeFor) {
                warningcode =
                    ScoreSimulatorExclusionDetails.THRESHOLD_ERROR.getExclusionCode();
                if ((warningcode.equals(warningCodeReceived))
                    && (!mapOfThresholdValueChangedForParams.isEmpty())) {
                    // if warning code has received, show the error
                    for (Map.Entry<String, String> entry :
                        mapOfThresholdValueChangedForParams.entrySet()) {
                        String key = entry.getKey();
                        // Splitting with limit -1 keeps trailing empty strings, so "ns#" still
                        // yields an empty parameter name; a key or value without '#' has no index
                        // 1 and throws ArrayIndexOutOfBoundsException.
                        bureau = key.split("#", -1)[0];
                        parameterName = key.split("#", -1)[1];
                        String value = entry.getValue();
                        String actionCodeIs = value.split("#", -1)[0];
                        modifiedValue = value.split("#", -1)[1];
                        if (actionCode.equalsIgnoreCase(actionCodeIs)
                            && bureau.equals(namespace)) {
                            Log.d(
                                TAG,
                                " populateListOfWarningCode bureau: "
                                    + bureau
                                    + " actionCode: "
                                    + actionCodeIs
                                    + " parameterName: "
                                    + parameterName
                                    + " modifiedValue:"
                                    + modifiedValue);
                            {
                                // bureau is reused here: until now it held the namespace from the
                                // key, and from here it holds the bureau's display name for the
                                // message.
                                bureau =
                                    (Bureau.getMapofnamespacetobureau().get(namespace)).getName();
                                String ammount = null;
                                // amount, maxamount and limit must be numeric: Long.valueOf throws
                                // NumberFormatException otherwise. The number is formatted by
                                // MibeVexUtils.formatParameterValue.
                                if ("amount".equals(parameterName)) {
                                    ammount =
                                        String.format(
                                            "%s",
                                            MibeVexUtils.formatParameterValue(
                                                parameterName,
                                                Long.valueOf(modifiedValue).longValue()));
                                } else if ("maxamount".equals(parameterName)) {
                                    ammount =
                                        String.format(
                                            "%s",
                                            MibeVexUtils.formatParameterValue(
                                                parameterName,
                                                Long.valueOf(modifiedValue).longValue()));
                                } else if ("limit".equals(parameterName)) {
                                    ammount =
                                        String.format(
                                            "%s",
                                            MibeVexUtils.formatParameterValue(
                                                parameterName,
                                                Long.valueOf(modifiedValue).longValue()));
                                } else {
                                    // Months gets singular or plural wording by value:
                                    // modifiedValue "1" (or 0 or below) gives "1 month", "3" gives
                                    // "3 months". Any other parameter becomes the value followed
                                    // by its name, and months also must be numeric here.
                                    if ("months".equalsIgnoreCase(parameterName)) {
                                        if (Long.valueOf(modifiedValue).longValue() <= 1l) {
                                            ammount =
                                                String.format(
                                                    "%s %s", modifiedValue, "month");
                                        } else {
                                            ammount =
                                                String.format(
                                                    "%s %s", modifiedValue, "months");
                                        }
                                    } else {
                                        ammount =
                                            String.format("%s %s", modifiedValue, parameterName);
                                    }
                                }
                                // The sim_error_msg resource is used as a format string with the
                                // bureau name first and the formatted amount second.
                                errorString =
                                    String.format(
                                        DynamicResourceUtils.getString(
                                            context.getResources(),
                                            AppResources.string.sim_error_msg),
                                        bureau,
                                        ammount);
                                Log.d(TAG, "SIM ERROR: " + "errorMessage " + errorString);
                                return errorString;
                            }
                        }
                    }
                }
            }
        }
        return errorString;
    }

    /**
     * Rebuilds cellTypes and errorCellPositions from simulationScenarios each time it is called
     * and returns the number of cells. Two normal scenarios give info 0, scenario 1, error 2,
     * bottom 3, scenario 4, error 5, bottom 6, divider 7, footer 8, so it returns 9 and
     * errorCellPositions holds [2, 5].
     */
    @Override
    public int getItemCount() {
        int cellPosition = 0;
        // initialize cell
        cellTypes.clear();
        errorCellPositions.clear();
        // Cells not tied to a scenario use dataIndex -1; only scenario, error, add and bottom
        // cells index into simulationScenarios.
        cellTypes.add(new CellTypes(CellType.info, -1));
        cellPosition++;
        for (int i = 0; i < simulationScenarios.size(); i++) {
            SimulationScenarios scenario = simulationScenarios.get(i);
            System.out.println("sim: Action Code : " + scenario.actionCode);
            if (ADD_SCENARIO_CARD.equals(scenario.getActionCode())) {
                cellTypes.add(new CellTypes(CellType.addScenario, i));
                cellPosition++;
            } else {
                cellTypes.add(new CellTypes(CellType.simulations, i));
                // cellPosition is the scenario cell's position here, so the error cell added next
                // sits one after it.
                errorCellPositions.add(cellPosition + 1);
                cellTypes.add(new CellTypes(CellType.simerrors, i));
                cellTypes.add(new CellTypes(CellType.cardbottom, i));
                cellPosition += 3;
            }
        }
        cellTypes.add(new CellTypes(CellType.divider, -1));
        cellTypes.add(new CellTypes(CellType.footer, -1));
        cellPosition += 2;
        for (SimulatorScenarioListAdapter.CellTypes type : cellTypes) {
            System.out.println("sim: cellTypes : " + type.cellType);
        }
        // cellPosition counts the added cells, so it equals cellTypes.size().
        return cellPosition;
    }

    public SimulatorScenarioListAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(context);
    }

    /**
     * Each position gets its own view type, so holders are only reused at the same position and
     * onCreateViewHolder can find the cell kind from the type alone.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Replaces all scenario data and listeners and triggers a full refresh; scenarios follow the
     * iteration order of the given map, and the warning lists are kept as the caller's references.
     */
    public void setData(
        Map<String, AvailableSimulatorInfo> simulatorAndItsParameter,
        ArrayList<SimulatorContent> simulationContentList,
        boolean addNewScenario,
        String currentSimulationActionCode,
        SimulationParameterChangedListener listener,
        SimulationChangedListener changeSimulationListener,
        List<String> warningCodeForEfx,
        List<String> warningCodeForTu,
        List<String> warningCodeForExp) {

        // cellTypes is cleared here and rebuilt by the getItemCount call that notifyDataSetChanged
        // leads to.
        simulationScenarios.clear();
        cellTypes.clear();

        this.simulationContentList = simulationContentList;
        this.changeSimListener = changeSimulationListener;
        this.addNewScenario = addNewScenario;
        this.currentSimualationActionCode = currentSimulationActionCode;

        for (String action : simulatorAndItsParameter.keySet()) {
            AvailableSimulatorInfo availableSimulatorInfo =
                simulatorAndItsParameter.get(action);
            simulationScenarios.add(new SimulationScenarios(action, availableSimulatorInfo));
        }

        this.listener = listener;
        this.warningCodeForEfx = warningCodeForEfx;
        this.warningCodeForTu = warningCodeForTu;
        this.warningCodeForExp = warningCodeForExp;

        notifyDataSetChanged();
    }

    /**
     * Stores new warning lists and threshold changes and rebinds only the error cells recorded by
     * the last getItemCount. Other cells, the footer included, keep what they showed at their last
     * bind until a full refresh such as setData.
     */
    public void updateErrorCodes(
        List<String> warningCodeForEfx,
        List<String> warningCodeForTu,
        List<String> warningCodeForExp,
        Map<String, String> mapOfThresholdValueChangedForParams) {
        this.warningCodeForEfx = warningCodeForEfx;
        this.warningCodeForTu = warningCodeForTu;
        this.warningCodeForExp = warningCodeForExp;
        this.mapOfThresholdValueChangedForParams = mapOfThresholdValueChangedForParams;
        Log.d(
            TAG,
            "SIM ERROR: "
                + " warningCodeForEfx "
                + warningCodeForEfx
                + " warningCodeForTu "
                + warningCodeForTu
                + " warningCodeForExp "
                + warningCodeForExp
                + " mapOfThresholdValueChangedForParams "
                + mapOfThresholdValueChangedForParams);
        // Positions come from the last layout pass, so they match only while the scenario list has
        // not changed since then.
        for (Integer errorCat : errorCellPositions) {
            notifyItemChanged(errorCat);
        }
    }

    /**
     * Footnote row; its text and click behaviour are set in onBindViewHolder depending on the
     * old-report check.
     */
    class SimulatorFootnoteViewHolder extends CustomViewHolder {

        ConstraintLayout container;

        TextView footnoteText;

        public SimulatorFootnoteViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(AppResources.id.container);
            container.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

            footnoteText = itemView.findViewById(AppResources.id.footnoteText);
            TextHelper.setFootNoteText(footnoteText);
        }
    }

    /**
     * Pairs an action code with its simulator info, one per entry of the map given to setData.
     */
    class SimulationScenarios {
        private String actionCode;
        private AvailableSimulatorInfo availableSimulatorInfo;

        public SimulationScenarios(
            String actionCode, AvailableSimulatorInfo availableSimulatorInfo) {
            this.actionCode = actionCode;
            this.availableSimulatorInfo = availableSimulatorInfo;
        }

        public String getActionCode() {
            return actionCode;
        }

        public AvailableSimulatorInfo getAvailableSimulatorInfo() {
            return availableSimulatorInfo;
        }
    }

    /**
     * One row of the flat layout: which kind of cell it is and which scenario it belongs to.
     */
    class CellTypes {
        CellType cellType;
        /**
         * Index into simulationScenarios, or -1 for the info, divider and footer cells.
         */
        int dataIndex;

        public CellTypes(CellType cellType, int dataIndex) {
            this.cellType = cellType;
            this.dataIndex = dataIndex;
        }
    }
}
