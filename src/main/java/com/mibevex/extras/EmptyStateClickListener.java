package com.mibevex.extras;

/**
 * Listener for clicks on an empty state.
 *
 */
public interface EmptyStateClickListener {
    /**
     * Called when the empty state is clicked.
     */
    void clicked(String target);
}
