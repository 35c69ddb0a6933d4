/*
 * Builds a screen for one score type by parsing the score-group JSON from its arguments and
 * attaching child fragments in order: the score donuts, the score history graph, an optional rate
 * summary, a footnote, an optional inline promotion and, on mortgage pages, a simulator card that
 * appears only after a user-experiment request comes back with a matching variation. The fragment
 * acts as listener for its children. Donut taps open ScoreDetailsActivity with a shared-element
 * transition. Rate-summary taps open a single rate table dialog, or the help dialog. Graph expand
 * and resize events are animated here and passed on to an optional parent listener.
 */
package com.mibevex.fragments;

import android.app.ActivityOptions;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.BaseActivity;
import com.mibevex.activity.ScoreDetailsActivity;
import com.mibevex.adapters.CardClickListener;
import com.mibevex.cardItems.ScoreItem;
import com.mibevex.cardItems.ScoreItemGroups;
import com.mibevex.extras.Bureau;
import com.mibevex.extras.ScoreHistoryData;
import com.mibevex.extras.ScoreItemClickListener;
import com.mibevex.fragments.promotion.PromotionInLineDialogFragment;
import com.mibevex.network.MibeVexRequest;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.pojo.experiment.Experiment;
import com.mibevex.pojo.experiment.Variation;
import com.mibevex.pojo.generalhelp.Help;
import com.mibevex.pojo.productproperties.ProductProperty;
import com.mibevex.pojo.promotion.Promotion;
import com.mibevex.services.LoadingInterface;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.services.promotion.PromotionService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.ConsumeGesturesFrameLayout;
import com.mibevex.widget.DonutProgress;
import com.mibevex.widget.timeline.ScoreHistoryGraph;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Other Score Versions.
 */
public class OtherScoreVersionFragment extends BaseFragment implements ScoreItemClickListener, InformaRateSummaryFragment.InformaRateSummaryEventsListener, ScoreHistoryGraphFragment.SHGEvents, LoadingInterface {

    public static final  String TAG = "OtherScoreVersionFragment";

    /**
     * Keys for the arguments Bundle written by newInstance and read back throughout this class.
     * ARG_SHG_EXPANDED_DEFAULT is also rewritten by setSHGExpandState, so a recreated fragment
     * starts with the graph in its last state.
     */
    public static final String ARG_OSV_TYPE = "com.mibevex.fragments.OtherScoreVersionFragment.osvType";
    public static final String ARG_PAGE_OSV_TYPE = "com.mibevex.fragments.OtherScoreVersionFragment.pagOsvType";
    public static final String ARG_SCORE_ITEM_GROUPS_DATA = "com.mibevex.fragments.OtherScoreVersionFragment.scoreItemGroups";
    public static final String ARG_INFORMA_SETTING = "com.mibevex.fragments.OtherScoreVersionFragment.informaAetting";
    public static final String ARG_SHG_EXPANDED_DEFAULT = "com.mibevex.fragments.OtherScoreVersionFragment.isShgExpandedDefault";

    /**
     * Tag values matched in donutClicked and passed on as the "donutTagNumber" extra. Any tag
     * other than EFX_DONUT or TU_DONUT falls into the EXP_DONUT branch.
     */
    private static final int EFX_DONUT = 0;
    private static final int TU_DONUT = 1;
    private static final int EXP_DONUT = 2;

    private View mLayout = null;
    /**
     * Set in onCreateView from ARG_SCORE_ITEM_GROUPS_DATA. getScoreList and the click handlers
     * read it, so they rely on the view having been created first.
     */
    private ScoreItemGroups mScoreItemGroups = null;
    private ScoreHistoryData mScoreHistoryData = null;

    private View mSummaryHolder = null;

    /**
     * Kept so setSHGExpandState can drive the graph later. It stays null until onCreateView runs,
     * and until then setSHGExpandState does nothing.
     */
    private ScoreHistoryGraphFragment mScoreHistoryGraphFragment = null;
    private boolean isShgExpanded = false;

    /**
     * Only assigned when the layout has a rate summary card and a rate setting was passed in;
     * rateTableUpdated checks it for null.
     */
    private InformaRateSummaryFragment mInformaSummary = null;
    /**
     * Non-null while a rate table dialog is open. showRateTable uses it to avoid opening a second
     * dialog, and the dismiss callback clears it through rateTableUpdated.
     */
    private InformaRateTableDialogFragment mRateTableDialog = null;
    private FootNoteFragment mFootNoteFragment = null;


