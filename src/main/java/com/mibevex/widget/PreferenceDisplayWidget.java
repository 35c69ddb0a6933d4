/*
 * Builds its children in code: a vertical text column with the title over the summary, and an icon
 * after it, in one horizontal row. The first title and summary come from XML attributes, and the
 * setters replace them later.
 */
package com.mibevex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibevex.AppResources;

/**
 * Row that shows a setting: its title, its current value as summary below it, and an icon at
 * the end (e.g. an expand arrow). The whole row is focusable and clickable.
 */
public class PreferenceDisplayWidget extends LinearLayout {

    private final TextView title;
    private final TextView summary;
    private final ImageView icon;

    public PreferenceDisplayWidget(Context context) {
        this(context, null);
    }

    public PreferenceDisplayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        summary = new TextView(context);
        texts.addView(title);
        texts.addView(summary);
        // Zero width with weight 1 lets the texts take all the width the icon leaves, so long text
        // wraps instead of pushing the icon out of the row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // With no attributes, as from the one-argument constructor, getString returns null and
        // both texts start empty.
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.PreferenceDisplayWidget);
        title.setText(a.getString(AppResources.styleable.PreferenceDisplayWidget_pref_title));
        summary.setText(a.getString(AppResources.styleable.PreferenceDisplayWidget_pref_summary));
        // The TypedArray must be recycled after use; the texts have already copied the values they
        // need.
        a.recycle();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSummary(String text) {
        summary.setText(text);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    /**
     * The icon view is exposed so that callers can change more than setIcon allows, such as its
     * tint or visibility.
     */
    public ImageView getIcon() {
        return icon;
    }
}
