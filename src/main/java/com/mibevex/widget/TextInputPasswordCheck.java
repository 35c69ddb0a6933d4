/*
 * Adds no behaviour of its own: each constructor passes straight to TextInputAutoCompleteTextView,
 * keeping its parent-hint lookup and logging-only filtering.
 */
package com.mibevex.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputPasswordCheck extends TextInputAutoCompleteTextView {
    public TextInputPasswordCheck(Context context) {
        super(context);
    }

    public TextInputPasswordCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputPasswordCheck(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
