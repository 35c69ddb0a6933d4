package com.mibevex.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.ListPreferenceDialogFragmentCompat;

import com.mibevex.AppResources;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.informa.InformaResponse;
import com.mibevex.pojo.informa.LoanSetting;
import com.mibevex.pojo.informa.LoanType;
import com.mibevex.pojo.informa.RateBand;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.informa.InformaService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.PreferenceDisplayWidget;
import com.mibevex.widget.SliderInputWidget;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * Full-screen dialog showing the rate table for an auto or mortgage loan, with a principal slider
 * and a loan type picker. Only one table render runs at a time. Requests made during a render are
 * cached and replayed by finishTableUpdate.
 */
public class InformaRateTableDialogFragment extends BaseFullscreenDialogFragment implements SliderInputWidget.SliderUIEvents, SliderInputWidget.SliderTextInputUIEvents, SliderInputWidget.SliderFormatEvents {
    public static final String TAG = "InformaRateTableDialogFragment";

    public static final String ARG_SETTING_ID = "com.mibevex.fragments.InformaRateTableDialogFragment.settingId";
    public static final String ARG_CREDIT_SCORE_LIST = "com.mibevex.fragments.InformaRateTableDialogFragment.creditScoreList";

    private TableLayout mTable = null;
    private TextView mTableTitleScore = null;
    private TextView mTableTitleApr = null;
    private TextView mTableTitleMonthlyPayment = null;

    private TextView mTableTitleScore1 = null;
    private TextView mTableTitleApr1 = null;
    private TextView mTableTitleMonthlyPayment1 = null;
    private TextView mInputTitle = null;
    private ImageView mInputHelp = null;

    private SliderInputWidget mPrincipalInput = null;
    private PreferenceDisplayWidget mTypeInput = null;

    private TextView mFootnote = null;
    private AlertDialog loanDialog = null;

    private boolean isUpdatingTable = false;
    private boolean isUpdatingStateDisplayed = false;
    private Float currentPrincipal = null;
    private String currentLoanName = null;
    private Float cachedPrincipal = null;
    private String cachedLoanName = null;
    private Float roundVal = null;
    private Button saveButton;
    private Button cancelButton;
    private DialogInterface.OnDismissListener dismissListener = null;

    /**
     * Lock used when reading and updating the members: isUpdatingTable,
     * isUpdatingStateDisplayed, currentLoanName, cachedLoanName,
     * currentPrincipal, and cachedPrincipal.
     */
    private final Object updateSemaphore = new Object();

    /**
     * Lock used when creating the loan selection dialog.
     */
    private final Object loanDialogSemaphore = new Object();

    /**
     * Create a new instance of the dialog.
     *
     * @param settingId The informa setting type we want to load.
     * @param scoreListIds The credit score list for the currently selected score values.
     * @param dismissListener Listener notified when this dialog is dismissed.
     *
     * @return A new instance of this dialog class.
     */
    public static InformaRateTableDialogFragment newInstance(String settingId, ArrayList<Integer> scoreListIds, DialogInterface.OnDismissListener dismissListener) {
        InformaRateTableDialogFragment fragDialog = new InformaRateTableDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_SETTING_ID, settingId);
        args.putIntegerArrayList(ARG_CREDIT_SCORE_LIST, scoreListIds);
        fragDialog.setArguments(args);

        // The listener is held in a field, not in the arguments bundle, so only this instance
        // holds it.
        fragDialog.setDismissListener(dismissListener);

