/*
 * Combines a Material slider with an editable number field and keeps the two in step, with
 * optional listeners that reformat values and are told when an update starts and ends. init
 * inflates the layout, caches its views and wires the slider's change and touch callbacks; slider
 * movement flows through updateEditValue into the text, while confirmed text input is parsed,
 * clamped to minValue..maxValue and pushed back through updateSliderValue. Both paths store the
 * shown value in currentValue and publish a click event whose name extends the tracking base given
 * to setEventTrackingBase. RangeBar callbacks are also handled, by reading the right pin only.
 */
package com.mibevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.mibevex.AppResources;
import com.mibevex.MibeVexApplication;
import com.mibevex.pojo.clickstream.EventTracking;
import com.mibevex.utils.Constants;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;
import com.mibevex.utils.TextHelper;
import com.mibevex.widget.rangebar.RangeBar;

/**
 * Slider with EditText widget.
 *
 */
public class SliderInputWidget extends ConstraintLayout implements RangeBar.OnRangeBarChangeListener, TextView.OnEditorActionListener {

    /**
     * Formatting hooks: how a value is shown, how the shown text is rewritten when editing starts,
     * and how edited text is parsed back into a float.
     */
    public interface SliderFormatEvents {
        CharSequence formatSliderValue(float value);
        CharSequence formatSliderValueForInput(CharSequence input);
        float retrieveSliderValueFromInput(CharSequence input);
    }

    /**
     * onSliderIsUpdating may return a different value, and that returned value is what the widget
     * shows and later passes to onSliderEndUpdate.
     */
    public interface SliderUIEvents {
        float onSliderIsUpdating(float value);
        void onSliderEndUpdate(float value);
    }

    /**
     * onSliderTextInputIsUpdating fires when the field is clicked; onSliderTextInputEndUpdate gets
     * the parsed value after clamping to the bounds.
     */
    public interface SliderTextInputUIEvents {
        void onSliderTextInputIsUpdating();
        void onSliderTextInputEndUpdate(float value);
    }

    public static final String TAG = "SliderInputWidget";

    /**
     * Views cached by init; each stays null if the inflated layout lacks that id or it has another
     * type.
     */
    protected TextView mName = null;
    protected EditText mValueEdit = null;
    protected TextView mMinValue = null;
    protected TextView mMaxValue = null;
    protected Slider mSliderBar = null;

    protected String name;
    /**
     * Default bounds 1..11 until setBounds replaces them.
     */
    protected float minValue = 1.0f;
    protected float maxValue = 11.0f;
    protected float currentValue = 6.0f;
    protected SliderUIEvents sliderListener = null;
    protected SliderTextInputUIEvents textInputListener = null;
    protected SliderFormatEvents sliderFormatListener = null;
    /**
     * Stays null until setEventTrackingBase; getEventTrackingBase hands it to the EventTracking
     * constructor either way.
     */
    protected EventTracking eventTrackingBase = null;
    protected String eventName = null;

    /**
     * Hook to reformat display of slider {@code value}.
     * @param value Slider value; {@code Float.toString(value)} by default.
     * @return Text to display.
     */
    protected CharSequence formatValue(float value) {
        // With no listener the value goes through Float.toString, so 6f is shown as "6.0".
        CharSequence ret;
        if (sliderFormatListener != null) {
            ret = sliderFormatListener.formatSliderValue(value);
        } else {
            ret = Float.toString(value);
        }
        return ret;
    }

