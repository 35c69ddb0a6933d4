package com.mibevex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.mibevex.MibeVexApplication;
import com.mibevex.R;
import com.mibevex.activity.AppLoadSubsActivity;
import com.mibevex.activity.Dashboard;
import com.mibevex.activity.GuestOnboardingActivity;
import com.mibevex.activity.LoginActivity;
import com.mibevex.activity.PinEntryView;
import com.mibevex.activity.SplashActivity;
import com.mibevex.activity.TermConditionActivity;
import com.mibevex.services.cache.StaticDataLoadingService;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.OsanoSDKManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import stubs.backend.Backend;

/**
 * Drives the app in tests: starts the stand-in backend, waits for the app's asynchronous work
 * (Volley delivers on the main looper) and signs a member in as a user would, each screen opened
 * with the intent the one before it sent: guest onboarding, login, PIN, loading, terms, dashboard.
 */
public final class AppDriver {
    public static final String USER = "demo";
    public static final String PASSWORD = "Demo1234!";
    public static final long TIMEOUT_MS = 30000;

    private static final Set<Request<?>> inFlight = ConcurrentHashMap.newKeySet();
    private static RequestQueue watched;

    private AppDriver() {
    }

    /** Starts the stand-in backend (once per JVM) and puts its seeded state back. */
    public static void backend() throws Exception {
        Backend.start();
        Backend.reset();
    }

    /** Idles the main looper until the condition holds or the time runs out; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** As waitFor, and lets the main looper's clock run a frame each round (layout, animations). */
    public static boolean waitForFrames(BooleanSupplier condition, long timeoutMs) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** Idles the main looper until no request queued since watchRequests() is left unfinished. */
    public static boolean settle() {
        watchRequests();
        return waitFor(inFlight::isEmpty, TIMEOUT_MS);
    }