        return fragDialog;
    }

    /**
     * Display a list of supported loan types (and their associated values) and let
     * the user select which one to use during informa estimations.
     */
    protected synchronized void displayLoanSelector() {
        Log.v(TAG, "displayLoanSelector()");

        // Move focus to the loan type input.
        mTypeInput.requestFocus();

        String settingId = getArguments().getString(ARG_SETTING_ID);

        // Get a filtered list of loan options/types, based on the setting type we are trying to use.
        new ListPreferenceDialogFragmentCompat();
        InformaResponse informaResp = StaticDataLoadingService.instance().getInformaRates();
        ArrayList<LoanType> choices;
        // Loan types are matched on their type string. Any other setting id gives an empty list
        // and a dialog with no items.
        if (Constants.INFORMA_SETTING_AUTO.equals(settingId)) {
            choices = informaResp.getLoanTypes().stream().filter(loanType -> "Auto".equals(loanType.getType())).collect(Collectors.toCollection(ArrayList::new));
        } else if (Constants.INFORMA_SETTING_MORTGAGE.equals(settingId)) {
            choices = informaResp.getLoanTypes().stream().filter(loanType -> "Mtg".equals(loanType.getType())).collect(Collectors.toCollection(ArrayList::new));
        } else {
            choices = new ArrayList<>();
        }

        // Pull out the relevant data for display into a dialog.
        int selectedItem = 0;
        // items is parallel to choices, so the index the dialog reports maps directly back into
        // choices.
        String[] items = new String[choices.size()];
        for( int index=0; index < choices.size(); index++) {
            String loanName = choices.get(index).getLoanName();

            // While reading through the list, also try to pick out the currently
            // selected item to pre-select in the list.
            if (currentLoanName.equals(loanName)) {
                selectedItem = index;
            }

            items[index] = choices.get(index).getPickerLabel();
        }

        // Build a dialog to let the user choose from the loan list.
        AlertDialog.Builder loanBuilder = new AlertDialog.Builder(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        loanBuilder.setTitle(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_loanDialog_title));
        loanBuilder.setSingleChoiceItems(items, selectedItem, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Log.v(TAG, "loan select: item chosen triggered");
                // Picking an item also dismisses the list, and the dismiss listener then requests
                // another update with null arguments. A choice therefore yields two requests. The
                // second resolves to the values just rendered, or is cached if a render is still
                // running.
                loanChoiceAction(choices.get(which).getLoanName());
            }
        });
        loanBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.v(TAG, "loan select: dismiss listener triggered.");
                loanDialogDismiss(null);
            }
        });
        loanBuilder.setNegativeButton(DynamicResourceUtils.getString(getResources(),AppResources.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // Create the loan types dialog.
        synchronized (loanDialogSemaphore) {
            if (loanDialog != null) {
                // A double tap occurred. If we don't check this,
                // two dialogs are displayed to the user.
                Log.v(TAG, "attempt to display loan dialog when it already exists.");
                return;
            }

            // The reference is cleared in loanChoiceAction and loanDialogDismiss, which lets the
            // selector be opened again.
            loanDialog = loanBuilder.create();
        }

        // Update the slider to make it clear that we want the updated values
        setUpdatingDisplay();

        // Display the loan types dialog.
        loanDialog.show();
    }

    /**
     * Finish the update of a table to the UI: either store the rendered values as
     * current ones, or restart the rendering when cached data arrived in the meantime.
     *
     * @param loanName The loan name of the table whose render was completed.
     * @param principal The principal value of the table whose render was completed.
     */
    protected void finishTableUpdate(String loanName, Float principal) {
        boolean startRefresh = false;
        String tableLoanName = null;
        Float tablePrincipal = null;

        synchronized (updateSemaphore) {
            // Both cached fields null means no request arrived during this render, so the rendered
            // values become the current ones.
            if (this.cachedLoanName == null && this.cachedPrincipal == null) {
                // No cached data, so just finish displaying the
                // rendered data values.
                Log.v(TAG, "finished updating rate table");
                this.isUpdatingStateDisplayed = false;
                this.isUpdatingTable = false;
                this.currentPrincipal = principal;
                this.currentLoanName = loanName;
            } else {
                // Cached data was found, set up to update with new data.
                startRefresh = true;
                this.currentPrincipal = principal;
                this.currentLoanName = loanName;

                // Either cached value may still be null.
                tableLoanName = this.cachedLoanName != null ? this.cachedLoanName : null;
                // The cache is cleared inside the lock so the replay's fallback cannot pick these
                // values up again. The next finish then sees an empty cache unless a newer request
                // arrived during the replay.
                this.cachedLoanName = null;

                tablePrincipal = this.cachedPrincipal != null ? this.cachedPrincipal : null;
                this.cachedPrincipal = null;

                Log.v(TAG, String.format("found cached data, refresh rate table (%s, %.0f)", tableLoanName, tablePrincipal));

                // The isUpdatingTable is left alone (still in updating mode), but
                // the state needs to be displayed as finished, so it can be
                // updated for the next pass.
                this.isUpdatingStateDisplayed = false;
            }
        }

        // Follow-up work runs after the lock is released, because it re-enters requestTableUpdate
        // and renders the table.
        if (startRefresh) {
            setUpdatingDisplay();
            // forceUpdate must be true here because isUpdatingTable was left set above. Without it
            // the replay would only be cached again and never rendered. Each replay nests one more
            // render call on the stack until the cache is found empty.
            requestTableUpdate(tableLoanName, tablePrincipal, true);
        } else {
            // Only update the input display if we won't be requesting another table update.
            updateInputDisplay(loanName, principal);
        }

    }

    /**
     * Turn a value from the slider (float number) into a string.
     *
     * @param value The float from the slider.
     * @return A text form of the slider value.
     */
    @Override
    public CharSequence formatSliderValue(float value) {
        // intValue truncates toward zero before formatting, so 24999.9 is shown as 24999.
        String formattedValue = MibeVexUtils.displayNumberFormat(
                new Float(value).intValue(),
                DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_principal_valueFormat)
        );

        return DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_principal_valueDisplay, formattedValue);
    }

    /**
     * In this case convert a value from the slider into a plain (no thousands separator)
     * formatted string that can be seamlessly transmitted back to the slider
     * (via retrieveSliderValueFromInput()) for rounding and bounds correction.
     *
     * @param value The value to return
     * @return The value to return to the user's input display (if the one provided is deemed incorrect).
     */
    @Override
    public CharSequence formatSliderValueForInput(CharSequence value) {
        String numDisplay = value.toString();
        CharSequence returnVal;

        if (!TextUtils.isEmpty(numDisplay)) {
            // Everything except digits and dots is stripped, so "$25,000" becomes "25000".
            String valueOnly = numDisplay.replaceAll("[^0-9.]", "");

            if (!TextUtils.isEmpty(valueOnly)) {
                try {
                    returnVal = Integer.toString(Float.valueOf(valueOnly).intValue());
                } catch (NumberFormatException e) {
                    returnVal = ""+roundUserInput(mPrincipalInput.getCurrentValue());
                }
            } else {
                // If nothing is left after stripping, the input falls back to the slider's current
                // value, rounded.
                returnVal = ""+roundUserInput(mPrincipalInput.getCurrentValue());
            }
        } else {
            returnVal = ""+roundUserInput(mPrincipalInput.getCurrentValue());
        }

        return returnVal;
    }

    @Override
    public String getDialogTitle() {
        return DynamicResourceUtils.getString(getResources(),AppResources.string.title_informaRateTable);
    }

    @Override
    public EventTracking getEventTrackingDetails() {
        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(pageNameForTracking());
        eventTracking.setEventObjName(eventTracking.getPageName());
        return eventTracking;
    }

    @Override
    public int getLayoutResId() {
        return AppResources.layout.fragment_informa_rate_table;
    }

    /**
     * Get and/or set the numerical value used for rounding the value from the
     * input slider (target resource: "informa_ratetable_input_principal_roundVal").
     *
     * @return The value to use for rounding the value from the informa slider.
     */
    protected float getRoundVal() {
        if (roundVal == null) {
            // The round value is parsed from a string resource once and kept for the fragment's
            // lifetime. Float.valueOf throws NumberFormatException if the resource is not numeric.
            roundVal = Float.valueOf(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_ratetable_input_principal_roundVal));
        }
        return roundVal.floatValue();
    }

    /**
     * Load the informa loan settings and update the data
     * internally (principal and loan name).
     */
    protected void loadLoanSetting() {
        Log.v(TAG, "loadLoanSetting()");

        String settingId = getArguments().getString(ARG_SETTING_ID);
        LoanSetting loanSetting = InformaService.loadInformaLoanSetting(getContext(), settingId);

        // The stored principal is kept as a Float so that null can mean "not provided" in update
        // requests.
        this.currentPrincipal = new Float(loanSetting.getPrincipal());
        this.currentLoanName = loanSetting.getLoan_name();
    }

    /**
     * Action to be performed when the user selects an item from the loan list.
     * Dismisses the dialog. Also, call a rate table update to correct for selections.
     *
     * @param loanName The loan name chosen from the list.
     */
    protected void loanChoiceAction(String loanName) {
        Log.v(TAG, String.format("loan select: loan choice selected. call for rate table update. (%s, null)", loanName));
        requestTableUpdate(loanName, null, false);
        // The reference is cleared here as well as in the dismiss path. Whichever runs first
        // leaves the other path with nothing to clear.
        if (loanDialog != null) {
            Log.v(TAG, "loan select: on choice, trigger dismiss on dialog object");
            loanDialog.dismiss();
            loanDialog = null;
        }
        EventTracking eventTracking = getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", Constants.EventName.InformaRateTableLoanSelection.getName(), com.mibevex.services.informa.InformaService.getLoanNameForTracking(getContext(), loanName)));
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    /**
     * Action to be performed when the user dismisses the loan list. This will cause a
     * data update, and removal of the reference to the dialog. This method should be
     * safe to call whether or not the dialog is displayed. Also, call a rate table
     * update to correct for selections.
     *
     * @param loanName The loan name chosen from the list. This will be null when the
     *                 dialog is dismissed.
     */
    protected void loanDialogDismiss(String loanName) {
        if (loanDialog != null) {
            Log.v(TAG, "loan select: on dismiss, remove dialog reference");
            loanDialog = null;
        }
        Log.v(TAG, "loan select: dialog dismissed. call for rate table update. (null, null)");
        requestTableUpdate(null, null, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pull up the dialog's UI view, title bar, etc.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.mTable = view.findViewById(AppResources.id.table);
        this.mTableTitleScore = view.findViewById(AppResources.id.table_title_score);
        TextHelper.setSmallHeading(mTableTitleScore);
        // These title views are hidden from accessibility, while the views with the "1" suffix are
        // marked as headings.
        this.mTableTitleScore.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.mTableTitleApr = view.findViewById(AppResources.id.table_title_apr);
        TextHelper.setSmallHeading(mTableTitleApr);
        this.mTableTitleApr.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.mTableTitleMonthlyPayment = view.findViewById(AppResources.id.table_title_monthlyPayment);
        TextHelper.setSmallHeading(mTableTitleMonthlyPayment);
        this.mTableTitleMonthlyPayment.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

        this.mTableTitleScore1 = view.findViewById(AppResources.id.table_title_score1);
        TextHelper.setSmallHeading(mTableTitleScore1);
        TextHelper.setAccessibilityHeading(mTableTitleScore1);

        this.mTableTitleApr1 = view.findViewById(AppResources.id.table_title_apr1);
        TextHelper.setSmallHeading(mTableTitleApr1);
        // Spoken label for the APR header.
        mTableTitleApr1.setContentDescription(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_apr));
        TextHelper.setAccessibilityHeading(mTableTitleApr1);

        this.mTableTitleMonthlyPayment1 = view.findViewById(AppResources.id.table_title_monthlyPayment1);
        TextHelper.setSmallHeading(mTableTitleMonthlyPayment1);
        TextHelper.setAccessibilityHeading(mTableTitleMonthlyPayment1);

        this.mInputTitle = view.findViewById(AppResources.id.input_title);
        TextHelper.setMediumHeading(mInputTitle);
        TextHelper.setAccessibilityHeading(mInputTitle);

        this.mInputHelp = view.findViewById(AppResources.id.input_help);
        mInputHelp.setVisibility(View.GONE);

        this.mFootnote = view.findViewById(AppResources.id.footnote);

        String settingId = getArguments().getString(ARG_SETTING_ID);
        if (Constants.INFORMA_SETTING_MORTGAGE.equals(settingId)) {
            this.mInputTitle.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_title_mortgage));
        } else if (Constants.INFORMA_SETTING_AUTO.equals(settingId)) {
            this.mInputTitle.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_title_auto));
        }


        // The help label is built from the title text, so the title must be set above first.
        this.mInputHelp.setContentDescription(TextHelper.getAccessibilityHelpLabel(mInputTitle.getText().toString()));
        this.mInputHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelp();
            }
        });
        this.mTableTitleScore1.setText(Html.fromHtml(MibeVexUtils.supRegStyling(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_header_score))));
        this.mTableTitleApr1.setText(Html.fromHtml(MibeVexUtils.addSup1ToString(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_header_apr))));
        this.mTableTitleMonthlyPayment.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_header_monthlyPayment1));
        this.mTableTitleMonthlyPayment1.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_header_monthlyPayment2));
        // Spoken label combining both monthly payment header lines.
        mTableTitleMonthlyPayment1.setContentDescription(String.format(
                "%s %s",
                DynamicResourceUtils.getString(getResources(), AppResources.string.informa_rateTable_header_monthlyPayment1),
                DynamicResourceUtils.getString(getResources(), AppResources.string.informa_rateTable_header_monthlyPayment2)
        ));


        this.mPrincipalInput = view.findViewById(AppResources.id.pricipalSliderInput);
        this.mPrincipalInput.setName(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_principal_title));
        this.mPrincipalInput.setSliderFormatListener(this);
        this.mPrincipalInput.setSliderUIEvents(this);
        this.mPrincipalInput.setSliderTextInputUIEvents(this);
        EventTracking lastEvent = getEventTrackingDetails();
        lastEvent.setEventObjName(String.format("%s.%s", lastEvent.getEventObjName(), Constants.EventName.InformaRateTableSlider.getName()));
        this.mPrincipalInput.setEventTrackingBase(lastEvent);

        this.mTypeInput = view.findViewById(AppResources.id.loanTypeListInput);
        this.mTypeInput.setTitle(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_loan_title));
        this.mTypeInput.setIcon(getResources().getDrawable(AppResources.drawable.ic_expand));
        // Accessibility label for the expand icon.
        this.mTypeInput.getIcon().setContentDescription(String.format("%s, %s", DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_loan_title), "expand"));
        this.mTypeInput.getIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayLoanSelector();
            }
        });
        this.mTypeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayLoanSelector();
            }
        });
        this.saveButton = view.findViewById(AppResources.id.saveButton);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting is saved before dismissing, so the dismiss listener sees the saved
                // values.
                saveLoanSetting();
                InformaRateTableDialogFragment.this.dismiss();
            }
        });
        this.cancelButton = view.findViewById(AppResources.id.cancelButton);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformaRateTableDialogFragment.this.dismiss();
            }
        });

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        Log.v(TAG, "onDismiss");
        super.onDismiss(dialog);

        // A null listener is skipped, and the base dismissal still runs.
        if (this.dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Called when the user finished moving the slider; requests a rate table
     * update with the new principal.
     *
     * @param value The slider value after the move.
     */
    @Override
    public void onSliderEndUpdate(float value) {
        Log.v(TAG, String.format("onSliderEndUpdate. call for rate table update. (null, %.0f)", currentPrincipal));
        requestTableUpdate(null, value, false);
    }

    /**
     * (see {@link com.mibevex.widget.SliderInputWidget.SliderUIEvents#onSliderIsUpdating(float)}
     *
     * Performs a rounding operation while the user is in the middle of
     * dragging the slider.
     *
     * @param value The value to correct, and return as corrected data.
     * @return The value to use when rendering data to the view.
     */
    @Override
    public float onSliderIsUpdating(float value) {
        // Update the slider to make it clear that we want the updated values.
        setUpdatingDisplay();

        return roundUserInput(value);
    }

    /**
     * (see {@link com.mibevex.widget.SliderInputWidget.SliderTextInputUIEvents#onSliderTextInputEndUpdate(float)}
     *
     * Called when the user finished typing a value; requests a rate table
     * update with the new principal.
     *
     * @param value The value entered via the input display.
     */
    @Override
    public void onSliderTextInputEndUpdate(float value) {
        Log.v(TAG, String.format("onSliderTextInputEndUpdate. call for rate table update. (null, %.0f)", currentPrincipal));
        requestTableUpdate(null, value, false);
    }

    /**
     * Called while the user is typing a value into the input display.
     */
    @Override
    public void onSliderTextInputIsUpdating() {
        // Update the slider to make it clear that we want the updated values.
        setUpdatingDisplay();
    }

    /**
     * Occurs on the dialog returning to the screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        // The saved setting is reloaded on every start and replaces the in-memory current values.
        // Unsaved changes from before the fragment stopped are not kept.
        loadLoanSetting();

        // Update the slider to make it clear that we want the updated values.
        setUpdatingDisplay();

        Log.v(TAG, String.format("onResume. call for rate table update. (%s, %.0f)", currentLoanName, currentPrincipal));
        // This first request establishes the current values that later null-argument requests fall
        // back to.
        requestTableUpdate(currentLoanName, currentPrincipal, false);
    }

    /**
     * Page name used for event tracking.
     *
     * @return The tracking page name of this dialog.
     */
    @Override
    public String pageNameForTracking () {
        return Constants.EventName.InformaRateTable.getName();
    }

    /**
     * Request a re-render of the rate table data (based on the loan type and desired principal).
     *
     * @param loanName (OPTIONAL) The name of the loan type.
     * @param principal (OPTIONAL) The principal amount of the loan to be displayed.
     * @param forceUpdate If true, the render is started even while a table update is in
     *                    progress. This allows calling the render method during the
     *                    "finished updating" callback.
     */
    protected void requestTableUpdate(String loanName, Float principal, boolean forceUpdate) {
        String dataLoan = null;
        Float dataPrinciple = null;
        boolean isUpdateNeeded = false;

        synchronized (updateSemaphore) {
            // While a render is running and the update is not forced, only the non-null arguments
            // are cached, each into its own field. Later requests overwrite earlier ones field by
            // field, so a loan name from one request and a principal from another are replayed
            // together. For example, a loan choice followed by a slider move to 25000 replays as
            // (that loan, 25000).
            if (this.isUpdatingTable && !forceUpdate) {
                // The table is busy rendering.
                // Use cache if new data is provided to render later.
                if (this.isUpdatingTable) {
                    if (loanName != null) {
                        this.cachedLoanName = loanName;
                    }
                    if (principal != null) {
                        this.cachedPrincipal = principal;
                    }
                }
            } else {
                // A null argument means "keep what we have". It resolves to a pending cached value
                // first, then the last rendered value.
                if (loanName == null) {
                    // Always use the freshest cached data when restarting.
                    loanName = this.cachedLoanName != null ? this.cachedLoanName : this.currentLoanName;
                }
                if (principal == null) {
                    // Always use the freshest cached data when restarting.
                    principal = this.cachedPrincipal != null ? this.cachedPrincipal : this.currentPrincipal;
                }

                dataLoan = loanName;
                dataPrinciple = principal;

                isUpdateNeeded = true;
                // The busy flag is set inside the same lock as the check, so a second caller sees
                // the table as busy before this render starts. The render itself runs after the
                // lock is released.
                this.isUpdatingTable = true;
            }
        }

        if (isUpdateNeeded) {
            updateRateTable(dataLoan, dataPrinciple);
        }
    }

    /**
     * (see {@link com.mibevex.widget.SliderInputWidget.SliderFormatEvents#retrieveSliderValueFromInput(CharSequence)}
     *
     * Use this event to clean up the value if the returned data calls for it.
     *
     * @param value The value typed into the input display.
     * @return The rounded slider value parsed from the input.
     */
    @Override
    public float retrieveSliderValueFromInput(CharSequence value) {
        String numDisplay = value.toString();

        // Empty text falls back to the slider's current value before parsing and rounding.
        if (TextUtils.isEmpty(numDisplay)) {
            numDisplay = Float.toString(mPrincipalInput.getCurrentValue());
        }

        String valueOnly = numDisplay.replaceAll("[^0-9.]", "");
        try {
            return roundUserInput(Float.valueOf(valueOnly));
        } catch (NumberFormatException e) {
            return roundUserInput(mPrincipalInput.getCurrentValue());
        }
    }

    /**
     * Round the value coming from the user input to the nearest multiple of the round value.
     *
     * @param value The input value to round.
     *
     * @return The rounded value.
     */
    protected float roundUserInput(float value) {
        float divVal = getRoundVal();
        // Math.round on a float rounds half up to an int. With a round value of 1000, 24499
        // becomes 24.499, then 24, then 24000, while 24500 becomes 24.5, then 25, then 25000. A
        // round value of zero yields 0 for every input.
        float fixedPrinciple = Math.round((value / divVal)) * divVal;

        return fixedPrinciple;
    }

    /**
     * Take the currently selected data values and save them as the loan setting
     * for this setting type.
     */
    protected void saveLoanSetting() {
        Log.v(TAG, "saveLoanSetting()");

        String settingId = getArguments().getString(ARG_SETTING_ID);
        // The stored setting is loaded first so that fields not set below keep their saved values.
        LoanSetting loanSetting = InformaService.loadInformaLoanSetting(getContext(), settingId);

        // A cached value is a request that arrived during a render and has not been drawn yet. It
        // is preferred over the current value so the user's latest input is what gets saved.
        if (this.cachedPrincipal != null) {
            loanSetting.setPrincipal(this.cachedPrincipal.intValue());
        } else {
            loanSetting.setPrincipal(this.currentPrincipal.intValue());
        }
        if (this.cachedLoanName != null) {
            loanSetting.setLoan_name(this.cachedLoanName);
        } else {
            loanSetting.setLoan_name(this.currentLoanName);
        }

        InformaResponse informaResp = StaticDataLoadingService.instance().getInformaRates();
        LoanType finalLoanConditions = InformaService.getLoan(informaResp, loanSetting.getLoan_name());

        // An unknown loan name aborts the save, and no tracking event is published.
        if (finalLoanConditions == null) {
            // Loan name not found in the informa data; nothing is saved.
            return;
        }

        // Check for out of bounds, and reset to a default if needed.
        if (finalLoanConditions.getMinValue() > loanSetting.getPrincipal() || loanSetting.getPrincipal() > finalLoanConditions.getMaxValue()) {
            // The principal value is out of range for the chosen loan. Use the default value instead.
            loanSetting.setPrincipal(finalLoanConditions.getDefaultValue());
        }

        // Save the setting.
        com.mibevex.services.informa.InformaService.saveInformaLoanSetting(getArguments().getString(ARG_SETTING_ID), loanSetting);

        EventTracking lastEvent = getEventTrackingDetails();
        lastEvent.setEventType(Constants.EventTypes.click.name());
        lastEvent.setEventObjName(lastEvent.getEventObjName() + String.format(".%s", Constants.EventName.SAVE));
        MibeVexUtils.publishEventTracking(lastEvent);
    }

    /**
     * Set the listener notified when this dialog is dismissed.
     * @param listener The dismiss listener, may be null.
     */
    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Hook for marking the displayed values as being updated; currently only logs.
     */
    protected void setUpdatingDisplay() {
        Log.v(TAG, "setUpdatingDisplay");
    }

    /**
     * Perform an action to display help textual information.
     */
    public void showHelp() {
        // Setting ids other than mortgage and auto use an empty suffix for the help lookup and for
        // the tracking name.
        String suffix = "";

        String settingId = getArguments().getString(ARG_SETTING_ID);
        if (Constants.INFORMA_SETTING_MORTGAGE.equals(settingId)) {
            suffix = "mortgage-table";
        } else if (Constants.INFORMA_SETTING_AUTO.equals(settingId)) {
            suffix = "auto-table";
        }

        Help help = StaticDataLoadingService.instance().getGeneralHelp("informa.rate",suffix);
        EventTracking helpEventTracking = getEventTrackingDetails();
        helpEventTracking.setEventType(Constants.EventTypes.click.name());
        helpEventTracking.setEventObjName(String.format("%s.%s.%s", helpEventTracking.getPageName(), suffix, Constants.EventName.HELP.getName()));
        MibeVexUtils.publishEventTracking(helpEventTracking);
        MibeVexUtils.showHelpDialog(getContext(), help, getEventTrackingDetails());
    }

    /**
     * Update the input display components based on the current/desired data point being
     * set during the last requested rendering.
     *
     * @param loanName The loan name to be rendered.
     * @param principal The principal value to be rendered.
     */
    protected void updateInputDisplay(@NonNull String loanName, @NonNull Float principal) {
        Log.v(TAG, String.format("updateInputDisplay(%s, %.0f)", loanName, principal));
        InformaResponse informaResp = StaticDataLoadingService.instance().getInformaRates();
        LoanType sourceLoanType = InformaService.getLoan(informaResp, loanName);
        // An unknown loan name leaves all input views unchanged.
        if (sourceLoanType == null) {
            return;
        }

        // Update the loan display title.
        this.mTypeInput.setSummary(InformaService.getLoanNameDisplay(getContext(), loanName));

        // Update the slider's maximum/minimum value bounds.
        this.mPrincipalInput.setBounds(sourceLoanType.getMinValue(), sourceLoanType.getMaxValue());

        // Set the slider value.
        this.mPrincipalInput.setValue(principal);

        // Update the slider's name.
        String input = "";
        String settingId = getArguments().getString(ARG_SETTING_ID);
        if (Constants.INFORMA_SETTING_MORTGAGE.equals(settingId)) {
            input = DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_heading);
        } else if (Constants.INFORMA_SETTING_AUTO.equals(settingId)) {
            input = DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_input_heading);
        }
        this.mPrincipalInput.setName(input);

        // Update the footnote.
        mFootnote.setText(Html.fromHtml(sourceLoanType.getFooterWithPrepended1()));
        TextHelper.setFootNoteText(mFootnote);
    }

    /**
     * Actual logic involved in updating the table.
     *
     * @param loanName The name of the loan to filter on.
     * @param principal The principal value to process for informa values.
     */
    protected void updateRateTable(String loanName, Float principal) {
        Log.v(TAG, String.format("requestTableUpdate (%s, %.0f)", loanName, principal));

        InformaResponse informaResp = StaticDataLoadingService.instance().getInformaRates();
        LoanType sourceLoanType = InformaService.getLoan(informaResp, loanName);
        if (sourceLoanType == null) {
            Log.e(TAG, String.format("Unable to retrieve loan from InformaService.getLoan(). loanName=%s", loanName));
            synchronized (updateSemaphore) {
                this.isUpdatingTable = false;
                this.isUpdatingStateDisplayed = false;
            }
            return;
        }

        // Check for out of bounds, and reset to a default if needed.
        if (!(sourceLoanType.getMinValue() <= principal && principal <= sourceLoanType.getMaxValue())) {
            Log.v(TAG, String.format("principal out of bounds. correct %.0f=>%d", principal, sourceLoanType.getDefaultValue()));
            // The principal value is out of range for the chosen loan. Use the default value instead.
            principal = (float)sourceLoanType.getDefaultValue();
        }

        // The input display gets the corrected principal, so the slider never receives a value
        // outside the new loan's bounds.
        updateInputDisplay(loanName, principal);

        // Render new table data.
        sourceLoanType = InformaService.processInformaData(getContext(), StaticDataLoadingService.instance().getInformaRates(), loanName, principal.intValue());
        if (sourceLoanType == null) {
            Log.e(TAG, String.format("Unable to retrieve loan from InformaService.processInformaData(). loanName=%s, principal=%s", loanName, principal.toString()));
            synchronized (updateSemaphore) {
                this.isUpdatingTable = false;
                this.isUpdatingStateDisplayed = false;
            }
            return;
        }


        // Get the score associated with the existing scores.
        int indexScore = InformaService.getScoreFromList(getArguments().getIntegerArrayList(ARG_CREDIT_SCORE_LIST));


        // Table children 0 to 2 are never touched by this loop. Band rows start at child index 3,
        // and index tracks the child that receives the next band.
        final int DATA_INIT_ROW = 3;
        boolean dataFound = false;
        int index = DATA_INIT_ROW;
        for (RateBand band : sourceLoanType.getUsRateBands()) {
            TableRow row;
            // Rows left from an earlier render are reused in place. A new row is inflated only
            // when the table has fewer children than needed.
            if (index < mTable.getChildCount()) {
                row = (TableRow)mTable.getChildAt(index);
            } else {
                // Create a new table row UI.
                row = (TableRow)getLayoutInflater().inflate(AppResources.layout.fragment_informa_rate_table_row, null);
                mTable.addView(row);
            }

            TextView scoreUI = row.findViewById(AppResources.id.table_band_score);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, scoreUI);
            TextView aprUI = row.findViewById(AppResources.id.table_band_apr);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, aprUI);
            TextView monthlyPaymentUI = row.findViewById(AppResources.id.table_band_monthlyPayment);
            TextHelper.setPrimaryText(TextHelper.Style.SECONDARY, monthlyPaymentUI);

            if (scoreUI != null) {
                scoreUI.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_scoreDisplay, Integer.toString(band.getStartingScore())));
            }
            if (aprUI != null) {
                aprUI.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_aprDisplay, band.getRate()));
            }
            if (monthlyPaymentUI != null) {
                String principalValue = MibeVexUtils.displayNumberFormat(
                        band.getMonthlyPayment(),
                        DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_monthlyPayment_decimalFormat)
                );
                monthlyPaymentUI.setText(DynamicResourceUtils.getString(getResources(),AppResources.string.informa_rateTable_monthlyPayment_value, principalValue));
            }

            // Only the first band in list order whose starting score is at or below the user's
            // score is highlighted. dataFound keeps later qualifying bands plain. When no band
            // qualifies, no row is highlighted.
            if (!dataFound && band.getStartingScore() <= indexScore) {
                // Highlight the first band whose starting score the user's score reaches.
                row.setBackgroundColor(getActivity().getColor(AppResources.color.bck_highlight));
                // Set text views to bold.
                TextHelper.setBoldBody(scoreUI);
                TextHelper.setBoldBody(aprUI);
                TextHelper.setBoldBody(monthlyPaymentUI);
                String textAprToAnnounce = DynamicResourceUtils.getString(getResources(), AppResources.string.informa_rateTable_aprDisplay, band.getRate());
                String textPaymentToAnnounce = DynamicResourceUtils.getString(getResources(), AppResources.string.informa_rateTable_monthlyPayment_value, MibeVexUtils.displayNumberFormat(
                        band.getMonthlyPayment(),
                        DynamicResourceUtils.getString(getResources(), AppResources.string.informa_rateTable_monthlyPayment_decimalFormat)
                ));
                String totalTextToAnnounce = String.format(DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_apr_amount_annocement), textAprToAnnounce, textPaymentToAnnounce);
                AccessibilityManager accessibilityManager = (AccessibilityManager) requireActivity().getApplicationContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
                // The announcement is sent only while an accessibility service is enabled.
                // Otherwise the event would have no listener.
                if (accessibilityManager.isEnabled()) {
                    // emulate announcement
                    final AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
                    event.getText().add(totalTextToAnnounce);
                    accessibilityManager.sendAccessibilityEvent(event);
                }

                String scoreRangeSelectedDescription = String.format(
                        DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_informa_score_range_selected),
                        scoreUI.getText()
                );
                scoreUI.setContentDescription(scoreRangeSelectedDescription);
                dataFound = true;
            } else {
                // Reused rows may carry the highlight from a previous render, so the background is
                // reset explicitly.
                row.setBackgroundColor(Color.TRANSPARENT);

                // Spoken label of non selected rows is their plain text.
                scoreUI.setContentDescription(scoreUI.getText());
            }

            ++index;
        }

        // If the table is smaller than the previous data size, makes sure to remove old rows.
        int totalColsInData = mTable.getChildCount() - DATA_INIT_ROW;
        // Removing at a fixed index works because each removal shifts later children down. For
        // example, 8 children (5 band rows) followed by 3 new bands leaves index at 6, and
        // children 6 and 7 are removed.
        if (totalColsInData > sourceLoanType.getUsRateBands().size()) {
            while(index < mTable.getChildCount()) {
                mTable.removeViewAt(index);
            }
        }

        // Finish the update (set any changes that occurred while, update display to use data, etc).
        finishTableUpdate(loanName, principal);
    }
}
