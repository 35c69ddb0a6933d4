/*
 * Applies fixed typography presets (font resource, size in sp, extra line spacing, color) to
 * TextView, EditText and Button widgets, and marks views as headings or focus targets for
 * accessibility services. Each preset loads its font with ResourcesCompat.getFont and writes every
 * property straight onto the passed view, so the last preset applied to a view wins. Most
 * single-argument overloads delegate to the Style overload with PRIMARY. setTextLg and
 * setLabelSecondaryText build on a shared preset and then change part of it. No state is kept
 * between calls.
 */
package com.mibevex.utils;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.content.res.ResourcesCompat;

import com.mibevex.MibeVexApplication;
import com.mibevex.R;

/**
 * Static styling presets for text and views. Every method gets fonts and colors through
 * MibeVexApplication.getInstance(), so the application instance must exist before any of them runs.
 * Single-argument setTextSize takes sp, so sizes follow the user's font scale. The first argument
 * of setLineSpacing is extra spacing in raw pixels, which does not scale with density.
 */
public class TextHelper {

    /**
     * Uses the medium font at 16 sp. It takes no Style argument, so the color is always core_brand
     * rather than one of the core_primary or core_secondary choices.
     */
    public static void setInteractiveText(TextView textView) {
        Typeface typefaceInter = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typefaceInter,typefaceStyle);
        textView.setTextSize(16);
        // A multiplier of 1 keeps the font's natural line height and adds 4 px per line. For
        // example, on a screen with density 3 that is about 1.3 dp.
        textView.setLineSpacing(4, 1);
        textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_brand));
    }
    /**
     * Both large-text variants go through setTextLgCommon and differ only in the font handed to
     * it: medium here, regular in setTextLgRegular.
     */
    public static void setTextLg(TextView textView) {
        Typeface typefaceInter = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        setTextLgCommon(typefaceInter, textView);
    }

    public static void setTextLgRegular(TextView textView) {
        Typeface typefaceInter = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        setTextLgCommon(typefaceInter, textView);
    }

    /**
     * Holds the settings shared by the two large presets: 20 sp, 4 px spacing and core_primary.
     * The caller chooses the font.
     */
    private static void setTextLgCommon(Typeface typeface, TextView textView) {
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(20);
        textView.setLineSpacing(4, 1);
        textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));

    }

    /**
     * Takes the ACCENT path. Among the presets, setSecondaryText(Style, TextView) is the only one
     * whose switch has an ACCENT case, where it maps to accent_purple.
     */
    public static void setSecondaryAccentText(TextView textView) {
        setSecondaryText(Style.ACCENT,textView);
    }

    public static void setSecondaryText(TextView textView) {
        setSecondaryText(Style.PRIMARY,textView);
    }

    /**
     * Matches the 16 sp body metrics of setPrimaryText, but the color is fixed to core_secondary
     * with no Style choice.
     */
    public static void setFootNoteText(TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
    }

    /**
     * Gives a smaller 14 sp body with 1 px extra spacing, the same tight spacing
     * setSecondaryTextLink uses.
     */
    public static void setSecondaryText(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(14);
        textView.setLineSpacing(1, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }
            case ACCENT -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.accent_purple));
            }

        }
    }

    public static void setOrderedList(TextView textView) {
        setOrderedList(Style.PRIMARY,textView);
    }

    public static void setUnOrderedList(TextView textView) {
        setUnOrderedList(Style.PRIMARY,textView);
    }

    public static void setPrimaryText(TextView textView) {
        setPrimaryText(Style.PRIMARY,textView);
    }

    /**
     * The SECONDARY 14 sp preset runs first and then only the typeface is replaced with the medium
     * font. In the reverse order, setSecondaryText would set the font back to regular.
     */
    public static void setLabelSecondaryText(TextView textView) {
        setSecondaryText(Style.SECONDARY,textView);
        Typeface fontInterRegular = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        textView.setTypeface(fontInterRegular, Typeface.NORMAL);

    }
    /**
     * This is the EditText overload of the 16 sp body preset. Java chooses it over the TextView
     * overload when the argument's static type is EditText.
     */
    public static void setPrimaryText(Style style, EditText editText) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        editText.setTypeface(typeface, typefaceStyle);
        editText.setTextSize(16);
        editText.setLineSpacing(4, 1);
        // The arrow-form switch has no default case, so ACCENT sets no color and the EditText
        // keeps whatever color it already had.
        switch (style) {

            case PRIMARY -> {
                editText.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                editText.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setPrimaryText(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        // As in the other two-case switches, ACCENT falls through with no color change.
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    /**
     * Produces the same font, size, spacing and colors as setPrimaryText(Style, TextView).
     * setUnOrderedList below does the same.
     */
    public static void setOrderedList(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    /**
     * Input fields get 20 sp, larger than the 16 sp body presets, with the same regular font and 4
     * px spacing.
     */
    public static void setInputEditText(Style style, EditText textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(20);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setUnOrderedList(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setMediumHeading(TextView textView) {
        setMediumHeading(Style.PRIMARY,textView);
    }
    /**
     * Calls setTypeface(Typeface) without a style argument, then sets the color, 22 sp and 2 px
     * spacing. The order does not matter here because each call writes a separate property.
     */
    public static void setMediumHeading(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        textView.setTypeface(typeface);
        switch (style) {
            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
        textView.setTextSize(22);
        textView.setLineSpacing(2, 1);
    }

    public static void setSmallHeading(TextView textView) {
        setSmallHeading(Style.PRIMARY,textView);
    }

    /**
     * Small heading: medium font at 18 sp with 4 px spacing. ACCENT leaves the color unchanged.
     */
    public static void setSmallHeading(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(18);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    /**
     * Has the same 26 sp size and 8 px spacing as setLargeHeading, but uses the regular font
     * instead of the medium one.
     */
    public static void setLargeHeadingNormal(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        textView.setTypeface(typeface);
        switch (style) {
            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }

        textView.setTextSize(26);
        textView.setLineSpacing(8, 1);
    }
    public static void setLargeHeading(TextView textView) {
        setLargeHeading(Style.PRIMARY,textView);
    }
    public static void setLargeHeading(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        textView.setTypeface(typeface);
        switch (style) {
            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
        textView.setTextSize(26);
        textView.setLineSpacing(8, 1);
    }

    public static void setExtraLargeHeading(TextView textView) {
        setExtraLargeHeading(Style.PRIMARY,textView);
    }

    /**
     * Largest preset: medium font at 32 sp with 8 px spacing.
     */
    public static void setExtraLargeHeading(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        textView.setTypeface(typeface);
        switch (style) {
            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
        textView.setTextSize(32);
        textView.setLineSpacing(8, 1);
    }

    public static void setExplantionText(TextView textView) {
        setExplantionText(Style.PRIMARY,textView);
    }

    /**
     * Produces the same font, size, spacing and colors as the 16 sp body preset in
     * setPrimaryText(Style, TextView).
     */
    public static void setExplantionText(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setLinkText(TextView textView) {
        setLinkText(Style.PRIMARY,textView);
    }

    /**
     * Uses 14 sp text in interactive_key and also replaces the view's background with the
     * text_btn_bg drawable, discarding any background set earlier.
     */
    public static void setSecondaryTextLink(TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(14);
        textView.setLineSpacing(1, 1);
        textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.interactive_key));
        textView.setBackgroundResource(R.drawable.text_btn_bg);
    }

    /**
     * Applies the 16 sp body preset. The color comes from core_primary or core_secondary by style,
     * not from interactive_key as in setSecondaryTextLink.
     */
    public static void setLinkText(Style style, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_regular);
        int typefaceStyle = Typeface.NORMAL;
        textView.setTypeface(typeface, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setBoldBody(TextView textView) {
        setBoldBody(Style.PRIMARY,textView);
    }

    /**
     * Loads the bold font file and also passes Typeface.BOLD. TextView.setTypeface(Typeface, int)
     * synthesises only the style bits the loaded typeface does not already report.
     */
    public static void setBoldBody(Style style, TextView textView) {
        Typeface contentFont = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_bold);
        int typefaceStyle = Typeface.BOLD;
        textView.setTypeface(contentFont, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    public static void setItalicsBody(TextView textView) {
        setItalicsBody(Style.PRIMARY,textView);
    }

    /**
     * The medium font is asked for ITALIC, so TextView synthesises any slant the loaded typeface
     * does not already report.
     */
    public static void setItalicsBody(Style style, TextView textView) {
        Typeface contentFont = ResourcesCompat.getFont(MibeVexApplication.getInstance(),R.font.outfit_medium);
        int typefaceStyle = Typeface.ITALIC;
        textView.setTypeface(contentFont, typefaceStyle);
        textView.setTextSize(16);
        textView.setLineSpacing(4, 1);
        switch (style) {

            case PRIMARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_primary));
            }
            case SECONDARY -> {
                textView.setTextColor(MibeVexApplication.getInstance().getColor(R.color.core_secondary));
            }

        }
    }

    /**
     * Joins the resolved action_help string and the content with " - ". For example, if
     * action_help resolves to "Help" and content is "Settings", the result is "Help - Settings".
     */
    public static String getAccessibilityHelpLabel(String content){
        return String.format("%s - %s",DynamicResourceUtils.getString(MibeVexApplication.getInstance().getResources(),R.string.action_help),content);
    }
    /**
     * Only PRIMARY tints the button. MULTIPLY multiplies each background pixel by interactive_key,
     * so white areas become exactly that color and darker areas stay darker. getBackground()
     * returning null would throw here.
     */
    public static void styleButton(Style style, Button button) {
        if (style == Style.PRIMARY) {
            button.getBackground().setColorFilter(MibeVexApplication.getInstance().getColor(R.color.interactive_key), PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * The Boolean is unboxed in the if, so a null isActive throws NullPointerException. Colors
     * here come from the view's own context rather than the application instance. GONE both hides
     * the indicator and removes its layout space.
     */
    public static void styleIndicator(View indicatorView, Boolean isActive) {
        if (isActive) {
            indicatorView.setBackgroundColor(indicatorView.getContext().getColor(R.color.interactive_key));
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setBackgroundColor(indicatorView.getContext().getColor(R.color.bck_bck2));
            indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * CardView extends FrameLayout, so the instanceof check picks the card drawable for cards and
     * the generic one otherwise. Either way, the view's existing background is replaced.
     */
    public static void styleFocusableEl(FrameLayout focusableEl) {
        if (focusableEl instanceof CardView) {
            focusableEl.setBackgroundResource(R.drawable.focusable_card_bg);
        } else {
            focusableEl.setBackgroundResource(R.drawable.focusable_el_bg);
        }
        focusableEl.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * ViewCompat.setAccessibilityDelegate replaces any delegate already installed on the view.
     */
    public static void setAccessibilityHeading(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, androidx.core.view.accessibility.AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);

                // Flag the node as a heading for screen readers.
                info.setHeading(true);
                // With an empty class name, accessibility services get no widget class to announce
                // alongside the heading.
                info.setClassName("");
            }
        });
    }

    /**
     * Uses the platform View.AccessibilityDelegate and wraps the node in
     * AccessibilityNodeInfoCompat only to set the heading flag.
     */
    public static void setAccessibilityImageAsHeading(ImageView imageView, String content){
        // Forces the image into the accessibility tree even when no content description is set on
        // the view itself.
        imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        imageView.setAccessibilityDelegate(new View.AccessibilityDelegate(){
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The description is written to the node each time it is built, not to the view,
                // so imageView.getContentDescription() stays unchanged.
                info.setContentDescription(content);
                androidx.core.view.accessibility.AccessibilityNodeInfoCompat.wrap(info).setHeading(true);
                info.setClassName("");
            }
        });
    }


    /**
     * Color choice for the presets. styleButton acts only on PRIMARY, and most single-argument
     * overloads pass PRIMARY.
     */
    public enum Style {
        PRIMARY,SECONDARY,ACCENT
    }

}
