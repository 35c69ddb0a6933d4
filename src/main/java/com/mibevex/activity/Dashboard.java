/*
 * Hosts five tabbed pages in a pager that cannot be swiped, and moves between them only through a
 * bottom navigation bar. Selecting a nav item sets the toolbar title, moves the pager, rebuilds
 * the options menu and publishes tracking events. Each page change updates currentFragment, offers
 * a promotion dialog for that tab and hands any pending pageParameters to the simulator or offers
 * page. onNewIntent routes promotion deep links by matching a destination against the lowercased
 * tab titles; it then selects a nav item, which runs the same listener path, or opens the
 * more-menu sheet. It also forwards a final destination to the current page.
 */
package com.mibevex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.util.StringUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.adapters.DashboardTabsAdapter;
import com.mibevex.extras.DynamicProperties;
import com.mibevex.fragments.AlertPageFragment;
import com.mibevex.fragments.MoreMenuDialogFragment;
import com.mibevex.fragments.OffersPageFragment;
import com.mibevex.fragments.ReportPageFragment;
import com.mibevex.fragments.ScorePageFragment;
import com.mibevex.fragments.ScoreSimulatorWebFragment;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.apprating.AppRatingService;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.widget.CustomViewPager;


/**
 * The listeners, the menu callbacks and onNewIntent all work through the shared fields
 * currentFragment and pageParameters, and through the pager's current position.
 */
public class Dashboard extends BaseActivity {
	/**
	 * onPageSelected notifies a page that implements this, but only once the page is added and
	 * after its promotion dialog and arguments have been handled.
	 */
	public interface DashboardTabSwitchEvent {
		void onDashboardTabSwitch(Fragment fragment);
	}

	/**
	 * onNewIntent calls this on the current page with the intent's promoFinalDestination and
	 * promoOfferId, but only when the final destination is not blank.
	 */
	public interface HandleSubDestinationEvent {
		void handleSubDestinationNavigation(String promoFinalDestination, String promoOfferId);
	}

	private static final String TAG = Dashboard.class.getSimpleName();
	private FragmentManager fragmentManager;
	/**
	 * Starts as adapter item 0 and is replaced on each page selection; onNewIntent and the alert
	 * menu actions use it to find the page they act on.
	 */
	public Fragment currentFragment;
	/**
	 * Set from every new intent, and set to null when that extra is absent; the simulator or
	 * offers tab consumes it on its next selection.
	 */
	private String pageParameters;

	/**
	 * onPrepareOptionsMenu reads this on the alert tab to choose the icon and enabled state of the
	 * mark-all item.
	 */
	public boolean markAllAlertsAvailable = false;

	public boolean simulatorNewAvailable = false;

	/**
	 * These positions match the pager branches in getMenuLayoutResId and onPrepareOptionsMenu;
	 * updateBadge also uses them as child indexes in the navigation menu view, so the nav item
	 * order must follow them.
	 */
	public static final int TAB_SCORE_POSITION = 0;
	public static final int TAB_ALERT_POSITION = 1;
	public static final int TAB_REPORT_POSITION = 2;
	public static final int TAB_SIMULATOR_POSITION = 3;
	public static final int TAB_OFFER_POSITION = 4;

	private CustomViewPager mPager;

	public static final String INTENT_TAB_POSITION = Dashboard.class.getName() + ".tabPosition";

	public BottomNavigationView bottomNavigationView = null;

	@Override
	protected boolean activityBackButtonSetup(){
		return false;
	}

	/**
	 * The transition is set after super.finish so that this exit slides out to the right instead
	 * of using the default animation.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(AppResources.anim.slide_in_right, AppResources.anim.slide_out_right);
	}

	@Override
	protected int getActivityTitleResId() {
		return AppResources.string.dashboard_scores;
	}

	@Override
	public EventTracking getEventTrackingDetails() {
		EventTracking eventTrackingDetails = super.getEventTrackingDetails();
		int selectedTab = mPager.getCurrentItem();

		return eventTrackingDetails;
	}

	@Override
	protected String getHelpDialogName() {
		String dialogName = "dashboard";
		return dialogName;
	}

	@Override
	protected int getLayoutResId() {
		return AppResources.layout.activity_dashboard;
	}

	/**
	 * Chooses the menu resource from the pager position, 0 through 4 in TAB_ order; any other
	 * position returns 0.
	 */
	@Override
	protected int getMenuLayoutResId() {
		if (mPager.getCurrentItem() == 0) {
			return AppResources.menu.menu_dashboard_scores;
		} else if (mPager.getCurrentItem() == 1) {
			return AppResources.menu.menu_dashboard_alert;
		} else if (mPager.getCurrentItem() == 2) {
			return AppResources.menu.menu_dashboard_report;
		} else if (mPager.getCurrentItem() == 3) {
			return AppResources.menu.menu_dashboard_simulator_tab;
		} else if (mPager.getCurrentItem() == 4) {
			return AppResources.menu.menu_dashboard_offers;
		} else {
			return 0;
		}
	}