    /** Counts the requests of this app's Volley queue from now on (settle waits for them). */
    public static void watchRequests() {
        RequestQueue queue = MibeVexApplication.getInstance().getRequestQueue();
        if (queue != watched) {
            watched = queue;
            inFlight.clear();
            queue.addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    inFlight.add(request);
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    inFlight.remove(request);
                }
            });
        }
    }

    /**
     * The device's network gets internet access, as when it comes up (Robolectric's default
     * network has none, so the consent SDK starts offline): the app's network callbacks hear of
     * it. Waits until the consent SDK has fetched its config and stored the region it reports.
     */
    public static boolean online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(network, capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(network);
        }
        return waitFor(() -> OsanoSDKManager.getConsentManager().getStoredRegion() != null, TIMEOUT_MS);
    }

    /**
     * Launches the app at its splash screen, as on a first launch, and waits until the static data
     * has loaded. (Robolectric gives each test a new app, but the app keeps its preferences in a
     * static: the user name and PIN an earlier test stored are removed.)
     */
    public static ActivityController<SplashActivity> startApp() {
        watchRequests();
        MibeVexApplication.getInstance().cleanLogonNameFromPref();
        MibeVexUtils.removeFromPreference("user.lock.pincode");
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> StaticDataLoadingService.instance().isStaticDataLoaded(), TIMEOUT_MS);
        return splash;
    }

    /**
     * Waits until the app starts an activity of this class (passing over the others it started
     * meanwhile) and opens it with the intent the app sent, as the system does.
     */
    public static <T extends Activity> ActivityController<T> next(Class<T> type) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] sent = new Intent[1];
        boolean started = waitForFrames(() -> {
            for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    sent[0] = next;
                    return true;
                }
            }
            return false;
        }, TIMEOUT_MS);
        if (!started) {
            throw new AssertionError("the app did not open " + type.getSimpleName());
        }
        return Robolectric.buildActivity(type, sent[0]).setup();
    }

    /**
     * From the screen the started app goes on to (guest onboarding), taps log in; on the login
     * screen enters the user name and password, taps log in and settles.
     */
    public static ActivityController<LoginActivity> login(String user, String password) {
        watchRequests();
        GuestOnboardingActivity onboarding = next(GuestOnboardingActivity.class).get();
        tap(onboarding.findViewById(R.id.loginButtonBottom));
        ActivityController<LoginActivity> login = next(LoginActivity.class);
        LoginActivity activity = login.get();
        activity.onUserInteraction(); // the user's typing, which the app's idle logout counts from
        type(activity.findViewById(R.id.username), user);
        type(activity.findViewById(R.id.password), password);
        tap(activity.findViewById(R.id.login_button));
        settle();
        return login;
    }

    /** Taps the text field and types the text into it. */
    public static void type(EditText field, String text) {
        tap(field);
        field.setText(text);
    }

    /** The last activity the app started since this was last asked (null when none). */
    public static Intent lastStartedActivity() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent last = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /** Taps the nearest clickable view around the first shown text under root; false if none. */
    public static boolean tap(View root, String text) {
        View v = shown(root, text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v != null && tap(v);
    }

    /**
     * Taps the view as a user does: scrolls it into view, then fails unless it shows, has a size
     * and lies in its window, clear of the action bar. Returns what its click did.
     */
    public static boolean tap(View v) {
        reach(v);
        return v.performClick();
    }

    /** As tap, without the click: scrolls the view into view and fails unless a user can tap it. */
    private static void reach(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        String name = v.getId() > 0xffffff ? v.getResources().getResourceEntryName(v.getId()) : v.toString();
        Rect seen = new Rect();
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || !v.getGlobalVisibleRect(seen)) {
            throw new AssertionError(name + " does not show (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
        View bar = find(v.getRootView(), "ActionBarContainer");
        Rect barRect = new Rect();
        if (bar != null && !isInside(v, bar) && bar.getGlobalVisibleRect(barRect) && Rect.intersects(seen, barRect)) {
            throw new AssertionError(name + " lies under the action bar");
        }
    }

    /**
     * Taps the item of the activity's toolbar menu as a user does: its button on the bar, or else
     * the overflow button, then the item's row in the menu that opens.
     */
    public static void tapMenuItem(Activity activity, int id) {
        View decor = activity.getWindow().getDecorView();
        if (decor.findViewById(id) != null) {
            tap(decor.findViewById(id));
            return;
        }
        Toolbar bar = (Toolbar) find(decor, v -> v instanceof Toolbar && ((Toolbar) v).getMenu().findItem(id) != null);
        String title = String.valueOf(bar.getMenu().findItem(id).getTitle());
        tap(find(decor, "OverflowMenuButton"));
        View[] row = new View[1];
        if (!waitForFrames(() -> (row[0] = menuRow(title)) != null, TIMEOUT_MS)) {
            throw new AssertionError("the menu shows no " + title);
        }
        reach(row[0]);
        ListView list = (ListView) row[0].getParent();
        int position = list.getPositionForView(row[0]);
        list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
    }

    /** The row showing this title in a list of the windows on screen (a popup menu's), or null. */
    private static View menuRow(String title) {
        for (View root : windowRoots()) {
            View list = find(root, "ListView");
            for (int i = 0; list instanceof ListView && i < ((ListView) list).getChildCount(); i++) {
                if (shown(((ListView) list).getChildAt(i), title) != null) {
                    return ((ListView) list).getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The root views of the windows on screen, as the window manager holds them. */
    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view under v whose class name ends so, or null. */
    private static View find(View v, String classSuffix) {
        return find(v, view -> view.getClass().getName().endsWith(classSuffix));
    }

    /** The first shown view under v that the test holds for, or null. */
    private static View find(View v, Predicate<View> test) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean isInside(View v, View parent) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == parent) {
                return true;
            }
        }
        return false;
    }

    /** The first shown TextView under root with exactly this text, or null. */
    public static View shown(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The dashboard's tab fragment of this class (the first one it holds). */
    public static <T extends Fragment> T tab(Dashboard dashboard, Class<T> type) {
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Taps the dashboard's bottom-navigation item and waits until the pager has slid the tab's
     * page wholly into the window (it slides as frames are drawn); returns the tab's fragment.
     */
    public static <T extends Fragment> T openTab(Dashboard dashboard, int item, Class<T> type) {
        T tab = tab(dashboard, type);
        tap(dashboard.bottomNavigationView.findViewById(item));
        if (!slidIn(dashboard.getWindow().getDecorView(), tab::getView)) {
            throw new AssertionError(type.getSimpleName() + " did not slide in");
        }
        return tab;
    }

    /**
     * Draws the view frame by frame (a pager slides only as it is drawn) until the target, looked
     * up each frame, shows its whole width; false if it does not in time.
     */
    public static boolean slidIn(View drawn, Supplier<View> target) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        Rect seen = new Rect();
        return waitForFrames(() -> {
            drawn.draw(canvas);
            View v = target.get();
            return v != null && v.getGlobalVisibleRect(seen) && seen.width() == v.getWidth();
        }, TIMEOUT_MS);
    }

    /**
     * Swipes the list up half its height at a time, at most ten times, until the view it looks up
     * shows; returns what it looks up last.
     */
    public static View scrollTo(View list, Supplier<View> target) {
        View v = target.get();
        for (int i = 0; i < 10 && (v == null || !v.isShown()); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            settle();
            v = target.get();
        }
        return v;
    }

    /** Waits until the container holds a fragment of this class whose view shows; returns it. */
    public static <T extends Fragment> T fragment(FragmentManager fragments, int containerId, Class<T> type) {
        return fragment(() -> fragments.findFragmentById(containerId), type);
    }

    /** Waits until the fragment of this tag and class is there and its view shows; returns it. */
    public static <T extends Fragment> T fragment(FragmentManager fragments, String tag, Class<T> type) {
        return fragment(() -> fragments.findFragmentByTag(tag), type);
    }

    private static <T extends Fragment> T fragment(Supplier<Fragment> lookup, Class<T> type) {
        Fragment[] found = new Fragment[1];
        if (!waitFor(() -> type.isInstance(found[0] = lookup.get()) && found[0].getView() != null
                && found[0].getView().isShown(), TIMEOUT_MS)) {
            throw new AssertionError("no " + type.getSimpleName() + " shown");
        }
        return type.cast(found[0]);
    }

    /** Types the digits on the PIN screen's keypad. */
    public static void enterPin(PinEntryView pin, String digits) {
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
                R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char digit : digits.toCharArray()) {
            tap(pin.findViewById(keys[digit - '0']));
        }
    }

    /** Sets a PIN on the PIN screen in set mode: the digits, then again when it asks to confirm them. */
    public static void setPin(PinEntryView pin, String digits) {
        String again = pin.getString(R.string.re_pin_screen_title);
        enterPin(pin, digits);
        waitFor(() -> again.contentEquals(((TextView) pin.findViewById(R.id.title_pin_entry)).getText()), TIMEOUT_MS);
        enterPin(pin, digits);
    }

    /** Starts the app and signs the demo member in; the login screen has then moved on. */
    public static ActivityController<LoginActivity> signIn() {
        startApp();
        return login(USER, PASSWORD);
    }

    /** On the terms screen, ticks the box and taps agree. */
    public static void agreeToTerms(TermConditionActivity terms) {
        tap(terms.findViewById(R.id.agreement_checkbox));
        tap(terms.findViewById(R.id.agree_button));
    }

    /**
     * Waits until the activity asks for a permission and answers as a user allowing it in the
     * system's dialog.
     */
    public static void allowPermission(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        if (!waitFor(() -> shadow.getLastRequestedPermission() != null, TIMEOUT_MS)) {
            throw new AssertionError(activity.getClass().getSimpleName() + " asked for no permission");
        }
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]); // all PERMISSION_GRANTED (0)
    }

    /**
     * Signs the demo member in and follows the app: the PIN screen (the member skips setting a
     * PIN), the post-login loading screen, the pending terms (agreed on their screen), loading
     * again (notifications allowed), then the dashboard with its five tabs; waits until their
     * first loads have finished.
     */
    public static ActivityController<Dashboard> dashboard() {
        signIn();
        PinEntryView pin = next(PinEntryView.class).get();
        tap(pin.findViewById(R.id.action_pin_skip));
        next(AppLoadSubsActivity.class);
        agreeToTerms(next(TermConditionActivity.class).get());
        allowPermission(next(AppLoadSubsActivity.class).get());
        ActivityController<Dashboard> dashboard = next(Dashboard.class);
        settle();
        return dashboard;
    }
}