    private ConsumeGesturesFrameLayout mScoreHistoryGraphWrapper = null;
    private ScoreHistoryGraph mScoreHistoryGraph = null;
    private CardView mShgCard = null;
    private ConstraintLayout mShgCardContent = null;
    private TextView mShgTitle = null;
    private View mShgSizeToggle = null;
    private TextView mShgSizeToggleText = null;
    /**
     * Optional parent receiver for graph resize events forwarded by onSHGResize; it may stay null.
     */
    private ScoreHistoryGraphFragment.SHGEvents shgListener = null;
    /**
     * Container for the simulator card. On mortgage pages it is hidden for other products and
     * filled only after the experiment check matches.
     */
    private FrameLayout simulatorCardFragment;
    /**
     * Incremented once for each experiment request sent by initSimDiscExp.
     */
    int apiCount = 0;


    public OtherScoreVersionFragment() {
        // Required empty public constructor
    }

    public void setShgListener(ScoreHistoryGraphFragment.SHGEvents shgListener) {
        this.shgListener = shgListener;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param osvType            The type of other score versions to be shown.
     * @param scoreItemGroupData The score item group data for the three buerau scores.
     * @return A new instance of fragment OtherScoreVersionFragment.
     */
    public static OtherScoreVersionFragment newInstance(String osvType, String pagOsvType, String scoreItemGroupData, String informaSetting, Boolean isShgExpandedDefault) {
        // Values go into the arguments Bundle so they come back when the framework recreates the
        // fragment. The loading tag appends osvType to the simple class name, so osvType "auto"
        // gives "OtherScoreVersionFragmentauto" and each type gets its own tag.
        Bundle args = new Bundle();
        args.putString(ARG_OSV_TYPE, osvType);
        args.putString(ARG_PAGE_OSV_TYPE, pagOsvType);
        args.putString(ARG_SCORE_ITEM_GROUPS_DATA, scoreItemGroupData);
        args.putString(ARG_INFORMA_SETTING, informaSetting);
        args.putBoolean(ARG_SHG_EXPANDED_DEFAULT, isShgExpandedDefault);

        OtherScoreVersionFragment fragment = new OtherScoreVersionFragment();
        fragment.setArguments(args);
        fragment.setLoadingListenerTag(OtherScoreVersionFragment.class.getSimpleName().concat(osvType));
        fragment.setBaseTrackingActive(false);

        return fragment;
    }

    /**
     * Lifecycle hooks here only log, with the fragment id, before or after calling the base class.
     */
    @Override
    public void onStart() {
        Log.v(TAG, String.format("%d: onStart", getId()));
        super.onStart();
    }

    @Override
    public void onDisplayInPager() {
        super.onDisplayInPager();
        Log.v(TAG, "onDisplayInPager");
    }

    @Override
    public void onResume() {
        Log.v(TAG, String.format("%d: onResume", getId()));
        super.onResume();

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_other_score_version;
    }

    @Override
    protected String getFragmentTrackingName() {
        return Constants.EventName.OsvScreen.getName();
    }

    /**
     * Collects the three scores in a fixed order and skips missing items, so the list holds zero
     * to three entries and a position does not identify a bureau. If only the second item is null,
     * the result is [first score, third score]. The rate summary and the rate table both receive
     * this list.
     */
    protected ArrayList<Integer> getScoreList() {
        ScoreItem efx = mScoreItemGroups.getEfxScoreItem();
        ScoreItem tu = mScoreItemGroups.getTuScoreItem();
        ScoreItem exp = mScoreItemGroups.getExpScoreItem();

        ArrayList<Integer> scoreList = new ArrayList<>();
        if(efx != null)
            scoreList.add(efx.getScore());
        if(tu != null)
            scoreList.add(tu.getScore());
        if(exp != null)
            scoreList.add(exp.getScore());

        return scoreList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.v(TAG, String.format("%d: onCreateView", getId()));
        // Inflate the layout for this fragment
        mLayout = inflater.inflate(getLayoutResId(), container, false);
        simulatorCardFragment = mLayout.findViewById(R.id.simulatorCardFragment);
        // The same raw JSON string is passed unchanged to ScoreHistoryGraphFragment below, so both
        // this fragment and the graph parse the same data.
        String json = getArguments().getString(ARG_SCORE_ITEM_GROUPS_DATA);
        Gson gson = new Gson();
        mScoreItemGroups = gson.fromJson(json, ScoreItemGroups.class);

        // Get Score Item fragment.
        ScoreItemFragment sif = ScoreItemFragment.newInstance(mScoreItemGroups, true);
        // Registering this fragment lets the score item fragment's donut taps reach donutClicked.
        sif.setScoreItemClickListener(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.scoreDisplay, sif);
        ft.setTransition(4099);
        ft.commit();

        // Get Score History Graph fragment.
        mShgCard = mLayout.findViewById(R.id.scoreHistoryGraphCard);
        // This fragment is the graph's container listener and loading listener, so the graph's
        // resize events come back through onSHGResize.
        mScoreHistoryGraphFragment =
                ScoreHistoryGraphFragment.newInstance(getArguments().getString(ARG_OSV_TYPE),
                        getArguments().getString(ARG_SCORE_ITEM_GROUPS_DATA));
        mScoreHistoryGraphFragment.setLoadingListenerTag("");
        mScoreHistoryGraphFragment.setExposeSHGContainer(this);
        mScoreHistoryGraphFragment.setLoadingListener(this);

        // Set expanded state of the SHG.
        mScoreHistoryGraphFragment.setIsExpandedDefault(getArguments().getBoolean(ARG_SHG_EXPANDED_DEFAULT));
        Log.v(TAG, String.format("%d: createView - set expanded state expanded=%b", getId(), getArguments().getBoolean(ARG_SHG_EXPANDED_DEFAULT)));

        ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.scoreHistoryGraphCard, mScoreHistoryGraphFragment);
        ft.setTransition(4099);
        ft.commit();



        // Get Informa summary fragement.
        mSummaryHolder = mLayout.findViewById(R.id.rateSummaryCard);
        String informaSetting = getArguments().getString(ARG_INFORMA_SETTING);
        ArrayList<Integer> scoreList = getScoreList();
        // The summary is attached only when the card exists in the layout and a non-empty rate
        // setting was given; otherwise the card is hidden. Help taps go to showInformaSummaryHelp,
        // and this fragment receives the summary's show and hide callbacks.
        if (mSummaryHolder != null && !TextUtils.isEmpty(informaSetting)) {
            mSummaryHolder.setVisibility(View.VISIBLE);
            mInformaSummary = InformaRateSummaryFragment.newInstance(informaSetting, scoreList, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showInformaSummaryHelp();
                }
            },this);

            ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.rateSummaryCard, mInformaSummary);
            ft.setTransition(4099);
            ft.commit();


            // commit() only schedules the transaction, so this card listener is set before the
            // child fragment is attached. Card taps call showRateTable with the tapped index.
            mInformaSummary.setListener(new CardClickListener() {
                @Override
                public void itemClicked(View view, int i) {
                    showRateTable(view, i);
                }
            });


        } else if (mSummaryHolder != null) {
            mSummaryHolder.setVisibility(View.GONE);
        }

        // Get the FootNote fragment.
        mFootNoteFragment = FootNoteFragment.newInstance(mScoreItemGroups,
                DynamicResourceUtils.getString(getResources(), R.string.footnote_credit_report));
        ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.footNoteHolder, mFootNoteFragment);
        ft.commit();

        /**** Promotion from Inline slot ****/
        String promotionName = "";
        // The promotion name is chosen by a case-insensitive match on the page type. Any other
        // page type leaves the name empty.
        String pagOsvType = getArguments().getString(ARG_PAGE_OSV_TYPE);
        if (Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(pagOsvType)) {
            promotionName = DynamicResourceUtils.getString(getResources(), R.string.promo_inline_mortgage_pname);
        } else if (Constants.OsvType.AUTO.getName().equalsIgnoreCase(pagOsvType)) {
            promotionName = DynamicResourceUtils.getString(getResources(), R.string.promo_inline_auto_pname);
        } else if (Constants.OsvType.BANKCARD.getName().equalsIgnoreCase(pagOsvType)) {
            promotionName = DynamicResourceUtils.getString(getResources(), R.string.promo_inline_backcard_pname);
        } else if (Constants.OsvType.OTHER.getName().equalsIgnoreCase(pagOsvType)) {
            promotionName = DynamicResourceUtils.getString(getResources(), R.string.promo_inline_other_pname);
        }

        // Looks up the inline promotion for the first bottom slot. The slot is made visible and
        // filled only when a promotion is found, using the activity's tracking details, which
        // requires the host to be a BaseActivity.
        Promotion promotion = PromotionService.instance().getInlinePromotionForSlot(promotionName, DynamicResourceUtils.getString(getResources(), R.string.inline_slot_bottom_1));
        if (promotion != null) {
            FrameLayout bottomSlot = mLayout.findViewById(R.id.promo_slot_bottom_1);
            bottomSlot.setVisibility(View.VISIBLE);

            PromotionInLineDialogFragment promoSmall = PromotionInLineDialogFragment.newInstance(promotion, null, ((BaseActivity) getActivity()).getEventTrackingDetails());
            if (promoSmall != null) {
                ((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), bottomSlot.getId(), promoSmall);
            }

        }

        // On mortgage pages the simulator card is only possible for one specific product id;
        // otherwise its container is hidden. On other page types its visibility is left as the
        // layout defines it.
        if(Constants.OsvType.MORTGAGE.getName().equalsIgnoreCase(pagOsvType)){
            if("3BM_PMR_M_M".equals(getProductProperty().getProductId())){
                initSimDiscExp();
            }
            else {
                simulatorCardFragment.setVisibility(View.GONE);
            }
        }
        return mLayout;
    }

    /**
     * Finds the first static product property whose id equals the active subscription product id.
     * If the list is null or empty, or nothing matches, it returns a new ProductProperty, so
     * callers can read getProductId without a null check. A default property then fails the
     * product-id comparison in onCreateView.
     */
    private ProductProperty getProductProperty() {
        ProductProperty productProperty = null;
        StaticDataLoadingService manager = StaticDataLoadingService.instance();
        String activeProductId = MibeVexApplication.getInstance().getSubscriptionProductId();
        List<ProductProperty> productProperties = manager.getProductProperties();
        if (productProperties != null && !productProperties.isEmpty()) {
            for (ProductProperty pp : productProperties) {
                if (pp.getProductId().equals(activeProductId)) {
                    productProperty = pp;
                    break;
                }
            }
        }

        if(productProperty == null) {
           productProperty = new ProductProperty();
        }
        return productProperty;

    }

    /**
     * Sends a GET for the experiment whose id comes from resources and passes the result to the
     * success or error handler below. Those callbacks can arrive after the fragment has been
     * detached, which is why both handlers check isAdded or the activity before touching resources
     * or views.
     */
    public void initSimDiscExp() {
        String experimentId = DynamicResourceUtils.getString(getResources(), R.string.simulator_card_experimentId);

        String uri = String.format("/v4/users/experiments/%s", experimentId);
        String experimentUri = MibeVexUtils.constructApiUrlFromUri(uri, false);
        apiCount++;
        MibeVexRequest mibeVexRequestObjectExperiment = new MibeVexRequest(Request.Method.GET, experimentUri, null, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                getUserExperimentSuccessResponse(response, experimentId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getUserExperimentErrorResponse(error);
            }
        });

        MibeVexApplication.getInstance().addToRequestQueue(mibeVexRequestObjectExperiment);
    }


    /**
     * Logs the failure and hands the error to the host activity only when that activity is a
     * BaseActivity; otherwise it is only logged.
     */
    private void getUserExperimentErrorResponse(VolleyError error) {
        Log.e(TAG, "getUserExperiment() failed: " + error.getLocalizedMessage());

        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).processErrorResponse(error);
        }
    }

    /**
     * Parses the response into an Experiment and shows the simulator card when any variation id
     * equals the configured variation id. The loop stops at the first match, so one response shows
     * the card at most once. The isAdded guard comes before getResources because resources need an
     * attached fragment.
     */
    private void getUserExperimentSuccessResponse(JSONObject response, String experimentId) {
        Log.d(TAG, "User experiment response for " + experimentId + ": " + response.toString());
        Gson gson = new Gson();
        Experiment experiment = gson.fromJson(response.toString(), Experiment.class);

        if (isAdded() && experiment != null && experiment.getVariations() != null) {
            for (Variation variation : experiment.getVariations()) {
                if (DynamicResourceUtils.getString(getResources(), R.string.simulator_card_variationId).equals(variation.getId())) {
                    showSimulatorCardFragment();
                    break;
                }

            }
        }
    }

    /**
     * Runs on the UI thread and then posts again through a new Handler, which defers the work to a
     * later message. isAdded is checked again inside because the fragment can detach in between.
     * The local SimulatorCardFragment shadows the field, so the container is reached through
     * OtherScoreVersionFragment.this. After the card is placed, a display event named
     * "<page>.<simulator resource string>" is published.
     */
    private  void showSimulatorCardFragment() {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                simulatorCardFragment.setVisibility(View.VISIBLE);
                                SimulatorCardFragment simulatorCardFragment = SimulatorCardFragment.newInstance(Constants.OsvType.MORTGAGE.getName());
                                ((BaseActivity) getActivity()).replaceFragment(getChildFragmentManager(), OtherScoreVersionFragment.this.simulatorCardFragment.getId(), simulatorCardFragment);

                                EventTracking tracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
                                tracking.setEventType(Constants.EventTypes.display.name());
                                tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), DynamicResourceUtils.getString(getActivity().getResources(), R.string.simulator_ad_clm)));
                                MibeVexUtils.publishEventTracking(tracking);

                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Called when a bureau donut is clicked. This brings up the score detail for
     * one of the bureaus.
     *
     * @param view     The donut that was clicked.
     * @param item     The score item groups for the three bureaus.
     * @param ignore   When true, the click is ignored.
     * @param donutTag The tag for the donut that was selected.
     */
    @Override
    public void donutClicked(DonutProgress view, ScoreItemGroups item, boolean ignore, int donutTag) {

        // A tap flagged as ignored does nothing. Otherwise the bureau and the event name
        // "<page>.<version>" come from the score item that matches the tag, so that item must be
        // non-null for the tapped donut.
        if (!ignore) {
            // Track the donut click event.
            EventTracking tracking = getEventTrackingDetails();
            tracking.setEventType(Constants.EventTypes.click.name());

            if (donutTag == EFX_DONUT) {
                tracking.setBureau(Bureau.Equifax.getNamespace());
                tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), item.getEfxScoreItem().getVersion()));
            } else if (donutTag == TU_DONUT) {
                tracking.setBureau(Bureau.TransUnion.getNamespace());
                tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), item.getTuScoreItem().getVersion()));
            } else { // EXP_DONUT
                tracking.setBureau(Bureau.Experian.getNamespace());
                tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), item.getExpScoreItem().getVersion()));
            }

            publishEventTracking(tracking);

            // Setup the intent for the score details activity with all the information to
            // draw the details.
            Intent intent = new Intent(getContext(), ScoreDetailsActivity.class);
            intent.putExtra("donutTagNumber", donutTag);
            intent.putExtra("scoreItem", item);
            intent.putExtra("com.mibevex.activity.ScoreDetailsActivity.osvType", getArguments().getString(OtherScoreVersionFragment.ARG_OSV_TYPE));

            // The transition needs the host activity and its views, so starting the activity is
            // skipped entirely when the fragment is not attached.
            if(isAdded()) {
                // Share the status bar and navigation bar backgrounds so their colors
                // change smoothly during the transition.
                View statusBar = getActivity().findViewById(android.R.id.statusBarBackground);
                View navigationBar = getActivity().findViewById(android.R.id.navigationBarBackground);

                // Create pairs of things we need to transitino with a single polymorhic animation
                // Only the donut is uniquely shared between activities here, so a single pair for that will work.
                ArrayList<Pair<View, String>> pairs = new ArrayList<>();
                if (statusBar != null) {
                    pairs.add(Pair.create(statusBar, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME));
                }
                if (navigationBar != null) {
                    pairs.add(Pair.create(navigationBar, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME));
                }

                pairs.add(Pair.create((View)view, "ScoreTransition"));

                // The list is copied into a typed array because makeSceneTransitionAnimation takes
                // varargs of Pair and Java cannot create generic arrays directly.
                Pair<View, String>[] pairsArray = new Pair[pairs.size()];
                pairsArray = pairs.toArray(pairsArray);

                // Options for the animation.
                Bundle options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), pairsArray).toBundle();

                ActivityOptions.makeSceneTransitionAnimation(getActivity(), (View)view, "ScoreTransition");

                startActivity(intent, options);

                // Remove the standard transition animation as the scene transition above
                // provides what we need.
                getActivity().overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * Returns the host activity's tracking object when the fragment is attached to a BaseActivity;
     * otherwise it returns a new empty EventTracking, so callers can always set fields on the
     * result.
     */
    @Override
    public EventTracking getEventTrackingDetails() {
        EventTracking tracking = new EventTracking();
        if (isAdded() && getActivity() instanceof BaseActivity) {
            tracking = ((BaseActivity) getActivity()).getEventTrackingDetails();
        }

        return tracking;
    }

    public void showRateTable(View view, int i) {
        // Track the informa summary explore rates button click.
        EventTracking tracking = getEventTrackingDetails();
        tracking.setEventType(Constants.EventTypes.click.name());
        tracking.setEventObjName(String.format("%s.%s", tracking.getPageName(), Constants.EventName.InformaSummaryExploreRates.getName()));
        publishEventTracking(tracking);

        String informaSetting = getArguments().getString(ARG_INFORMA_SETTING);
        ArrayList<Integer> scoreList = getScoreList();
        if (i == 0 && mRateTableDialog == null) {

            mRateTableDialog = InformaRateTableDialogFragment.newInstance(informaSetting, scoreList, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    rateTableUpdated();
                }
            });
            mRateTableDialog.show(getChildFragmentManager(), InformaRateTableDialogFragment.TAG);
        }
    }

    /**
     * Called when the rate table dialog is dismissed. Clearing mRateTableDialog lets the next tap
     * open a new dialog, and the summary is refreshed with the stored rate setting and the current
     * scores.
     */
    public void rateTableUpdated() {
        setInViewPager(true);
        mRateTableDialog = null;
        if (mInformaSummary != null) {
            mInformaSummary.updateSummary(getArguments().getString(ARG_INFORMA_SETTING), getScoreList());
        }
    }


    /**
     * Callbacks from the rate summary fragment that show or hide its holder card, when the layout
     * has one.
     */
    @Override
    public void onInformaRateSummaryShow() {
        if (mSummaryHolder != null) {
            mSummaryHolder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onInformaRateSummaryHide() {
        if (mSummaryHolder != null) {
            mSummaryHolder.setVisibility(View.GONE);
        }
    }

    public void showInformaSummaryHelp() {
        String helpSection = "";
        // The mortgage setting maps to "mortgage-osv" and the auto setting to "auto-osv". Any
        // other setting leaves the section empty, and that empty section is still used in the
        // event name and in the help lookup. For mortgage, the event name becomes
        // "<page>.mortgage-osv.<help event name>".
        String scoreType = getArguments().getString(ARG_INFORMA_SETTING);

        if (Constants.INFORMA_SETTING_MORTGAGE.equals(scoreType)) {
            helpSection = "mortgage-osv";
        } else if (Constants.INFORMA_SETTING_AUTO.equals(scoreType)) {
            helpSection = "auto-osv";
        }

        // Track the informa summary help button click.
        EventTracking tracking = getEventTrackingDetails();
        tracking.setEventType(Constants.EventTypes.click.name());
        tracking.setEventObjName(String.format("%s.%s.%s", tracking.getPageName(), helpSection, Constants.EventName.HELP.getName()));
        publishEventTracking(tracking);

        // Look up the help content.
        StaticDataLoadingService manager = StaticDataLoadingService.instance();
        // The help content is looked up under the "loanscores" category with the section chosen
        // above, then shown in a dialog.
        Help help = manager.getGeneralHelp("loanscores", helpSection);

        // Display the online help.
        MibeVexUtils.showHelpDialog(getContext(), help);
    }

    /**
     * Before onCreateView has created the graph fragment this does nothing, and the arguments are
     * not updated either. Afterwards it stores the new state and expands or collapses the graph.
     */
    public void setSHGExpandState(Boolean expanded) {
        Log.v(TAG, String.format("%d: setSHGExpandState expanded=%b", getId(), expanded));
        if (mScoreHistoryGraphFragment != null) {
            // Keep the expanded state in the arguments so it survives
            // recreation, e.g. on screen rotation.
            getArguments().putBoolean(ARG_SHG_EXPANDED_DEFAULT, expanded);

            if (expanded) {
                mScoreHistoryGraphFragment.setShgExpanded();
            } else {
                mScoreHistoryGraphFragment.setShgCollapsed();
            }
        }
    }

    // Animate the layout when the SHG is resized and notify the parent listener.
    @Override
    public void onSHGResize(Boolean expanded) {
        Log.v(TAG, String.format("%d: onSHGResize expanded=%b", getId(), expanded));
        // beginDelayedTransition on the scroll container animates the layout changes from this
        // resize; it is called before the parent is notified so that the parent's changes are
        // animated too.
        TransitionManager.beginDelayedTransition((NestedScrollView)mLayout.findViewById(R.id.layout_container_scroll));

        if (shgListener != null) {
            Log.v(TAG, "call parent SHG resize");
            Log.v(TAG, String.format("trigger resize: %d", getId()));
            shgListener.onSHGResize(expanded);
        }
    }
}