	public View getTooltipAnchor(String tooltipServiceKey) {
		View view = null;
		if ("com.mibevex.TooltipService.bottom_nav_more"
				.equals(tooltipServiceKey)) {
		}
		return view;
	}

	/**
	 * Sends the whole task to the background instead of finishing, so the dashboard and its pages
	 * stay alive when the user leaves with back.
	 */
	@Override
	public void onBackPressed() {
		moveTaskToBack(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		fragmentManager = getSupportFragmentManager();

		// The metrics are only logged. The dp values are pixels divided by density: for example,
		// 1920 px at density 3.0 gives 640 dp.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		Log.d("Height px", Float.toString(metrics.heightPixels));
		Log.d("width  px", Float.toString(metrics.widthPixels));
		Log.d("Density factor", Float.toString(metrics.density));
		Log.d("DPI ", Float.toString(metrics.densityDpi));

		float dpHeight = metrics.heightPixels / metrics.density;
		float dpWidth = metrics.widthPixels / metrics.density;
		Log.d("Width in DP", Float.toString(dpWidth));
		Log.d("Height in DP", Float.toString(dpHeight));



		mPager = findViewById(AppResources.id.pager);

		// A limit of 6 is more than the five pages, so every page stays retained around the
		// current one, and a tab switch does not destroy a page's fragment view.
		mPager.setOffscreenPageLimit(6);

		// Disabling swipe operation
		mPager.setPagingEnabled(false);

		final DashboardTabsAdapter adapter = new DashboardTabsAdapter(
				getSupportFragmentManager(), Dashboard.this, mPager);
		mPager.setAdapter(adapter);

	    // ViewPager does not call onPageSelected for the initial page, so the first page is
	    // recorded here by hand.
	    currentFragment = adapter.getItem(0);
	    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
	        @Override
	        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	        }

	        @Override
	        public void onPageSelected(int position) {
				currentFragment = adapter.getItem(position);

				// Pages that are not yet attached are skipped, so they get no promotion dialog,
				// arguments or tab-switch callback.
				if(currentFragment.isAdded()) {
					// Each tab's promotion category is its lowercased title, the same string that
					// pageNameForTracking and onNewIntent use.
					if (currentFragment instanceof ScorePageFragment) {
						showPromotionDialog(currentFragment.getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase());
					}

					if (currentFragment instanceof AlertPageFragment) {
						showPromotionDialog(currentFragment.getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts).toLowerCase());
					}
					if (currentFragment instanceof ReportPageFragment) {
						showPromotionDialog(currentFragment.getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports).toLowerCase());
					}
					if (currentFragment instanceof ScoreSimulatorWebFragment) {
						Bundle bundle = new Bundle();
						// pageParameters is cleared once applied, so later visits to the
						// simulator or offers tab do not reload with it again.
						if(pageParameters != null){
							bundle.putString("pageParameters", pageParameters);
							currentFragment.setArguments(bundle);
							((ScoreSimulatorWebFragment) currentFragment).reloadPage();
							pageParameters = null;
						}
						showPromotionDialog(currentFragment.getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator).toLowerCase());
					}

