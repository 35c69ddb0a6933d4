/*
 * Builds the RecyclerView list for a "more" menu screen from MoreMenuItem objects, showing each
 * item as a divider, spacer, tappable row, action-card slot or footer. getItemCount rebuilds
 * rowTypeArray from moreMenuList, and getItemViewType returns the position, so onCreateViewHolder
 * and onBindViewHolder both look up the row kind in that array by index. Row taps go to an outside
 * MorePageListClickListener. The adapter handles the footer links, the logout button and the
 * action card's three tiles itself: each one publishes an EventTracking click event and then opens
 * a web view, the browser, a dialog or a logout request. The action card is a CtaHolderFragment
 * placed into the action row's card view through the FragmentManager passed to the constructor.
 */
package com.mibevex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.cardItems.MoreMenuItem;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.CtaHolderFragment;
import com.mibevex.osano.dialog.CustomPreferencesDialogFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.logout.LogoutService;
import com.mibevex.services.osano.OsanoApiService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter whose view type is the row position itself, so every position gets its own view type and
 * holder, and each holder subclass matches one RowType.
 */
public class MoreMenuListAdapter extends RecyclerView.Adapter<MoreMenuListAdapter.MoreMenuView> {

    private static final String TAG = MoreMenuListAdapter.class.getSimpleName();
    /**
     * Receives taps on rowItem rows only; while it is null those taps do nothing.
     */
    private MorePageListClickListener clickListener;

    private final Context context;
    private final RecyclerView recyclerView;
    private final FragmentManager fragmentManager;

    /**
     * Filled by loadTakeActionCard each time the action row is bound, and read later by the tile
     * click and long-click listeners; they stay empty until that row has been bound once.
     */
    private String LOST_WALLET_NUMBER = "";
    private String LOST_WALLET_LABEL = "";
    private String IDENTITY_THEFT_NUMBER = "";
    private String IDENTITY_THEFT_LABEL = "";

    /**
     * Source list from the caller; every entry becomes exactly one row, so it must not be null
     * when getItemCount iterates it.
     */
    List<MoreMenuItem> moreMenuList = new ArrayList<MoreMenuItem>();
    /**
     * Rebuilt from moreMenuList on every getItemCount call, and indexed by adapter position in
     * onCreateViewHolder, onBindViewHolder and the row click handler.
     */
    List<RowItemDetails> rowTypeArray = new ArrayList<RowItemDetails>();

    /**
     * Replaces the list reference without copying it, then calls notifyDataSetChanged so the
     * RecyclerView calls getItemCount again, which rebuilds rowTypeArray before any view is
     * created or bound.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMoreMenuList(List<MoreMenuItem> moreMenuList) {
        Log.d(TAG, "More: Adapter setMoreMenuList called");
        this.moreMenuList = moreMenuList;
        notifyDataSetChanged();
    }

    /**
     * Callback for row taps, given the tapped view and that row's MoreMenuItem.
     */
    public interface MorePageListClickListener {
        void itemClicked(View view, MoreMenuItem item);
    }

    /**
     * The viewTypesIndex argument is really a position, because getItemViewType returns the
     * position; the row kind comes from rowTypeArray at that index.
     */
    @NonNull
    @Override
    public MoreMenuView onCreateViewHolder(@NonNull ViewGroup parent, int viewTypesIndex) {
        RowItemDetails rowDetails = rowTypeArray.get(viewTypesIndex);
        Log.d(TAG, "Report: onCreateViewHolder rowDetails " + rowDetails.getRowType(rowDetails));

        switch (rowDetails.getRowType(rowDetails)) {

            case divider: {

                View divider = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_divider,
                        parent, false);
                // Dividers are decoration only, so accessibility services skip them.
                divider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                return new MoreMenuView(divider);
            }

            case spacer: {

                View spacer = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_screen_divider,
                        parent, false);
                spacer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                // A spacer uses the same layout as the default case but gets a white background,
                // which is the only difference between them.
                spacer.setBackgroundColor(context.getColor(AppResources.color.core_white));
                return new MoreMenuView(spacer);
            }

            case rowItem: {

                View item = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_more_menu_item,
                        parent, false);

