/*
 * Callback that passes on whether a card is already expanded.
 */
package com.mibevex.extras;

public interface  IExpandCardNotify {

    public void updateExpandCard(boolean isAlreadyExpanded);

}