					// The same one-time handoff as the simulator tab. Whichever of the two tabs is
					// selected first takes pageParameters: if the offers tab reloads with it, a
					// later simulator visit gets nothing.
					if (currentFragment instanceof OffersPageFragment) {
						Bundle bundle = new Bundle();
						if(pageParameters != null){
							bundle.putString("pageParameters", pageParameters);
							currentFragment.setArguments(bundle);
							((OffersPageFragment) currentFragment).reloadPage();
							pageParameters = null;
						}
						showPromotionDialog(currentFragment.getChildFragmentManager(), DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers).toLowerCase());
					}

					if (currentFragment instanceof DashboardTabSwitchEvent) {
						((DashboardTabSwitchEvent) currentFragment).onDashboardTabSwitch(currentFragment);
					}

				}

	        }

	        @Override
	        public void onPageScrollStateChanged(int arg0) {
	        }
	    });



		// All tab changes pass through this listener, both user taps and setSelectedItemId calls
		// from onNewIntent.
		bottomNavigationView = (BottomNavigationView) findViewById(AppResources.id.dashboardNavigation);
		bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
			@Override
			public boolean onNavigationItemSelected(@NonNull MenuItem item) {
				// This event is built while the pager still shows the previous tab, so it stands
				// for the tab being left.
				EventTracking eventTrackingHide = getEventTrackingDetails();
				eventTrackingHide.setEventType(Constants.EventTypes.hide.name());


				EventTracking eventTracking = getEventTrackingDetails();
				eventTracking.setEventType(Constants.EventTypes.click.name());
				// The object name is formatted before the pager moves, so it carries the previous
				// tab's page name while the category names the new tab. For example, moving from
				// scores to alerts gives the scores page name joined with the tab-bar name, and
				// the category alerts.
				eventTracking
						.setEventObjName(String.format("%s.%s", pageNameForTracking(),
								Constants.EventName.TABBAR.getName()));

				int id = item.getItemId();
				if (id == AppResources.id.action_scores) {
					mtoolbar.setTitle(Html.fromHtml(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores)));

					eventTracking
							.setCategory(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase());


					// setCurrentItem runs onPageSelected, which updates currentFragment.
					// invalidateOptionsMenu comes afterwards so that onPrepareOptionsMenu sees the
					// new position.
					mPager.setCurrentItem(0);

					invalidateOptionsMenu();
				} else if (id == AppResources.id.action_alerts) {
					mtoolbar.setTitle(Html.fromHtml(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts)));

					eventTracking
							.setCategory(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts).toLowerCase());


					mPager.setCurrentItem(1);

					invalidateOptionsMenu();
				} else if (id == AppResources.id.action_reports) {
					mtoolbar.setTitle(Html.fromHtml(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports)));

					eventTracking
							.setCategory(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports).toLowerCase());


					mPager.setCurrentItem(2);

					invalidateOptionsMenu();
				} else if (id == AppResources.id.action_simulator) {
					mtoolbar.setTitle(Html.fromHtml(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator)));

					eventTracking
							.setCategory(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator).toLowerCase());



					mPager.setCurrentItem(3);

					invalidateOptionsMenu();
				} else if (id == AppResources.id.action_offer) {
					mtoolbar.setTitle(Html.fromHtml(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers)));

					eventTracking
							.setCategory(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers).toLowerCase());


					mPager.setCurrentItem(4);

					invalidateOptionsMenu();
				}
				// Events are published in the order click, hide, display. The display event is
				// built after the pager moved, so it reflects the new tab.
				MibeVexUtils.publishEventTracking(eventTracking);
				MibeVexUtils.publishEventTracking(eventTrackingHide);
				EventTracking eventTrackingDisplay = getEventTrackingDetails();
				eventTrackingDisplay.setEventType(Constants.EventTypes.display.name());

				MibeVexUtils.publishEventTracking(eventTrackingDisplay);

				return true;
			}
		});

		// If google play service is installed, then all set, else need to show
		// alert giving reason for no GCM.
		String notificationWarning = MibeVexUtils
				.loadFromPreference("google.play.service.installed");
		// An absent or empty preference shows nothing. Boolean.parseBoolean is false for any value
		// other than a case-insensitive "true", so a stored "false" or "no" shows the warning.
		if (!TextUtils.isEmpty(notificationWarning)) {
			boolean isWarningNeeded = Boolean.parseBoolean(notificationWarning);
			if (!isWarningNeeded) {
				showWarning();
			}
		}
		//Display app rating dialog as per the given criteria
		if(DynamicProperties.getInstance().isEnableAppRating()) {
			AppRatingService.instance().startAppReviewSessionTimer(this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		String promoInitialDestination = intent.getStringExtra("promoInitialDestination");

		String offerId = intent.getStringExtra("promoOfferId");

		// Overwritten on every intent, so an intent without this extra discards any value still
		// pending from an earlier one.
		pageParameters = intent.getStringExtra("pageParameters");

		Log.d(TAG, "PromoHandleDest onNewIntent promoInitialDestination: " + promoInitialDestination);

		// Matching is case-insensitive against the lowercased localized tab titles, so an intent
		// whose destination is the alerts title in any case selects the alerts item. The checks
		// are independent ifs rather than else-ifs.
		if(!StringUtils.isBlank(promoInitialDestination)) {
			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				if(bottomNavigationView != null)
					bottomNavigationView.setSelectedItemId(AppResources.id.action_scores);
			}

			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				if(bottomNavigationView != null)
					bottomNavigationView.setSelectedItemId(AppResources.id.action_alerts);
			}
			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				if(bottomNavigationView != null)
					bottomNavigationView.setSelectedItemId(AppResources.id.action_reports);
			}
			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				if(bottomNavigationView != null)
					bottomNavigationView.setSelectedItemId(AppResources.id.action_simulator);
			}
			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				if(bottomNavigationView != null)
					bottomNavigationView.setSelectedItemId(AppResources.id.action_offer);
			}
			// The more destination opens the sheet with the final destination and offer id, then
			// returns, so neither the sub-destination handler nor showReportTab runs.
			if(DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_more).toLowerCase().equalsIgnoreCase(promoInitialDestination)) {
				//show more menu sheet
				MoreMenuDialogFragment moreMenuDialogFragment = MoreMenuDialogFragment.newInstance(intent.getStringExtra("promoFinalDestination"), offerId);
				moreMenuDialogFragment.show(getSupportFragmentManager(), MoreMenuDialogFragment.TAG);
				return;
			}
		}

		String promoFinalDestination = intent.getStringExtra("promoFinalDestination");

		Log.d(TAG, "PromoHandleDest onNewIntent promoFinalDestination: " + promoFinalDestination);

		Log.d(TAG, "PromoHandleDest onNewIntent currentFragment: " + currentFragment);

		// Any tab switch above has already updated currentFragment through onPageSelected, so the
		// final destination goes to the newly selected page.
		if(currentFragment != null && !StringUtils.isBlank(promoFinalDestination)) {
			if(currentFragment instanceof HandleSubDestinationEvent) {
				((HandleSubDestinationEvent) currentFragment).handleSubDestinationNavigation(promoFinalDestination, offerId);
			}
		}

		// This is checked last and selects the reports tab whatever promotion destination came
		// before it.
		if (intent.getBooleanExtra("showReportTab", false)) {
			if(bottomNavigationView != null)
				bottomNavigationView.setSelectedItemId(AppResources.id.action_reports);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		int id = item.getItemId();
		// finish applies the slide-out transition overridden above.
		if (id == android.R.id.home) {
			eventTrackingForBack();
			finish();
			return true;
		} else if (id == AppResources.id.user_profile) {
			MoreMenuDialogFragment moreMenuDialogFragment = MoreMenuDialogFragment.newInstance();
			moreMenuDialogFragment.show(getSupportFragmentManager(), MoreMenuDialogFragment.TAG);
			return true;
		} else if (id == AppResources.id.action_alert_mark_all) {
			// Mark-all and settings act only when the alert page is current, but the click is
			// consumed either way.
			if(currentFragment instanceof AlertPageFragment){
				((AlertPageFragment)currentFragment).markAllAlerts();
			}
			return true;
		} else if (id == AppResources.id.action_alert_settings) {
			if(currentFragment instanceof AlertPageFragment){
				((AlertPageFragment)currentFragment).clickAlertSettings();
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d(TAG, "onPause saving data");
			// The warning dialog is dismissed while the activity is paused; within this class it
			// is shown only from onCreate, so it does not come back on resume.
			if (googleGCMWarningDialog != null && googleGCMWarningDialog.isShowing()) {
				googleGCMWarningDialog.dismiss();
			}
	}

	/**
	 * For tabs 0 to 4 each branch sets up the promotion button with that tab's category and
	 * returns true without calling super. findItem must find each item in the menu inflated for
	 * that tab.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if(mPager.getCurrentItem() == 0){
			MenuItem promotionItem = menu
					.findItem(AppResources.id.promo_button_view);
			addPromoButtonToMenu(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase());
			return true;
		}
		else if(mPager.getCurrentItem() == 4){
			MenuItem promotionItem = menu
					.findItem(AppResources.id.promo_button_view);
			addPromoButtonToMenu(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers).toLowerCase());
			return true;
		}
		else if(mPager.getCurrentItem() == 1){
			MenuItem promotionItem = menu
					.findItem(AppResources.id.promo_button_view);
			addPromoButtonToMenu(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts).toLowerCase());

			MenuItem markAll = menu
					.findItem(AppResources.id.action_alert_mark_all);
			// The flag sets both the icon and the enabled state, so a disabled mark-all item also
			// looks disabled.
			if(markAllAlertsAvailable){
				markAll.setIcon(AppResources.drawable.ic_nav_bar_mark_all);
				markAll.setEnabled(true);
			}
			else{
				markAll.setIcon(AppResources.drawable.ic_nav_bar_mark_all_disabled);
				markAll.setEnabled(false);
			}
			MenuItem settings = menu
					.findItem(AppResources.id.action_alert_settings);
			settings.setEnabled(true);
			return true;
		}
		else if(mPager.getCurrentItem() == 2){
			MenuItem promotionItem = menu
					.findItem(AppResources.id.promo_button_view);
			addPromoButtonToMenu(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports).toLowerCase());
			return true;
		}

		else if(mPager.getCurrentItem() == 3){
			MenuItem promotionItem = menu
					.findItem(AppResources.id.promo_button_view);
			addPromoButtonToMenu(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator).toLowerCase());
			// The extra space item is made visible only on the simulator tab.
			MenuItem extraItem = menu
					.findItem(AppResources.id.extra_space);
			extraItem.setVisible(true);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	/**
	 * The upgrade button is shown only when the application reports isSkipCommerce. Each time the
	 * menu is prepared with it visible, a display event is published.
	 */
	private void addPromoButtonToMenu(final MenuItem promotionItem, final String category){

		MenuItemCompat.setContentDescription(promotionItem, DynamicResourceUtils.getString(getResources(), AppResources.string.menu_upgrade));

		if(MibeVexApplication.getInstance().isSkipCommerce()){
			EventTracking eventTrackingDisplay = getEventTrackingDetails();
			eventTrackingDisplay.setEventType(Constants.EventTypes.display.name());
			eventTrackingDisplay
					.setEventObjName(String.format("%s.%s", pageNameForTracking(), DynamicResourceUtils.getString(getResources(), AppResources.string.menu_upgrade)));
			MibeVexUtils.publishEventTracking(eventTrackingDisplay);

			final String label = DynamicResourceUtils.getString(getResources(), AppResources.string.menu_upgrade);
			final Dashboard activity = this;
			// The menu item's action view must be a Button; its click opens the change-plan flow
			// with the upgrade label.
			Button button = (Button) promotionItem.getActionView();
			button.setText(Html.fromHtml(MibeVexUtils.supRegStyling(label)));
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MibeVexUtils.showChangePlan(activity, label, null);
				}
			});
			new Button(new ContextThemeWrapper(this, AppResources.style.primary_button));

			promotionItem.setVisible(true);
		}
		else{
			// In every other case the promotion item is hidden, so no upgrade entry appears in the
			// toolbar.
			promotionItem.setVisible(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d(TAG, "onStart called");
	}


	/**
	 * Maps the pager position to the lowercased tab title, and returns an empty string for any
	 * other position. For example, position 2 gives the lowercased reports title.
	 */
	@Override
	public String pageNameForTracking() {
		int selectedTab = mPager.getCurrentItem();
		String pageTitle = "";
		if(selectedTab == TAB_SCORE_POSITION) {
			pageTitle = DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_scores).toLowerCase();
		} else if(selectedTab == TAB_ALERT_POSITION) {
			pageTitle = DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_alerts).toLowerCase();
		} else if(selectedTab == TAB_REPORT_POSITION) {
			pageTitle = DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_reports).toLowerCase();
		} else if(selectedTab == TAB_SIMULATOR_POSITION) {
			pageTitle = DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_simulator).toLowerCase();
		} else if(selectedTab == TAB_OFFER_POSITION) {
			pageTitle = DynamicResourceUtils.getString(getResources(), AppResources.string.dashboard_offers).toLowerCase();
		}

		return pageTitle;

	}

	/*
	 * Dialog warning that notifications are not enabled.
	 */
	AlertDialog googleGCMWarningDialog;

	/**
	 * Any earlier dialog is dismissed first so that only one is held. The dialog cannot be
	 * cancelled, so the positive button is the only way out; it removes the preference, and later
	 * onCreate calls then find it empty and skip the warning.
	 */
	protected void showWarning() {
		if (googleGCMWarningDialog != null) {
			googleGCMWarningDialog.dismiss();
			googleGCMWarningDialog = null;
		}

		AlertDialog.Builder googleGCMWarningDialogBuilder = new AlertDialog.Builder(this, AppResources.style.CustomMaterialDialog);
		googleGCMWarningDialogBuilder.setTitle(DynamicResourceUtils.getString(getResources(), AppResources.string.notificationNotEnabledTitle));
		googleGCMWarningDialogBuilder
				.setMessage(DynamicResourceUtils.getString(getResources(), AppResources.string.notificationNotEnabledMsg));
		googleGCMWarningDialogBuilder.setCancelable(false);
		googleGCMWarningDialogBuilder.setPositiveButton(Html.fromHtml(getResources().getString(AppResources.string.positive_butt)),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						MibeVexUtils.removeFromPreference("google.play.service.installed");
						googleGCMWarningDialog.dismiss();
						googleGCMWarningDialog = null;
					}
				});

		googleGCMWarningDialog = googleGCMWarningDialogBuilder.create();
		googleGCMWarningDialog.show();
		// AlertDialog creates its buttons only once the dialog is shown, so the button colour can
		// only be set after show.
		googleGCMWarningDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
				getResources().getColor(AppResources.color.accentColor));
	}

	@Override
	protected void unregisterLogoutReceiver() {
		super.unregisterLogoutReceiver();
	}

	public void updateReportBadge(int unreadReportCount) {
		updateBadge(unreadReportCount, TAB_REPORT_POSITION);
	}

	/**
	 * The first child of the BottomNavigationView is its menu view, and index picks the item view
	 * at that position.
	 */
	private void updateBadge(int unreadReportCount, int index) {
		BottomNavigationMenuView bottomNavigationMenuView =
				(BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
		View view = bottomNavigationMenuView.getChildAt(index);
		BottomNavigationItemView itemView = (BottomNavigationItemView) view;

		// The layout is chosen only when the badge is first inflated: wide for more than 9,
		// otherwise narrow. Later calls only update the text of the existing badge.
		if(unreadReportCount > 0){
			View badge = itemView.findViewById(AppResources.id.notifications_badge_id);
			if (null == badge) {
				if(unreadReportCount > 9){
					badge = LayoutInflater.from(this)
							.inflate(AppResources.layout.notification_badge_wide, bottomNavigationMenuView, false);
				}
				else{
					badge = LayoutInflater.from(this)
							.inflate(AppResources.layout.notification_badge, bottomNavigationMenuView, false);
				}
				setBadgeCount(badge, unreadReportCount);
				itemView.addView(badge);
			} else {
				setBadgeCount(badge, unreadReportCount);
			}
			updateTabAccessibility(itemView, unreadReportCount);
		}
		else{
			// A zero or negative count removes any badge and resets the description to the plain
			// tab title.
			View badge = itemView.findViewById(AppResources.id.notifications_badge_id);
			if (null != badge) {
				itemView.removeView(badge);
			}
			itemView.setContentDescription(itemView.getItemData().getTitle());
		}
	}

	/**
	 * Counts above 99 show the max-count string and add 6 px of left padding; for example, 150
	 * shows that string and 42 shows "42".
	 */
	private void setBadgeCount(View badge, int unreadReportCount) {
		TextView textView = badge.findViewById(AppResources.id.notifications_badge_count);
		if(unreadReportCount > 99){
			textView.setText(AppResources.string.badge_count_max);
			badge.setPadding(6 , 0, 0, 0);
		}
		else {
			textView.setText(String.valueOf(unreadReportCount));
		}
	}

	/**
	 * The tab title, a comma, the count and the badge suffix are joined directly. For example,
	 * title Reports with count 3 gives "Reports, 3" followed by the suffix string.
	 */
	private void updateTabAccessibility(BottomNavigationItemView tabView, int reportCount) {
		String tabDescription = tabView.getItemData().getTitle().toString() + ", " + reportCount + DynamicResourceUtils.getString(getResources(), AppResources.string.a11y_tab_badge);
		tabView.setContentDescription(tabDescription);
	}

}