                // The listener is set once when the holder is created, so at tap time it looks up
                // the row's current adapter position instead of a position captured here.
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored while no listener is set. The row's MoreMenuItem is
                        // read for the holder's current position.
                        if (clickListener != null) {
                            // The parent passed to onCreateViewHolder is the RecyclerView itself,
                            // which makes this cast work; NO_POSITION comes back while the view is
                            // detached or its position is not yet known, and such taps are
                            // dropped.
                            int pos = ((RecyclerView) parent).getChildAdapterPosition(item);
                            if (pos != RecyclerView.NO_POSITION) {
                                RowItemDetails currentRow = rowTypeArray.get(pos);
                                clickListener.itemClicked(item, currentRow.getMoreMenuItem(currentRow));
                            }
                        }
                    }
                });

                // The holder finds its child views when it is built; onBindViewHolder fills them
                // in later.
                MoreMenuItemViewHolder moreMenuItemViewHolder = new MoreMenuItemViewHolder(item);
                return moreMenuItemViewHolder;
            }

            case footer: {

                // The footer holder only finds its text views here; all texts and click handlers
                // are set in onBindViewHolder.
                View footer = LayoutInflater.from(parent.getContext()).
                        inflate(AppResources.layout.layout_more_menu_footer, parent, false);
                MoreMenuFooterViewHolder moreMenuFooterViewHolder = new MoreMenuFooterViewHolder(footer);
                return moreMenuFooterViewHolder;
            }

            case actionitem: {

                View actionItem = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_more_menu_actionitem,
                        parent, false);
                // This holder only keeps the card whose id later serves as the container for the
                // action fragment.
                return new MoreMenuActionItemViewHolder(actionItem);
            }

            // Only reached for a RowType value without its own case; it inflates the same layout
            // as a spacer but keeps its background.
            default: {

                View divider = LayoutInflater.from(parent.getContext()).inflate(AppResources.layout.layout_screen_divider,
                        parent, false);
                divider.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                return new MoreMenuView(divider);
            }
        }
    }

    /**
     * Reads the row kind again from rowTypeArray, and each case checks the holder type before
     * casting it.
     */
    @Override
    public void onBindViewHolder(@NonNull MoreMenuView holder, int position) {
        RowItemDetails rowDetails = rowTypeArray.get(position);
        Log.d(TAG, "MoreMenu: onBindViewHolder rowDetails " + rowDetails.getRowType(rowDetails));

        switch (rowDetails.getRowType(rowDetails)) {

            // Divider and spacer rows carry no data, so there is nothing to bind.
            case divider:
                break;

            case spacer:
                break;

            case rowItem: {
                if (holder instanceof MoreMenuItemViewHolder) {

                    MoreMenuItemViewHolder moreMenuItemViewHolder = (MoreMenuItemViewHolder) holder;
                    // Focus styling is applied on every bind, so a reused card always gets the
                    // focusable look.
                    TextHelper.styleFocusableEl(moreMenuItemViewHolder.parentCard);
                    moreMenuItemViewHolder.rowImage.setImageDrawable(context.
                            getDrawable(rowDetails.getMoreMenuItem(rowDetails).getItemImageId()));
                    moreMenuItemViewHolder.rowTitle.setText(rowDetails.getMoreMenuItem(rowDetails).getItemDisplayName());

                    // The accessory image is shown or hidden on each bind so that a reused holder
                    // never keeps the state of another row.
                    if (rowDetails.getMoreMenuItem(rowDetails).isHasAccessoryImage()) {
                        moreMenuItemViewHolder.rowAccessory.setVisibility(View.VISIBLE);
                    } else {
                        moreMenuItemViewHolder.rowAccessory.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case footer: {

                if (holder instanceof MoreMenuFooterViewHolder) {

                    MoreMenuFooterViewHolder finalHolder = (MoreMenuFooterViewHolder) holder;
                    // The logout label comes from DynamicResourceUtils and not straight from
                    // resources, like every footer text.
                    finalHolder.logout.setText(DynamicResourceUtils.getString(context.getResources(), AppResources.string.logout));
                    finalHolder.logout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click is tracked only when the context is a BaseActivity, but
                            // the logout request below runs in both cases.
                            if (context instanceof BaseActivity) {
                                BaseActivity baseActivity = (BaseActivity) context;
                                EventTracking eventTracking = moreMenuEventTracking();
                                eventTracking.setEventType(Constants.EventTypes.click.name());
                                eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_misc_logout)));
                                MibeVexUtils.publishEventTracking(eventTracking);
                            }

                            // The false argument is passed straight through to LogoutService; its
                            // meaning is decided there.
                            LogoutService logoutService = new LogoutService();
                            logoutService.requestLogout(context, false);
                        }
                    });
                    // Each link text is wrapped in a SpannableString with an UnderlineSpan over
                    // its full length; for a 12-character label the span covers 0 to 12, with no
                    // span flags.
                    SpannableString content = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.terms_of_use));
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    finalHolder.termsOfUse.setText(content);
                    finalHolder.termsOfUse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showTermsOfUse();
                        }
                    });

                    SpannableString content2 = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.customer_agreement));
                    content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
                    finalHolder.customerAgreement.setText(content2);
                    finalHolder.customerAgreement.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCustomerAgreement();
                        }
                    });

                    SpannableString content3 = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.privacyPolicy));
                    content3.setSpan(new UnderlineSpan(), 0, content3.length(), 0);
                    finalHolder.privPolicy.setText(content3);
                    finalHolder.privPolicy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showPrivacyPolicy();
                        }
                    });

                    SpannableString content4 = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.acknowledgements));
                    content4.setSpan(new UnderlineSpan(), 0, content4.length(), 0);
                    finalHolder.acknowledgments.setText(content4);
                    finalHolder.acknowledgments.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showAcknowledgements();
                        }
                    });


                    SpannableString content5 = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.a11yLabel));
                    content5.setSpan(new UnderlineSpan(), 0, content5.length(), 0);
                    finalHolder.a11yView.setText(content5);
                    finalHolder.a11yView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showA11y();
                        }
                    });

                    // The privacy choices link is only shown when the user is located in California
                    Thread osanoThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The location check runs on a new background thread, which keeps any
                            // blocking work it does off the main thread; a new thread starts each
                            // time the footer is bound.
                            final boolean isCali = new OsanoApiService().isCalifornia();

                            // post() queues the view changes on the main thread, because views may
                            // only be changed there.
                            finalHolder.yourPrivacyChoicesView.post(new Runnable() {
                                @Override
                                public void run() {
                                    // When the check is true the link gets its underlined label,
                                    // becomes visible and opens the preferences dialog; otherwise
                                    // it is hidden with GONE so it takes no space.
                                    if (isCali) {
                                        SpannableString content6 = new SpannableString(DynamicResourceUtils.getString(context.getResources(), AppResources.string.yourPrivacyChoices));
                                        content6.setSpan(new UnderlineSpan(), 0, content6.length(), 0);
                                        finalHolder.yourPrivacyChoicesView.setText(content6);
                                        finalHolder.yourPrivacyChoicesView.setVisibility(View.VISIBLE);
                                        finalHolder.yourPrivacyChoicesView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showYourPrivacyChoices();
                                            }
                                        });
                                    } else {
                                        finalHolder.yourPrivacyChoicesView.setVisibility(View.GONE);
                                    }
                                }
                            });
                        }
                    });
                    osanoThread.start();

                    String versionText = "";
                    try {
                        // The context must be a BaseActivity here, because it is cast without a
                        // check; the version name is read from this app's own package entry.
                        PackageInfo pInfo = ((BaseActivity) context).getPackageManager().getPackageInfo(((BaseActivity) context).getPackageName(), 0);
                        versionText = DynamicResourceUtils.getString(context.getResources(), AppResources.string.about_version_format, pInfo.versionName);
                        finalHolder.version.setText(versionText);
                        finalHolder.version.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    } catch (PackageManager.NameNotFoundException e) {
                        // If the package lookup fails, the version line is left blank instead of
                        // showing a partial string.
                        finalHolder.version.setText("");
                    }

                    int year = MibeVexUtils.getCalendar().get(Calendar.YEAR);
                    String copyrightText = DynamicResourceUtils.getString(context.getResources(), AppResources.string.about_copyright_format, year);
                    finalHolder.copyright.setText(Html.fromHtml(copyrightText));
                    finalHolder.copyright.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
                break;
            }

            case actionitem: {
                if (holder instanceof MoreMenuActionItemViewHolder) {

                    MoreMenuActionItemViewHolder actionItemViewHolder = (MoreMenuActionItemViewHolder) holder;
                    // The action card view's id is used as the fragment container id, so the
                    // take-action fragment is placed inside this row's card.
                    loadTakeActionCard(actionItemViewHolder.action_item.getId());
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * The context is used for resources, drawables and, where code casts it, as a BaseActivity;
     * the FragmentManager hosts the action fragment and the privacy choices dialog.
     */
    public MoreMenuListAdapter(Context context, RecyclerView recyclerView, FragmentManager fragmentManager) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds three parallel arrays with one entry per tile (0 dispute, 1 lost wallet, 2 identity
     * theft), creates a CtaHolderFragment from them, puts it into the given container and attaches
     * tap and long-press handlers. For example, with identity restoration off and the fqm flag on,
     * tile 2 is live and tile 1 is not, so icons_color is interactive, inactive, interactive and
     * disabled is true, false, true.
     */
    private void loadTakeActionCard(int cardId) {

        boolean isIDTheftLive = false;

        MibeVexApplication application = MibeVexApplication.getInstance();
        // The identity theft tile is live when either application flag is set.
        if (application.isHasIdentityRestoration() || application.isHasfqm()) {
            isIDTheftLive = true;
        }

        // The lost wallet tile is live only with identity restoration.
        boolean isLostWalletLive = application.isHasIdentityRestoration() ? true : false;

        // The phone numbers and labels are stored in fields so the listeners below can read them
        // after this method returns.
        LOST_WALLET_NUMBER = DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_lost_wallet);
        LOST_WALLET_LABEL = DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_lost_wallet_label);

        IDENTITY_THEFT_NUMBER = DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_identity_theft);
        IDENTITY_THEFT_LABEL = DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_identity_theft_label);

        // With the fqm flag set, a different identity theft phone number replaces the default one.
        if (application.isHasfqm()) {
            IDENTITY_THEFT_NUMBER = DynamicResourceUtils.getString(context.getResources(), AppResources.string.phone_identity_theft_fqm);
        }

        // Index i in every array below describes tile i, so all arrays must keep the same order
        // and length.
        int[] icons = new int[]{AppResources.drawable.ic_take_action_dispute, AppResources.drawable.ic_take_action_report_lost_wallet,
                AppResources.drawable.ic_take_action_report_identity_theft};
        int[] icons_color = new int[]{AppResources.color.interactive_key, AppResources.color.disable_hint_inactive_text, AppResources.color.disable_hint_inactive_text};
        String[] card_labels = new String[]{DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_dispute), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_lost_wallet), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_id_theft)};
        int[] labels_color = new int[]{AppResources.color.interactive_key, AppResources.color.disable_hint_inactive_text, AppResources.color.disable_hint_inactive_text};
        // Tile 0 always starts as true with interactive colors; tiles 1 and 2 start false with
        // inactive colors. A true entry always goes with interactive colors, and the array is
        // passed to CtaHolderFragment as it is.
        boolean[] disabled = new boolean[]{true, false, false};

        // A live tile is switched to interactive colors and its flag to true.
        if (isLostWalletLive) {
            icons_color[1] = AppResources.color.interactive_key;
            labels_color[1] = AppResources.color.interactive_key;
            disabled[1] = true;
        }
        if (isIDTheftLive) {
            icons_color[2] = AppResources.color.interactive_key;
            labels_color[2] = AppResources.color.interactive_key;
            disabled[2] = true;
        }

        int[] icons_back = null;
        int[] icons_back_color = null;

        // The two nulls fill the first two factory arguments, which match the unused icons_back
        // pair above.
        CtaHolderFragment fragment = CtaHolderFragment.newInstance(null, null, icons, icons_color, card_labels, labels_color, disabled);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost that the change may be lost if that state is restored.
        fragmentManager.beginTransaction().replace(cardId, fragment).commitAllowingStateLoss();
        // An anonymous class can only capture effectively final locals, and isIDTheftLive is
        // reassigned above, so this final copy is what the listener reads.
        boolean finalIsIDTheftLive = isIDTheftLive;
        // Each tap is tracked and then opens the matching dialog on the BaseActivity; taps on
        // tiles 1 and 2 do nothing unless that tile is live.
        fragment.setListener(new CardClickListener() {
            @Override
            public void itemClicked(View view, int position) {
                switch (position) {
                    case 0:
                        if (context instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) context;
                            EventTracking eventTracking = moreMenuEventTracking();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_dispute)));
                            // Only the dispute event records a URL; the other two tiles record the
                            // phone number as the category.
                            eventTracking.setUrl(MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCreditDisputeUrl(), false));
                            MibeVexUtils.publishEventTracking(eventTracking);
                            baseActivity.showCreditDisputeDialog((BaseActivity) context, false);
                        }
                        break;
                    case 1:
                        if (isLostWalletLive && context instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) context;
                            EventTracking eventTracking = moreMenuEventTracking();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_lost_wallet)));
                            eventTracking.setCategory(LOST_WALLET_NUMBER);
                            MibeVexUtils.publishEventTracking(eventTracking);
                            baseActivity.showLostWalletDialog((BaseActivity) context, false);
                        }
                        break;
                    case 2:
                        if (finalIsIDTheftLive && context instanceof BaseActivity) {
                            BaseActivity baseActivity = (BaseActivity) context;
                            EventTracking eventTracking = moreMenuEventTracking();
                            eventTracking.setEventType(Constants.EventTypes.click.name());
                            eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.more_page_id_theft)));
                            eventTracking.setCategory(IDENTITY_THEFT_NUMBER);
                            MibeVexUtils.publishEventTracking(eventTracking);
                            baseActivity.showIdentityRestorationDialog((BaseActivity) context, false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // A long press on tile 1 or 2 copies that tile's phone number to the clipboard under its
        // label and shows a short toast; tile 0 and any other position copy nothing.
        fragment.setLongClickListener(new CtaHolderCtaAdapter.LongClickListener() {
            @Override
            public boolean onLongClick(View view, int position) {

                boolean isLongClicked = false;
                String valueToCopy = "";
                String nameToCopy = "";

                // The live flags are not checked here, so the numbers can be copied whether or not
                // the tile is live.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        isLongClicked = true;
                        valueToCopy = LOST_WALLET_NUMBER;
                        nameToCopy = LOST_WALLET_LABEL;
                        break;
                    case 2:
                        isLongClicked = true;
                        valueToCopy = IDENTITY_THEFT_NUMBER;
                        nameToCopy = IDENTITY_THEFT_LABEL;
                        break;
                    default:
                        break;
                }
                
                if (isLongClicked) {

                    Toast copiedToast = Toast.makeText(context, DynamicResourceUtils.getString(context.getResources(), AppResources.string.toast_copytoclipboard_dial), Toast.LENGTH_SHORT);
                    MibeVexUtils.copyToClipboard(context, nameToCopy, valueToCopy);
                    copiedToast.show();
                }

                // Returning true consumes the long press, and only positions 1 and 2 do so;
                // position 0 returns false, so the long press is not treated as handled.
                return isLongClicked;
            }
        });
    }

    /**
     * Gives each call a new EventTracking whose page name is the lowercased dashboard_more string;
     * callers set the event type and object name themselves.
     */
    private EventTracking moreMenuEventTracking() {

        EventTracking eventTracking = new EventTracking();
        eventTracking.setPageName(DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(), AppResources.string.dashboard_more).toLowerCase());
        return eventTracking;
    }

    public MorePageListClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(MorePageListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Builds rowTypeArray from moreMenuList again on every call and returns its size. Flags are
     * checked in the order divider, spacer, footer, action item, so an item with more than one
     * flag takes the first of these; anything with none of them becomes a rowItem. Only rowItem
     * entries keep their MoreMenuItem, the others store null. For example, row A, divider, row B,
     * footer gives rowItem(A), divider, rowItem(B), footer and a count of 4.
     */
    @Override
    public int getItemCount() {
        Log.d(TAG, "More: getItemCount called");
        rowTypeArray.clear();
        int count = 0;
        for (MoreMenuItem moreMenuItem : moreMenuList) {

            if (moreMenuItem.isDivider()) {

                count++;
                RowItemDetails rowItem = new RowItemDetails(RowType.divider, null);
                rowTypeArray.add(rowItem);

            } else if (moreMenuItem.isSpacer()) {

                count++;
                RowItemDetails rowItem = new RowItemDetails(RowType.spacer, null);
                rowTypeArray.add(rowItem);

            } else if (moreMenuItem.isFooter()) {

                count++;
                RowItemDetails rowItem = new RowItemDetails(RowType.footer, null);
                rowTypeArray.add(rowItem);

            } else if (moreMenuItem.isActionItem()) {

                count++;
                RowItemDetails rowItem = new RowItemDetails(RowType.actionitem, null);
                rowTypeArray.add(rowItem);

            } else {

                count++;
                RowItemDetails rowItem = new RowItemDetails(RowType.rowItem, moreMenuItem);
                rowTypeArray.add(rowItem);
            }
        }

        Log.d(TAG, "More: getItemCount called count " + count);
        return count;
    }

    /**
     * Returning the position makes each position its own view type, which is how
     * onCreateViewHolder learns which row it is building.
     */
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The terms of use, privacy policy, acknowledgements and accessibility links follow the same
     * steps: build the URL, take the activity's tracking details, mark them as a click that opens
     * a web view, publish them, then show the in-app web view with the link label as its title.
     */
    public void showTermsOfUse() {

        String url = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getTermsOfUseUrl(), false);
        String title = DynamicResourceUtils.getString(context.getResources(), AppResources.string.terms_of_use);

        // The context must be a BaseActivity, because it is cast without a check, and the same
        // holds for all the show methods.
        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.terms_of_use)));
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);
        MibeVexUtils.publishEventTracking(eventTracking);

        ((BaseActivity) context).showWebview((BaseActivity) context, url, title, false);
    }

    /**
     * Unlike the other links, the customer agreement opens in the outside browser and not in the
     * in-app web view.
     */
    public void showCustomerAgreement() {

        String url = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getCustomerAgreementUrl(), false);

        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.customer_agreement)));
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);

        // Here the browser is opened before the event is published, which is the reverse of the
        // order in the other link methods.
        MibeVexUtils.openInBrowser(context, url, MoreMenuListAdapter.class.getSimpleName());
        MibeVexUtils.publishEventTracking(eventTracking);
    }

    public void showPrivacyPolicy() {

        String url = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getPrivacyPolicyUrl(), false);
        String title = DynamicResourceUtils.getString(context.getResources(), AppResources.string.privacyPolicy);

        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.privacyPolicy)));
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);
        MibeVexUtils.publishEventTracking(eventTracking);

        ((BaseActivity) context).showWebview((BaseActivity) context, url, title, false);
    }

    public void showAcknowledgements() {

        // Only this link builds its URL with the secure URL helper; the other links use the
        // website URL helper.
        String url = MibeVexUtils.constructSecureUrlFromUri(DynamicProperties.getInstance().getAcknowledgementUrl(), false);
        String title = DynamicResourceUtils.getString(context.getResources(), AppResources.string.acknowledgements);

        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.acknowledgements)));
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);
        MibeVexUtils.publishEventTracking(eventTracking);

        ((BaseActivity) context).showWebview((BaseActivity) context, url, title, false);
    }

    /**
     * The accessibility statement follows the same steps as the other web links.
     */
    public void showA11y() {

        String url = MibeVexUtils.constructWebsiteUrlFromUri(DynamicProperties.getInstance().getA11yUrl(), false);
        String title = DynamicResourceUtils.getString(context.getResources(), AppResources.string.a11yLabel);

        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), DynamicResourceUtils.getString(context.getResources(), AppResources.string.a11yLabel)));
        eventTracking.setSubCategory(Constants.EventName.OPENWEBVIEW.getName());
        eventTracking.setUrl(url);
        MibeVexUtils.publishEventTracking(eventTracking);

        ((BaseActivity) context).showWebview((BaseActivity) context, url, title, false);
    }

    /**
     * Records only the click and the label, with no URL or subcategory, then shows the preferences
     * dialog.
     */
    public void showYourPrivacyChoices() {

        String label = DynamicResourceUtils.getString(context.getResources(), AppResources.string.yourPrivacyChoices);
        EventTracking eventTracking = ((BaseActivity) context).getEventTrackingDetails();
        eventTracking.setEventType(Constants.EventTypes.click.name());
        eventTracking.setEventObjName(String.format("%s.%s", eventTracking.getPageName(), label));
        MibeVexUtils.publishEventTracking(eventTracking);

        // The dialog is tagged with its class name on the adapter's FragmentManager.
        CustomPreferencesDialogFragment.newInstance().show(fragmentManager, CustomPreferencesDialogFragment.class.getSimpleName());
    }

    /**
     * Pairs one list position with its row kind; moreMenuItem is set only for rowItem rows and is
     * null for the rest.
     */
    class RowItemDetails {

        private RowType rowType;
        private MoreMenuItem moreMenuItem;

        public RowItemDetails(RowType rowType, MoreMenuItem moreMenuItem) {
            this.rowType = rowType;
            this.moreMenuItem = moreMenuItem;
        }

        /**
         * Static accessors that read the fields of the instance passed in, which is why callers
         * pass the same object twice.
         */
        static MoreMenuItem getMoreMenuItem(RowItemDetails rowItemDetails) {
            return rowItemDetails.moreMenuItem;
        }

        static RowType getRowType(RowItemDetails rowItemDetails) {
            return rowItemDetails.rowType;
        }
    }

    /**
     * The kinds of row the adapter can show; both view-holder choice and binding switch on these
     * values.
     */
    enum RowType {
        divider,
        spacer,
        rowItem,
        footer,
        actionitem
    }


    /**
     * Base holder type, used directly for dividers, spacers and the default row, which bind
     * nothing.
     */
    public static class MoreMenuView extends RecyclerView.ViewHolder {

        public MoreMenuView(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the image, title, accessory image and parent card of a tappable menu row.
     */
    public static class MoreMenuItemViewHolder extends MoreMenuView {

        private ImageView rowImage;
        private TextView rowTitle;
        private ImageView rowAccessory;
        private CardView parentCard;

        public MoreMenuItemViewHolder(View view) {
            super(view);
            rowImage = view.findViewById(AppResources.id.row_image);
            // The icon is hidden from accessibility and the card is marked important, so the card
            // is read as one unit with the title text.
            rowImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            rowTitle = view.findViewById(AppResources.id.row_title);
            TextHelper.setPrimaryText(rowTitle);
            rowAccessory = view.findViewById(AppResources.id.accessory_image);
            parentCard = view.findViewById(AppResources.id.parent_card);
            parentCard.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    public static class MoreMenuFooterViewHolder extends MoreMenuView {

        private Button logout;
        private TextView termsOfUse;
        private TextView customerAgreement;
        private TextView privPolicy;
        private TextView acknowledgments;
        private TextView a11yView;
        private TextView yourPrivacyChoicesView;
        private TextView version;
        private TextView copyright;

        public MoreMenuFooterViewHolder(View view) {
            super(view);
            logout = view.findViewById(AppResources.id.logout);
            termsOfUse = view.findViewById(AppResources.id.termsOfUse);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, termsOfUse);
            customerAgreement = view.findViewById(AppResources.id.customerAgreement);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, customerAgreement);
            privPolicy = view.findViewById(AppResources.id.privPolicy);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, privPolicy);
            acknowledgments = view.findViewById(AppResources.id.acknowledgments);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, acknowledgments);
            a11yView = view.findViewById(AppResources.id.a11yView);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, a11yView);
            yourPrivacyChoicesView = view.findViewById(AppResources.id.yourPrivacyChoicesView);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, yourPrivacyChoicesView);
            version = view.findViewById(AppResources.id.version);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, version);
            copyright = view.findViewById(AppResources.id.copyright);
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, copyright);
        }
    }

    /**
     * Holds only the card that serves as the container for the take-action fragment.
     */
    public static class MoreMenuActionItemViewHolder extends MoreMenuView {

        private CardView action_item;

        public MoreMenuActionItemViewHolder(View view) {
            super(view);
            // The card's id is what loadTakeActionCard uses as the fragment container id.
            action_item = view.findViewById(AppResources.id.action_item);
        }
    }
}