    /**
     * Hook to reformat the displayed value for text input.
     * @param value Currently displayed text.
     * @return Text to edit; {@code value} unchanged by default.
     */
    protected CharSequence formatValueForInput(CharSequence value) {
        CharSequence ret;
        if (sliderFormatListener != null) {
            ret = sliderFormatListener.formatSliderValueForInput(value);
        } else {
            ret = value;
        }
        return ret;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    /**
     * Builds a new EventTracking from the stored base on each call; callers then set the object
     * name and event type on the returned instance.
     */
    protected EventTracking getEventTrackingBase() {
        return new EventTracking(eventTrackingBase);
    }

    /**
     * Float.valueOf throws NumberFormatException for text such as "abc", and no caller here
     * catches it.
     */
    protected float getFloatFromSlider(String input) {
        return Float.valueOf(input);
    }

    public float getMax() {
        return maxValue;
    }

    public float getMin() {
        return minValue;
    }

    /**
     * Without a listener, empty or non-numeric text throws NumberFormatException, which
     * onEditorAction catches and replaces with currentValue.
     */
    protected float getValueFromEditText(CharSequence input) {
        float ret;
        if (sliderFormatListener != null) {
            ret = sliderFormatListener.retrieveSliderValueFromInput(input);
        } else {
            ret = Float.valueOf(input.toString());
        }
        return ret;
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with attachToRoot true adds the layout under this widget, so the lookups below
        // search its own children.
        final View vRoot = inflater.inflate(AppResources.layout.widget_slider_input, this, true);

        final View vName = vRoot.findViewById(AppResources.id.sliderWidgetName);
        final View vValue = vRoot.findViewById(AppResources.id.sliderWidgetValueEdit);
        vValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        final View vMinValue = vRoot.findViewById(AppResources.id.sliderWidgetMinValue);
        final View vMaxValue = vRoot.findViewById(AppResources.id.sliderWidgetMaxValue);
        final View vSliderBar = vRoot.findViewById(AppResources.id.slider);

        // cache controls
        // name
        if (vName != null && vName instanceof TextView) {
            mName = (TextView) vName;
            mName.setText("Name");
            mName.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            TextHelper.setSecondaryAccentText(mName);
        }

        // value
        if (vValue instanceof EditText) {
            mValueEdit = (EditText) vValue;
            // The field starts at minValue rather than currentValue, matching the slider's start
            // position set below.
            mValueEdit.setText(formatValue(minValue));
            TextHelper.setTextLg(mValueEdit);
            mValueEdit.clearFocus();
            mValueEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SliderInputWidget.this.onEditTextClick(v);
                }
            });
            mValueEdit.setOnEditorActionListener(this);
            mValueEdit.setCursorVisible(false);
        }

        // min value
        if (vMinValue != null && vMinValue instanceof TextView) {
            mMinValue = (TextView) vMinValue;
            mMinValue.setText(formatValue(minValue));
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, mMinValue);
            mMinValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // max value
        if (vMaxValue != null && vMaxValue instanceof TextView) {
            mMaxValue = (TextView) vMaxValue;
            mMaxValue.setText(formatValue(maxValue));
            TextHelper.setSecondaryText(TextHelper.Style.SECONDARY, mMaxValue);
            mMaxValue.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        // The hint is filled from four arguments in order: field text, currentValue, min label and
        // max label.
        String a11yEditfieldHint = String.format(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_editfield_hint),
                mValueEdit.getText(), getCurrentValue(), mMinValue.getText(), mMaxValue.getText());
        mValueEdit.setHint(a11yEditfieldHint);
        // slider bar
        if (vSliderBar != null && vSliderBar instanceof Slider) {
            mSliderBar = (Slider) vSliderBar;
            mSliderBar.setValueFrom(minValue);
            mSliderBar.setValueTo(maxValue);
            mSliderBar.setValue(minValue);
            mSliderBar.setStepSize(1F);
            mSliderBar.setContentDescription(String.valueOf(minValue));
            mSliderBar.addOnChangeListener(new Slider.OnChangeListener() {
                public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                    // A listener may adjust the value; without one the raw slider value is shown
                    // and the content description is left unchanged.
                    float fixedValue = value;
                    if (sliderListener != null) {
                        fixedValue = sliderListener.onSliderIsUpdating(value);
                        mSliderBar.setContentDescription(fixedValue+ "");
                    }
                    updateEditValue(fixedValue);
                    // When isTalkbackRunning reports true, every change also counts as the end of
                    // an update, publishing the event and calling onSliderEndUpdate, work the
                    // touch listener below otherwise does once per drag.
                    if(MibeVexUtils.isTalkbackRunning()){
                        EventTracking eventTracking = getEventTrackingBase();
                        // Event object name is the base name plus a dot and the event name, e.g.
                        // "base" becomes "base.<event name>".
                        eventTracking.setEventObjName(String.format("%s.%s",eventTracking.getEventObjName(),
                                Constants.EventName.SliderInputWidgetSliderChange.getName()));
                        eventTracking.setEventType(Constants.EventTypes.click.name());
                        MibeVexUtils.publishEventTracking(eventTracking);
                        if (sliderListener != null) {
                            sliderListener.onSliderEndUpdate(fixedValue);
                        }
                    }
                }
            });
            mSliderBar.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
                public void onStartTrackingTouch(@NonNull Slider slider) {
                    slider.requestFocus();
                }

                // A drag ends here: focus is dropped, the final value is passed through the
                // listener again, shown, published once and reported as the end of the update.
                public void onStopTrackingTouch(@NonNull Slider slider) {
                    slider.clearFocus();
                    float fixedValue = slider.getValue();
                    if (sliderListener != null) {
                        fixedValue = sliderListener.onSliderIsUpdating(fixedValue);
                    }
                    updateEditValue(fixedValue);
                    EventTracking eventTracking = getEventTrackingBase();
                    eventTracking.setEventObjName(String.format("%s.%s",eventTracking.getEventObjName(),
                            Constants.EventName.SliderInputWidgetSliderChange.getName()));
                    eventTracking.setEventType(Constants.EventTypes.click.name());
                    MibeVexUtils.publishEventTracking(eventTracking);
                    if (sliderListener != null) {
                        sliderListener.onSliderEndUpdate(fixedValue);
                    }
                    mSliderBar.setContentDescription(fixedValue+ "");
                }
            });
        }

    }

    /**
     * Tells the text listener editing has begun, rewrites the text into its input form, then shows
     * the cursor at the end of the text.
     */
    protected void onEditTextClick(View view) {
        if (textInputListener != null) {
            textInputListener.onSliderTextInputIsUpdating();
        }

        if (view instanceof EditText) {
            EditText ed = (EditText) view;
            ed.setText(formatValueForInput(ed.getText()));
            ed.setCursorVisible(true);
            ed.setSelection(ed.getText().length());

            InputMethodManager imm = (InputMethodManager) MibeVexApplication.getInstance().getApplicationContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested before showSoftInput because the input method acts on the focused
            // view.
            ed.requestFocus();
            imm.showSoftInput(ed, 0);
        }

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Fires for Next or Done from the keyboard, or an Enter key event; event is null for plain
        // IME actions, hence the null check.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE ||
                event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            float intVal;
            try {
                intVal = getValueFromEditText(v.getText());
            } catch (NumberFormatException e) {
                // Unparseable input falls back to the current value.
                intVal = currentValue;
                v.setText(formatValue(currentValue));
            }
            // Clamping, e.g. with bounds 1..11 an entry of 15 is rewritten to "11.0" and 0 to
            // "1.0"; in-range text keeps the user's wording.
            if (intVal < minValue) {
                v.setText(formatValue(minValue));
                intVal = minValue;
            }
            if (maxValue < intVal) {
                v.setText(formatValue(maxValue));
                intVal = maxValue;
            }
            if (v instanceof EditText) {
                ((EditText)v).setCursorVisible(false);
            }
            // Only the slider and currentValue are set here; the field text was already set above
            // or left as typed.
            updateSliderValue(intVal);
            EventTracking eventTracking = this.getEventTrackingBase();
            eventTracking.setEventObjName(eventTracking.getEventObjName()+String.format(".%s",
                    Constants.EventName.SliderInputWidgetUserEdit.getName()));
            eventTracking.setEventType(Constants.EventTypes.click.name());
            MibeVexUtils.publishEventTracking(eventTracking);
            if (textInputListener != null) {
                textInputListener.onSliderTextInputEndUpdate(intVal);
            }
        }
        // Returning false leaves the event unconsumed, so the default editor action still runs.
        return false;
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        // Only the right pin's value is used; the left pin and both indexes are ignored.
        final float intVal = getFloatFromSlider(rightPinValue);
        float fixedValue = intVal;
        if (sliderListener != null) {
            fixedValue = sliderListener.onSliderIsUpdating(intVal);
        }
        updateEditValue(fixedValue);
    }

    @Override
    public void onStopTrackingTouch(RangeBar rangeBar) {
        // Same end-of-gesture flow as the slider's touch listener: adjust, show, publish one
        // event, report the end value.
        final float intVal = getFloatFromSlider(rangeBar.getRightPinValue());
        float fixedValue = intVal;
        if (sliderListener != null) {
            fixedValue = sliderListener.onSliderIsUpdating(intVal);
        }
        updateEditValue(fixedValue);
        EventTracking eventTracking = this.getEventTrackingBase();
        eventTracking.setEventObjName(String.format("%s.%s",eventTracking.getEventObjName(),
                Constants.EventName.SliderInputWidgetSliderChange.getName()));
        eventTracking.setEventType(Constants.EventTypes.click.name());
        MibeVexUtils.publishEventTracking(eventTracking);
        if (sliderListener != null) {
            sliderListener.onSliderEndUpdate(fixedValue);
        }
    }

    /**
     * Sets the bounds for the slider input.
     * @param min Minimum value for slider.
     * @param max Maximum value for slider.
     */
    public void setBounds(float min, float max) {
        // check validity
        if (max <= min) {
            Log.e(TAG, String.format("invalid bounds min=%s must be less than max=%s", min, max));
            return;
        }
        // save
        minValue = min;
        maxValue = max;

        // update min/max TextViews
        if (mMinValue != null) {
            mMinValue.setText(formatValue(min));
        }
        if (mMaxValue != null) {
            mMaxValue.setText(formatValue(maxValue));
        }

        if (mSliderBar != null) {
            mSliderBar.setStepSize(0F);
            mSliderBar.setValueTo(maxValue);
            mSliderBar.setValueFrom(minValue);
            // A value outside the new range is clamped, e.g. 3 with bounds 5..10 gives max(3,5)=5,
            // then min(5,10)=5; this moves the slider and currentValue but not the field text.
            if (mSliderBar.getValue() < minValue || maxValue < mSliderBar.getValue()) {
                updateSliderValue(Math.min(Math.max(mSliderBar.getValue(), minValue), maxValue));
            }
        }
        String a11yEditfieldHint = String.format(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_editfield_hint),
                mValueEdit.getText(), getCurrentValue(), mMinValue.getText(), mMaxValue.getText());
        mValueEdit.setHint(a11yEditfieldHint);
    }

    public void setEventTrackingBase(EventTracking base) {
        eventTrackingBase = base;
    }

    /**
     * Without a cached name view nothing changes, including the hint; otherwise the hint is
     * rebuilt with the label text as its first argument.
     */
    public void setName(String value) {
        if (mName != null) {
            mName.setText(value);
            String a11yEditfieldHint = String.format(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_editfield_hint),
                    mName.getText(), getCurrentValue(), mMinValue.getText(), mMaxValue.getText());
            mValueEdit.setHint(a11yEditfieldHint);

        }
    }

    public void setSliderFormatListener(SliderFormatEvents listener) {
        sliderFormatListener = listener;
    }

    public void setSliderTextInputUIEvents(SliderTextInputUIEvents listener) {
        textInputListener = listener;
    }

    public void setSliderUIEvents(SliderUIEvents listener) {
        sliderListener = listener;
    }

    /**
     * Updates the field and currentValue without touching the slider, so slider callbacks can call
     * it without feeding back into the slider.
     */
    protected void updateEditValue(float value) {
        currentValue = value;
        if (mValueEdit != null) {
            mValueEdit.setText(formatValue(value));
            mValueEdit.setCursorVisible(false);
        }
    }

    /**
     * The counterpart of updateEditValue: moves the slider and sets currentValue but leaves the
     * field text alone.
     */
    protected void updateSliderValue(float value) {
        currentValue = value;
        if (mSliderBar != null) {
            mSliderBar.setValue(value);
        }
    }

    public void setValue(float value) {
        Log.v(TAG, String.format("setValue(%.5f)", value));
        // Bounds are inclusive, so with 1..11 a value of 11 is accepted while 11.5 is logged and
        // ignored.
        if (minValue <= value && value <= maxValue) {
            updateSliderValue(value);
            updateEditValue(value);
            String a11yEditfieldHint = String.format(DynamicResourceUtils.getString(getResources(),AppResources.string.a11y_editfield_hint),
                    mValueEdit.getText(), getCurrentValue(), mMinValue.getText(), mMaxValue.getText());
            mValueEdit.setHint(a11yEditfieldHint);
        } else {
            Log.e(TAG, String.format("setValue(%.5f) out of bounds. min=%.5f max=%.5f",
                    value, minValue, maxValue));
        }
    }

    /**
     * Each constructor runs init right after super, so the layout is inflated and listeners are
     * wired exactly once per instance.
     */
    public SliderInputWidget(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SliderInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SliderInputWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

}
