package com.mibevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Auto-complete text view that passes the hint of its parent
 * {@link TextInputLayout} to the input method. Filtering only logs the text.
 */
public class TextInputAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public static final String TAG = "TextInputAutoCompleteTextView";

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // A hint is supplied only when an input connection exists and the view has no hint of its
        // own.
        if (connection != null && outAttrs.hintText == null) {
            //The view doesn't have it's own hint, try finding it in the parent TextInputLayout.
            ViewParent layoutParent = getParent();
            // Only the immediate parent is checked.
            if (layoutParent instanceof TextInputLayout) {
                outAttrs.hintText = ((TextInputLayout) layoutParent).getHint();
            }
        }
        return connection;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Filtering is replaced by a log, so typed text never filters the suggestion list.
        Log.v(TAG, text.toString());
    }

    public TextInputAutoCompleteTextView(Context context) {
        super(context);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
