/*
 * Holds a container id and the fragment meant to replace that container's content until a
 * subclass's commit() carries out the replacement.
 */
package com.mibevex.extras;

import androidx.fragment.app.Fragment;

/**
 * A fragment replacement kept until the activity can commit it.
 */
public abstract class DeferredFragmentTransaction {

    /**
     * Stays 0 until setContentFrameId is called.
     */
    private int contentFrameId;
    private Fragment replacingFragment;

    public abstract void commit();

    public int getContentFrameId() {
        return contentFrameId;
    }

    public void setContentFrameId(int contentFrameId) {
        this.contentFrameId = contentFrameId;
    }

    public Fragment getReplacingFragment() {
        return replacingFragment;
    }

    public void setReplacingFragment(Fragment replacingFragment) {
        this.replacingFragment = replacingFragment;
    }
}
