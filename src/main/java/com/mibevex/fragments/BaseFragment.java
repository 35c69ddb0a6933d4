/*
 * Base for fragments that forward loading start/finish signals to a listener, publish display
 * tracking events and track whether they are shown inside a pager. Callers set the pager flag,
 * visibility, tracking switch and loading listener through the setters. The lifecycle callbacks
 * then use these flags to call onDisplayInPager or onHideInPager and to publish a display event on
 * start. Pager flags flow from a parent to its child BaseFragments when a child attaches, and
 * visibility changes are pushed down the child tree.
 */
package com.mibevex.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mibevex.activity.BaseActivity;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.services.LoadingInterface;
import com.mibevex.utils.Constants;
import com.mibevex.utils.MibeVexUtils;

import java.util.List;

public abstract class BaseFragment extends Fragment implements LoadingInterface {

    public static final String TAG = "BaseFragment";

    /**
     * Set by a parent or owner and copied to each child BaseFragment in onAttachFragment.
     */
    private boolean isInViewPager = false;

    /**
     * Holds the last value given to setVisibleInPager, so onPause and onResume only fire pager
     * callbacks while the fragment is marked visible.
     */
    private boolean isVisibleInPager = false;

    private boolean isBaseTrackingActive =  false;

    private LoadingInterface loadingListener = null;

    /**
     * Fallback tag used whenever a caller passes an empty or null tag.
     */
    private String loadingListenerTag = "";

    public void onFinishLoading() {
        onFinishLoading(loadingListenerTag);
    }

    public void onStartLoading() {
        onStartLoading(loadingListenerTag);
    }


    @Override
    public void onFinishLoading(String tag) {
        // An empty or null tag is replaced with the configured tag, and nothing is forwarded when
        // no listener is set.
        tag = TextUtils.isEmpty(tag) ? loadingListenerTag : tag;
        if (loadingListener != null)
            loadingListener.onFinishLoading(tag);
    }

    @Override
    public void onStartLoading(String tag) {
        tag = TextUtils.isEmpty(tag) ? loadingListenerTag : tag;
        if (loadingListener != null)
            loadingListener.onStartLoading(tag);
    }

    public String getChildType() {
        String type = TAG;

        // The checks run in sequence and a later match overwrites an earlier one, so a class
        // matching several types reports the last one; anything else reports this class's TAG.
        if (this instanceof OtherScoreVersionFragment) {
            type = OtherScoreVersionFragment.TAG;
        }

        if (this instanceof InformaRateSummaryFragment) {
            type = InformaRateSummaryFragment.TAG;
        }

        if (this instanceof ScoreHistoryGraphFragment) {
            type = ScoreHistoryGraphFragment.TAG;
        }

        return type;
    }

    /**
     * Override if child fragments need special/conditional tracking information.
     */
    public EventTracking getEventTrackingDetails() {
        EventTracking event = new EventTracking();

        // When detached or hosted by another activity type, a blank EventTracking is returned
        // without an object name or subcategory.
        if (isAdded() && getActivity() instanceof BaseActivity) {
            event = ((BaseActivity) getActivity()).getEventTrackingDetails();
            if (getFragmentTrackingName() != null) {
                event.setEventObjName(getFragmentTrackingName());
            } else {
                event.setEventObjName(BaseFragment.class.getSimpleName());
            }
            // Uses the fragment's container view id, for example 0 when it has none.
            event.setSubCategory(Integer.toString(this.getId()));
        }

        return event;
    }

    /**
     * Implementers should override this is supplying trackable event data.
     *
     * @return the name used for the eventObjName String in the EventTracking POJO
     */
    protected abstract String getFragmentTrackingName();

    /**
     * Returns the layout resource ID to be used to inflate our view(s).
     *
     * @return in layout resource ID.
     */
    protected abstract int getLayoutResId();

    public boolean isBaseTrackingActive() {
        return isBaseTrackingActive;
    }

    public boolean isInViewPager() {
        return isInViewPager;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof BaseFragment) {
            BaseFragment child = (BaseFragment) childFragment;
            // A child inherits the pager flag, and its visibility only when this fragment is in a
            // pager, so it can fire its own pager callbacks.
            child.setInViewPager(isInViewPager);
            if (isInViewPager) {
                child.setVisibleInPager(isVisibleInPager);
            }
        }
    }

//region fragment lifecycle events
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onDisplayInPager() {}

    public void onHideInPager() {}

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();

        // Pausing while visible in a pager is treated as hiding, and onResume pairs with this as
        // showing again.
        if (isInViewPager && isVisibleInPager) {
            onHideInPager();
        }
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();

        if (isInViewPager && isVisibleInPager) {
            onDisplayInPager();
        }
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();

        // Publishes a display event on each start, but only after tracking has been switched on
        // with setBaseTrackingActive.
        if(isBaseTrackingActive){
            EventTracking event = getEventTrackingDetails();
            event.setEventType(Constants.EventTypes.display.name());
            publishEventTracking(event);
        }
    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();
    }

    public void publishEventTracking(EventTracking event) {
        MibeVexUtils.publishEventTracking(event);
    }
//endregion

//region generics
    public void setBaseTrackingActive(boolean baseTrackingActive) {
        isBaseTrackingActive = baseTrackingActive;
    }

    public void setInViewPager(boolean inViewPager) {
        isInViewPager = inViewPager;
    }

    public void setLoadingListener(LoadingInterface listener) {
        loadingListener = listener;
    }

    public void setLoadingListenerTag(String tag) {
        loadingListenerTag = tag;
    }

    public void setVisibleInPager(boolean makeVisible) {

        Log.v(TAG, String.format("%s: setVisibleInPager(%b) resumeComplete=%b", getChildType(), makeVisible, isResumed()));

        // Callbacks fire only on a real change and only while resumed. If the fragment is not
        // resumed, the flag is still stored, so a later onResume calls onDisplayInPager.
        if ((isVisibleInPager != makeVisible) && isResumed()) {
            if (makeVisible)
                onDisplayInPager();
            else
                onHideInPager();
        }

        // pass visibility down to all child fragments (if added)
        if (isAdded()) {
            // Recurses so every nested BaseFragment receives the same visibility value.
            for (Fragment f : (List<Fragment>) getChildFragmentManager().getFragments()) {
                if (f instanceof BaseFragment) {
                    BaseFragment bf = (BaseFragment) f;
                    bf.setVisibleInPager(makeVisible);
                }
            }
        }

        // Assigned last so that the change test above compares against the previous value.
        isVisibleInPager = makeVisible;
    }
//endregion

}
