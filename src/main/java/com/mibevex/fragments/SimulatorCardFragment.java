/*
 * Shows a credit-score simulator card. onCreateView sets up the layout and click handlers, creates
 * a LoadSimulationDetails loader, registers this fragment as its callback and starts the load.
 * When the loader calls back with a result that is not a VolleyError, processReceivedResponse runs
 * on the UI thread and reads the loaded lists from the same loader. It picks the default bureau's
 * best action, draws the current and simulated scores on two donuts, and builds the action text by
 * filling a title template with parameter values. The card hides itself when the data is empty or
 * the best action carries the "no_non_autl" exclusion code.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.AvailableSimulatorInfo;
import com.mibevex.cardItems.MaximizeSimulatorInfo;
import com.mibevex.cardItems.SimulatorContent;
import com.mibevex.cardItems.SimulatorInfo;
import com.mibevex.cardItems.SimulatorParameter;
import com.mibevex.extras.Bureau;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.services.AppDestinationHelper;
import com.mibevex.services.CallbackInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.simulation.LoadSimulationDetails;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.DonutProgress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class SimulatorCardFragment extends Fragment implements CallbackInterface {
    private DonutProgress donutProgressDefaultScore;
    private DonutProgress donutProgressSimulatedScore;
    /**
     * Loader created anew in each onCreateView. callback and processReceivedResponse read their
     * data from it, so it must stay the same object until the response has been handled.
     */
    private LoadSimulationDetails details = null;
    private TextView sourceText;
    private TextView actionText;
    private Button simulatorButton;
    private TextView heading;
    private TextView bodyText;
    private ImageView starImage;
    private ImageView arrowImage;
    private ConstraintLayout scoresGroup;
    private TextView defaultBureauDetails;
    private TextView simulatedDetails;
    private ImageView simulatorHeaderHelpIcon;
    /**
     * Mortgage mode is chosen by a case-insensitive match with Constants.OsvType.MORTGAGE. Any
     * other value, including null, gives the general simulator texts, destination and help topic.
     */
    private String osvType;

    /**
     * Gathers a value for each parameter name and then fills the template. Available parameters
     * are grouped by name, and only those from defaultBureau are kept, though every name still
     * gets a list, which may be empty. Best-action parameters are added to those lists tagged
     * "default", so their value wins in findSimulatorParameterWithMaxParamValue. "amount" also
     * yields "maxamount" from its slider max, and amount with months yields "totalamountpaid". For
     * example, amount 200 and months 12 give 2400.
     */
    private String replaceTitleWithParameterValue(String simulationTitle, AvailableSimulatorInfo availableSimulatorInfo, String defaultBureau, Parcelable[] bestActionSimulatorParameters) {
        Map<String, Long> inputVarMapValues = new HashMap<String, Long>();
        Map<String, List<SimulatorParameter>> inputVarBureuuMap = new LinkedHashMap<>();
        // With no available parameters, only the best-action parameters feed the title.
        if (availableSimulatorInfo.getSimulatorParameters() != null) {
            Parcelable[] simulatorParameters = availableSimulatorInfo.getSimulatorParameters();
            int parameterCount = simulatorParameters.length;

            for (int index = 0; index < parameterCount; ++index) {
                Parcelable parcelable = simulatorParameters[index];
                SimulatorParameter parameterObject = (SimulatorParameter) parcelable;
                if (inputVarBureuuMap.get(parameterObject.getName()) == null) {
                    inputVarBureuuMap.put(parameterObject.getName(), new LinkedList<SimulatorParameter>());
                }

                if (defaultBureau.equals(parameterObject.getBureau())) {
                    inputVarBureuuMap.get(parameterObject.getName()).add(parameterObject);
                }
            }
        }

        Parcelable[] bestActionParameters = bestActionSimulatorParameters;
        // bestActionSimulatorParameters must not be null, because its length is read directly.
        // Each element must be a SimulatorParameter, or the cast fails.
        int bestActionCount = bestActionParameters.length;

        for (int index = 0; index < bestActionCount; ++index) {
            Parcelable parcelable = bestActionParameters[index];
            SimulatorParameter simulatorParameter = (SimulatorParameter) parcelable;
            // This changes the passed objects themselves, so their bureau stays "default" after
            // this call returns.
            simulatorParameter.setBureau("default");
            if (inputVarBureuuMap.get(simulatorParameter.getName()) == null) {
                inputVarBureuuMap.put(simulatorParameter.getName(), new LinkedList<SimulatorParameter>());
            }

            inputVarBureuuMap.get(simulatorParameter.getName()).add(simulatorParameter);
        }

        // LinkedHashMap keeps insertion order, so names seen in the available parameters come
        // first, then names found only in the best action.
        Iterator inputVarNameIterator = (new ArrayList(inputVarBureuuMap.keySet())).iterator();

        while (inputVarNameIterator.hasNext()) {
            String inputVarName = (String) inputVarNameIterator.next();
            // Passing true takes the value of the last "default" entry for the name. A name with
            // no best-action entry gets value 0, while its slider bounds still come from the
            // bureau entries.
            SimulatorParameter parameter = this.findSimulatorParameterWithMaxParamValue(inputVarBureuuMap.get(inputVarName), inputVarName, true);
            inputVarMapValues.put(parameter.getName(), parameter.getValue());
            if ("amount".equals(parameter.getName())) {
                inputVarMapValues.put("maxamount", (long) parameter.getSliderMaxValue());
            }
        }

        if (inputVarMapValues.get("amount") != null && inputVarMapValues.get("months") != null) {
            inputVarMapValues.put("totalamountpaid", (Long) inputVarMapValues.get("amount") * (Long) inputVarMapValues.get("months"));
        }

        return this.replaceTitleWithParameterValue(simulationTitle, inputVarMapValues);
    }

    /**
     * Replaces each "{key}" placeholder in the title with its value. Plain keys use the raw
     * number. Money-like keys (amount, maxamount, totalamountpaid, limit) use
     * MibeVexUtils.formatParameterValue. Placeholders with no matching key stay in the text.
     */
    private String replaceTitleWithParameterValue(String simulationTitle, Map<String, Long> inputVarMapValues) {
        Iterator entryIterator = inputVarMapValues.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Map.Entry<String, Long> en = (Map.Entry) entryIterator.next();
            // For key "months" the regex is \{months\}, which matches the literal text "{months}".
            // With value 12, "for {months} months" becomes "for 12 months".
            String regex = String.format("\\{%s\\}", en.getKey());
            if (!"amount".equals(en.getKey()) && !"maxamount".equals(en.getKey()) && !"totalamountpaid".equals(en.getKey()) && !"limit".equals(en.getKey())) {
                simulationTitle = simulationTitle.replaceAll(regex, String.valueOf(en.getValue()));
            } else {
                String value = MibeVexUtils.formatParameterValue(en.getKey(), en.getValue());
                // replaceAll reads '$' and '\' in the replacement as special. The leading
                // backslash makes the first character of the formatted value, such as a leading
                // '$', appear literally.
                value = "\\" + value;

                // Any exception from replaceAll is ignored, and the title keeps that placeholder
                // unreplaced.
                try {
                    simulationTitle = simulationTitle.replaceAll(regex, value);
                } catch (Exception e) {
                }
            }
        }

        return simulationTitle;
    }

    /**
     * Builds a new parameter named inputVarName. Its slider max and slider min are each the
     * largest seen among list entries with that name, with a floor of 0. When
     * considerCBValueForEquality is true, value is taken from the last entry whose bureau is
     * "default". Otherwise it is the largest value among entries from other bureaus, with a floor
     * of 0. For example, take entries {bureau X, value 5, slider 10..100} and {default, value 3,
     * slider 0..50} with true: the result is value 3, max 100, min 10. An empty list gives all
     * zeros.
     */
    private SimulatorParameter findSimulatorParameterWithMaxParamValue(List<SimulatorParameter> simulatorParameterList, String inputVarName, boolean considerCBValueForEquality) {
        SimulatorParameter simulatorParameterObject = new SimulatorParameter();
        simulatorParameterObject.setName(inputVarName);
        long maxValue = 0L;
        int maxSliderValue = 0;
        int maxSliderMinValue = 0;

        for (SimulatorParameter parameter : simulatorParameterList) {
            if (inputVarName.equals(parameter.getName())) {
                if (parameter.getSliderMaxValue() > maxSliderValue) {
                    maxSliderValue = parameter.getSliderMaxValue();
                }

                if (maxSliderMinValue < parameter.getSliderMinValue()) {
                    maxSliderMinValue = parameter.getSliderMinValue();
                }

                if (considerCBValueForEquality) {
                    if ("default".equals(parameter.getBureau())) {
                        maxValue = parameter.getValue();
                    }
                } else if (!"default".equals(parameter.getBureau()) && parameter.getValue() > maxValue) {
                    maxValue = parameter.getValue();
                }
            }
        }

        simulatorParameterObject.setSliderMaxValue(maxSliderValue);
        simulatorParameterObject.setSliderMinValue(maxSliderMinValue);
        simulatorParameterObject.setValue(maxValue);
        return simulatorParameterObject;
    }

    /**
     * Returns the title of the first content whose action code is "simulation_" followed by the
     * best action's code, or "" when none matches. For best action code "abc" it looks for
     * "simulation_abc".
     */
    private String getSimulationTitle(ArrayList<SimulatorContent> simulationContentList, MaximizeSimulatorInfo maximizeSimulatorInfo) {
        String actionCode = ((SimulatorInfo) maximizeSimulatorInfo.getBestAction()).getActionCode();
        Iterator contentIterator = simulationContentList.iterator();

        SimulatorContent simulatorContent;
        do {
            if (!contentIterator.hasNext()) {
                return "";
            }

            simulatorContent = (SimulatorContent) contentIterator.next();
        } while (!simulatorContent.getSimulationActionCode().equals(String.format("simulation_%s", actionCode)));

        return simulatorContent.getSimulationTitle();
    }


    /**
     * osvType is kept in a field and in the arguments bundle, so a fragment re-created by the
     * framework restores it in onCreateView. A null value is treated as the non-mortgage case.
     */
    public static SimulatorCardFragment newInstance(String osvType) {
        SimulatorCardFragment fragment = new SimulatorCardFragment();
        fragment.osvType = osvType;
        Bundle args = new Bundle();
        args.putString("osvType", osvType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Draws the score after a 50 ms delay on a Handler bound to the calling thread's looper. The
     * UI thread is used here because the caller runs inside runOnUiThread. The fragment is checked
     * as attached only when posting, not when the runnable runs.
     */
    private void populateDonut(final DonutProgress donutProgressSimulatedScore, final Integer startingScore, final Integer simulatedScore) {
        if (getActivity() != null && isAdded()) {
            (new Handler()).postDelayed(new Runnable() {
                public void run() {
                    donutProgressSimulatedScore.setVisibility(View.VISIBLE);
                    donutProgressSimulatedScore.invalidate();
                    // The donut scale runs from 300 to 850.
                    donutProgressSimulatedScore.setMin_score(300);
                    donutProgressSimulatedScore.setMax_score(850);
                    donutProgressSimulatedScore.setProgress(simulatedScore);
                    // The delta shown is simulated minus starting. For start 700 and simulated 735
                    // it is 35.
                    int delta = simulatedScore - startingScore;
                    donutProgressSimulatedScore.setScoreDiff(delta);
                    donutProgressSimulatedScore.setScoreRatingText(simulatedScore.toString());
                    donutProgressSimulatedScore.animateDonut(simulatedScore);
                }
            }, 50L);
        }
    }

    /**
     * Needs both the maximize and the available simulator lists to be non-empty, or the card is
     * hidden. Each stream().get(0) throws when no element matches.
     */
    private void processReceivedResponse() {
        if (this.details.getMaximizeSimulatorInfoList().size() != 0 && this.details.getAvailableSimulatorInfoList().size() != 0) {
            // The "default" entry's datasource names the real default bureau. That bureau's own
            // entry then supplies the best action and the score.
            String defaultBureau = details.getMaximizeSimulatorInfoList().stream().filter(obj -> {
                return "default".equals(obj.getBureau());
            }).collect(Collectors.toList()).get(0).getDatasource();

            MaximizeSimulatorInfo maximizeSimulatorInfo = details.getMaximizeSimulatorInfoList().stream().filter(obj -> {
                return defaultBureau.equals(obj.getBureau());
            }).collect(Collectors.toList()).get(0);

            if ("no_non_autl".equals(((SimulatorInfo) maximizeSimulatorInfo.getBestAction()).getExlusionCode())) {
                hideFragment();
                return;
            }

            // The report score must be a decimal integer string, or parseInt throws
            // NumberFormatException.
            int score = Integer.parseInt(maximizeSimulatorInfo.getReportScore());
            int simulatedScore = ((SimulatorInfo) maximizeSimulatorInfo.getBestAction()).getSimulatedScoreHigh();

            sourceText.setText(String.format(DynamicResourceUtils.getString(getResources(),
                    AppResources.string.simulator_card_source_text), MibeVexUtils.displayDateFormat(maximizeSimulatorInfo.getReportDate())));

            donutProgressDefaultScore.setDonutStyle(DonutProgress.DonutStyle.SMALLWITHNODELTA.getStyle());

            // Passing the report score as both start and result gives this donut a delta of 0,
            // which fits the no-delta style set just above.
            populateDonut(donutProgressDefaultScore, score, score);
            populateDonut(donutProgressSimulatedScore, score, simulatedScore);

            // Bureau keys are looked up in lowercase. An unknown datasource yields null, and
            // getName then fails.
            Bureau bureau = (Bureau) Bureau.getMapofnamespacetobureau().get(defaultBureau.toLowerCase());
            defaultBureauDetails.setText(bureau.getName());

            String simulationTitle = getSimulationTitle(details.getSimulationContentList(), maximizeSimulatorInfo);
            String actionCode = ((SimulatorInfo) maximizeSimulatorInfo.getBestAction()).getActionCode();
            // Uses the first available simulator that has the best action's code. The parameter
            // values in the title come from it.
            AvailableSimulatorInfo availableSimulatorInfo = details.getAvailableSimulatorInfoList().stream().filter(i -> actionCode.equals
                    (i.getActionCode())).collect(Collectors.toList()).get(0);
            String title = replaceTitleWithParameterValue(simulationTitle, availableSimulatorInfo, defaultBureau, ((SimulatorInfo) maximizeSimulatorInfo
                    .getBestAction()).getSimulatorParameters());

            // The filled title may carry HTML markup, so it is rendered with Html.fromHtml.
            actionText.setText(Html.fromHtml(title));
            TextHelper.setPrimaryText(actionText);

            // For example, with 700 and 735 the description reads "... is 735 (up by 35 points)
            // from 700".
            int scoreIncrease = simulatedScore - score;
            scoresGroup.setContentDescription(String.format("Your simulated Score based on %s data is %d (up by %d points) from %d"
                    , bureau, simulatedScore, scoreIncrease, score));
        } else {
            hideFragment();
        }
    }

    @Override
    public void callback(Object result) {
        if (result instanceof VolleyError) {
            if (this.isAdded()) {
                MibeVexUtils.closeInProgressIndicator(this.getChildFragmentManager());
            }
        } else if (this.isAdded()) {
            this.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    SimulatorCardFragment.this.processReceivedResponse();
                }
            });
        }

    }

    /**
     * Returns the host BaseActivity's tracking object when attached to one. Otherwise it returns a
     * new, empty EventTracking, so the help handlers below always get an object.
     */
    public EventTracking getEventTrackingDetails() {
        EventTracking eventTracking = new EventTracking();
        if (isAdded() && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            return baseActivity.getEventTrackingDetails();
        } else {
            return eventTracking;
        }
    }

    /**
     * Hides the whole card. It does nothing before the view exists or after it is destroyed.
     */
    public void hideFragment() {
        if (this.getView() != null) {
            this.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            osvType = getArguments().getString("osvType");
        }
        this.details = new LoadSimulationDetails();
        details.setCallbackInterface(this);

        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            // The loader gets osvType only in mortgage mode, and otherwise keeps its own setting.
            details.setOsvType(osvType);
        }
        details.loadSimulatorContent();
        View view = inflater.inflate(AppResources.layout.fragment_simulator_card_layout, container, false);
        donutProgressDefaultScore = view.findViewById(AppResources.id.donut_progress_default_score);

        defaultBureauDetails = view.findViewById(AppResources.id.defaultBureauDetails);
        TextHelper.setSecondaryText(defaultBureauDetails);
        donutProgressSimulatedScore = view.findViewById(AppResources.id.donut_progress_simulated_score);

        simulatedDetails = view.findViewById(AppResources.id.simulatedDetails);
        TextHelper.setSecondaryText(simulatedDetails);
        simulatedDetails.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.simulator_card_simulated_score_text));

        heading = view.findViewById(AppResources.id.heading);
        heading.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.simulator_card_heading_text));
        TextHelper.setMediumHeading(heading);
        TextHelper.setAccessibilityHeading(heading);

        actionText = view.findViewById(AppResources.id.actionText);

        bodyText = view.findViewById(AppResources.id.bodyText);
        starImage = view.findViewById(AppResources.id.star);
        arrowImage = view.findViewById(AppResources.id.arrow);

        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            bodyText.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.simulator_card_mortgage_body_text));
        } else {
            bodyText.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.simulator_card_body_text));
        }

        TextHelper.setPrimaryText(bodyText);

        sourceText = view.findViewById(AppResources.id.sourceText);
        TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, sourceText);

        starImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        arrowImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        simulatorButton = view.findViewById(AppResources.id.simulatorButton);

        simulatorButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            simulatorButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.explore_mortgage_simulator));
        } else {
            simulatorButton.setText(DynamicResourceUtils.getString(getResources(), AppResources.string.explore_simulator));
        }

        // The spoken label uses the general explore text in both modes.
        simulatorButton.setContentDescription(DynamicResourceUtils.getString(getResources(), AppResources.string.explore_simulator));
        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            // Both button handlers cast the host to BaseActivity, so they need that host. Each
            // logs a click named "<page>.<ad label>" and then opens the simulator destination. The
            // mortgage destination adds sim=clm.
            simulatorButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AppDestinationHelper appDestinationHelper = new AppDestinationHelper();
                    EventTracking eventTrackingDetails = ((BaseActivity) getActivity()).getEventTrackingDetails();
                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                    eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), (DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.simulator_ad_clm))));
                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                    appDestinationHelper.handleAppDestinations("app://simulator?sim=clm", getActivity(), "1");
                }
            });
        } else {
            simulatorButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    AppDestinationHelper appDestinationHelper = new AppDestinationHelper();
                    EventTracking eventTrackingDetails = ((BaseActivity) getActivity()).getEventTrackingDetails();
                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                    eventTrackingDetails.setEventObjName(String.format("%s.%s", eventTrackingDetails.getPageName(), (DynamicResourceUtils.getString(getActivity().getResources(), AppResources.string.simulator_ad_fs8))));
                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                    appDestinationHelper.handleAppDestinations("app://simulator", getActivity(), "1");
                }
            });
        }

        scoresGroup = view.findViewById(AppResources.id.scoresGroup);
        scoresGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

        simulatorHeaderHelpIcon = view.findViewById(AppResources.id.simulatorHeaderHelpIcon);
        simulatorHeaderHelpIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        simulatorHeaderHelpIcon.setContentDescription(TextHelper.getAccessibilityHelpLabel(DynamicResourceUtils.getString(getResources(), AppResources.string.simulator_engagement_card_help_icon)));

        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(osvType)) {
            // Both help handlers load the "score-rating-help" item, from "loanscores" in mortgage
            // mode and from "scores" otherwise. They log "<page>.<item>.<help event name>" and
            // then show the dialog. The help lookup must return non-null.
            simulatorHeaderHelpIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Help help = StaticDataLoadingService.instance().getGeneralHelp("loanscores", "score-rating-help");
                    EventTracking eventTrackingDetails = getEventTrackingDetails();
                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                    eventTrackingDetails.setEventObjName(String.format("%s.%s.%s", eventTrackingDetails.getPageName(), help.getItem(), Constants.EventName.HELP
                            .getName()));
                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                    MibeVexUtils.showHelpDialog(getActivity(), help);
                }
            });
        } else {
            simulatorHeaderHelpIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Help help = StaticDataLoadingService.instance().getGeneralHelp("scores", "score-rating-help");
                    EventTracking eventTrackingDetails = getEventTrackingDetails();
                    eventTrackingDetails.setEventType(Constants.EventTypes.click.name());
                    eventTrackingDetails.setEventObjName(String.format("%s.%s.%s", eventTrackingDetails.getPageName(), help.getItem(), Constants.EventName.HELP
                            .getName()));
                    MibeVexUtils.publishEventTracking(eventTrackingDetails);
                    MibeVexUtils.showHelpDialog(getActivity(), help);
                }
            });
        }

        return view;
    }
}
