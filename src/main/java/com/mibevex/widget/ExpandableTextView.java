package com.mibevex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that shows its text cut to the lines set with setMaxLines and, when tapped, shows the
 * whole text given to resetText and tells its IExpandableText listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Told once the text has been expanded by a tap.
     */
    public interface IExpandableText {
        void expand();
    }

    private IExpandableText iExpandableText;
    private CharSequence fullText;
    private boolean expanded = false;
    private int collapsedMaxLines;
    private TextUtils.TruncateAt collapsedEllipsize;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> expand());
    }

    public void setiExpandableText(IExpandableText iExpandableText) {
        this.iExpandableText = iExpandableText;
    }

    /**
     * Sets the whole text that a tap shows and collapses the view again.
     */
    public void resetText(CharSequence text) {
        fullText = text;
        if (expanded) {
            setMaxLines(collapsedMaxLines);
            setEllipsize(collapsedEllipsize);
        }
        expanded = false;
    }

    private void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        collapsedMaxLines = getMaxLines();
        collapsedEllipsize = getEllipsize();
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
        if (!TextUtils.isEmpty(fullText)) {
            setText(fullText);
        }
        if (iExpandableText != null) {
            iExpandableText.expand();
        }
    }
}
