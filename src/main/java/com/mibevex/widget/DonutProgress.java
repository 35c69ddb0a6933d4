/*
 * Draws a circular score gauge: an inner track ring, an outer arc whose sweep and rating color
 * follow the score between min_score and max_score, a start marker, and per-style extras such as
 * centre score text, a score-difference badge, range labels and a snapshot icon. Layout attributes
 * feed initByAttributes, then initPainters builds every Paint. invalidate is overridden so that
 * each redraw request rebuilds the paints, and onDraw rescales ring diameters and text sizes from
 * the view width unless an animation pulse is in progress. animateDonut steps progress and score
 * text through ValueAnimator frames run through the hosting activity's runOnUiThread, and settles
 * with setFinalProgress. Touches are split between the badge area and the rest of the donut and
 * reported to a DonutClickListener, and a Bundle carries the main fields across state saves.
 */
package com.mibevex.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.mibevex.MibeVexApplication;
import com.mibevex.AppResources;
import com.mibevex.activity.BaseActivity;
import com.mibevex.utils.DynamicResourceUtils;
import com.mibevex.utils.MibeVexUtils;

/**
 * Most layout lives in mutable fields that setters, animator callbacks and onDraw all rewrite, so
 * a size or diameter set from outside can be replaced by the next draw.
 */
public class DonutProgress extends View {

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; INSTANCE_STATE holds the
     * superclass state nested inside the same Bundle.
     */
    private static final String INSTANCE_STATE = "saved_instance";
    private static final String INSTANCE_INNER_BOTTOM_TEXT_SIZE = "inner_bottom_text_size";
    private static final String INSTANCE_INNER_BOTTOM_TEXT = "inner_bottom_text";
    private static final String INSTANCE_INNER_BOTTOM_TEXT_COLOR = "inner_bottom_text_color";
    private static final String INSTANCE_FINISHED_STROKE_COLOR = "finished_stroke_color";
    private static final String INSTANCE_MAX = "max";
    private static final String INSTANCE_PROGRESS = "progress";
    private static final String INSTANCE_SCORE_TEXT = "scoreText";
    private static final String INSTANCE_STYLE = "donut_style";

    private static final String INSTANCE_TEXT_COLOR = "text_color";
    private static final String INSTANCE_TEXT_SIZE = "text_size";
    private static final String INSTANCE_UNFINISHED_STROKE_COLOR = "unfinished_stroke_color";
    private static final String INSTANCE_FINISHED_STROKE_WIDTH = "finished_stroke_width";
    private static final String INSTANCE_UNFINISHED_STROKE_WIDTH = "unfinished_stroke_width";
    private static final String INSTANCE_BACKGROUND_COLOR = "inner_background_color";

    /**
     * Defaults resolve through getResources in field initializers, which run after the View super
     * constructor and before the constructor body, so they are ready when initByAttributes reads
     * the TypedArray.
     */
    private final int default_score_range_text_color = getResources().getColor(AppResources.color.donutMinMaxColor);
    private final int default_score_rating_text_color = getResources().getColor(AppResources.color.core_error);

    /**
     * sp2px and dp2px return pixel values, so every size field below holds pixels, not sp or dp.
     */
    private final float default_score_range_text_size = MibeVexUtils.sp2px(getResources(), 14);
    private final float default_score_rating_text_size = MibeVexUtils.sp2px(getResources(), 12);

    private final float default_text_size = MibeVexUtils.sp2px(getResources(), 18);

    /**
     * Fallback side length that measure uses when the parent does not impose an exact size.
     */
    private final int min_size = (int) MibeVexUtils.dp2px(getResources(), 100);

    private final float default_stroke_width = MibeVexUtils.dp2px(getResources(), 10);

    private final float default_inner_bottom_text_size = MibeVexUtils.sp2px(getResources(), 18);

    private final int default_inner_background_color = Color.TRANSPARENT;

    private final float default_score_diff_text_size = MibeVexUtils.sp2px(getResources(), 20);

    private final int default_score_text_color = getResources().getColor(AppResources.color.core_primary);

    /**
     * Diameter of the unseen circle whose top and bottom arcs carry the rating text and the range
     * text; onDraw does not rescale it from the width.
     */
    private final float default_outer_ring_for_Info = MibeVexUtils.dp2px(getResources(), 108);

    /**
     * Attribute defaults for the two rings; onDraw replaces them from the view width for all five
     * known styles unless a pulse is running.
     */
    private final float default_inner_ring_outer_diameter = MibeVexUtils.dp2px(getResources(), 90);

    private final float default_inner_ring_inner_diameter = MibeVexUtils.dp2px(getResources(), 52);

    private final float default_outer_ring_outer_diameter = MibeVexUtils.dp2px(getResources(), 100);

    private final float default_outer_ring_inner_diameter = MibeVexUtils.dp2px(getResources(), 58);

    /**
     * Default score bounds: getProgressAngle maps min_score to 0 degrees and max_score to a full
     * turn.
     */
    private final int default_min_score = 300;

    private final int default_max_score = 850;

    private final int default_inner_bottom_text_color = Color.rgb(66, 145, 241);
    private final int default_inner_ring_color = getResources().getColor(AppResources.color.bck_frame);
    /**
     * Default for max, which is stored and saved but not used by the arc math.
     */
    private final int default_max = 100;

    /**
     * One Paint per drawn element; initPainters replaces every one of them on each invalidate
     * call.
     */
    private Paint innerBottomTextPaint;
    private Paint scorePaint;
    private Paint innerRingPaint;
    private Paint outerRingPaint;
    private Paint polePaint;
    private Paint innerCirclePaint;

    private Paint scoreDiffBorderPaint;
    private Paint scoreDiffPaint;

    private int innerBackgroundColor;
    private float innerBottomTextSize;
    private int innerBottomTextColor;
    private int scoreTextColor;
    private float scoreTextSize;
    private int scoreRatingTextColor;
    private float scoreRatingTextSize;
    private float innerRingInnerDiameter;
    private float innerRingOuterDiameter;
    private float outerRingInnerDaimeter;
    private float outerRingOuterDaimeter;
    private float outerRingforInfoDiamter;
    /**
     * Empty text hides the centre score in both the small and the large styles; setScoreText
     * parses it back into progress.
     */
    private String scoreText = "";
    private String scoreRatingText;
    private String innerBottomText;
    /**
     * Gates the rating text drawn on the arc in the small styles; the large styles draw their
     * rating line without checking it.
     */
    private boolean showScoreRating = false;
    private Paint scoreRatingPaint;
    private Paint scoreRangePaint;
    private Paint scoreRangeMaxPaint;
    private boolean showScoreRange = false;
    private int scoreRangeTextColor;
    private float scoreRangeTextSize;
    /**
     * Set in onMeasure to a quarter of the last laid-out height.
     */
    private float innerBottomTextHeight;

    private float innerStrokeWidth;
    private float outerStrokeWidth;
    private int innerStrokeColor;
    /**
     * Replaced in the constructor by the donut_progress attribute, which defaults to 0 when
     * absent.
     */
    private int progress = 300;
    private int max;
    private int min_score;
    private int max_score;

    /**
     * Reused rectangles: finishedOuterRect bounds the inner track ring and unfinishedOuterRect the
     * outer progress arc, both at the midline of their strokes.
     */
    private RectF finishedOuterRect = new RectF();
    private RectF unfinishedOuterRect = new RectF();
    /**
     * Signed change shown in the badge; its sign picks the border color and whether a plus prefix
     * is added.
     */
    private int scoreDiff;
    private Paint scoreDiffBackgrdPaint;
    /**
     * Last measured bounds of the badge text; loading frames reuse them, so the badge keeps the
     * size of the last number shown.
     */
    Rect scoreDiffTextBounds;
    private float scoreDiffTextSize;

    /**
     * Either flag replaces the whole gauge with a dashed circle; when both are set the error color
     * wins.
     */
    private boolean showEmptyState = false;
    private boolean showErrorState = false;

    /**
     * Text centred inside the dashed circle for the empty and error states; empty text draws the
     * circle alone.
     */
    private String emptyOrEmptyStateText = "";

    private DonutClickListener clickListener;

    /**
     * Turned on by setFinalProgress; enables the rating text and the large styles' min and max
     * labels in onDraw.
     */
    private boolean finalStateDrawing = false;
    /**
     * Counts end-of-animation pulses; it is never reset here, so it accumulates across
     * animateDonut calls.
     */
    int count = 0;

    /**
     * Holds the string of a DonutStyle; any other string still draws rings but keeps the attribute
     * diameters and skips every style-specific extra.
     */
    private String donutStyle = DonutStyle.SMALL.getStyle();

    /**
     * While true, the badge text and the small styles' centre text are replaced by a loading
     * string.
     */
    private boolean isLoading = false;

    /**
     * True between setEnlagedPrefixText and setFinalProgress; onDraw then skips recomputing sizes,
     * so the enlarged text size survives the redraw.
     */
    boolean animateDonutScore = false;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initPainters must run after initByAttributes because it reads the colors, sizes and style
     * that method copies into fields.
     */
    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Resolves the DonutProgress styleable against the theme with defStyleAttr and no default
        // style resource.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                AppResources.styleable.DonutProgress, defStyleAttr, 0);
        initByAttributes(attributes);
        // Recycled before initPainters, since every value needed has already been copied into
        // fields.
        attributes.recycle();

        initPainters();
    }

    /**
     * Maps progress to degrees clockwise as (progress - min_score) * 360 / (max_score - min_score)
     * in float. With 575, 300 and 850 it gives 275 * 360 / 550 = 180. A progress below min_score
     * yields a negative angle, which makes the outer arc sweep counter-clockwise.
     */
    private float getProgressAngle() {
        return (getProgress() - min_score) * 360f / (max_score - min_score);
    }

    /**
     * True only for LARGE and LARGEWITHNODELTA; the result is a boxed Boolean, unboxed at each if.
     */
    private Boolean isLargeStyle() {
        return donutStyle.equals(DonutStyle.LARGEWITHNODELTA.getStyle()) || donutStyle.equals(DonutStyle.LARGE.getStyle());
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps min_size at the given size, UNSPECIFIED uses
     * min_size. If min_size is 300 px, AT_MOST 250 gives 250 and AT_MOST 400 gives 300.
     */
    private int measure(int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            result = min_size;
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }

        return result;
    }

    /**
     * Unwraps ContextWrapper layers. Any other kind of context that is not a
     * BaseActivity ends the search with null.
     */
    private static BaseActivity scanForActivity(Context cont) {
        // Recurses once per wrapper layer, so a BaseActivity wrapped in a ContextThemeWrapper is
        // still found.
        if (cont == null)
            return null;
        else if (cont instanceof BaseActivity)
            return (BaseActivity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Animates the gauge up or down to score. Small styles start from the current progress, or
     * from min_score if that is higher; large styles always restart at min_score. Each update goes
     * through runOnUiThread of the BaseActivity found in the context chain, so the view needs one
     * there.
     */
    public void animateDonut(final int score) {
        final BaseActivity activity = scanForActivity(getContext());

        // Animates the number for the small styles
        if (donutStyle.equals(DonutStyle.SMALL.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTA.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle())) {

            // Equivalent to max(progress, min_score): a progress at or under min_score starts the
            // animation from min_score.
            final int startValue = getProgress() > min_score ? getProgress() : min_score;

            // diff is the absolute distance between start and target and is used only for the
            // duration.
            int difference = score - startValue;
            int diff = startValue > score ? -difference : difference;

            // start from the current progress, or from the min score
            ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue + 1, score + 1);
            // Applies when progress is at or above min_score. The duration is 500ms plus a share
            // of 1500ms proportional to the distance, using integer arithmetic. Example: progress
            // 600, score 750, min 300 gives 500 + 1500*150/450 = 1000ms. A progress exactly at
            // min_score gives 2000ms. Scores at or below min_score use the fixed 1500ms instead,
            // since the proportional share is undefined or negative there.
            if (startValue == getProgress() && score > min_score) {
                valueAnimator.setDuration(500 + (1500 * diff / (score - min_score)));
            } else
                valueAnimator.setDuration(1500);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Integer value = (Integer) animation.getAnimatedValue();
                    // runOnUiThread runs the update at once when the animator already calls back
                    // on the main thread and posts it otherwise.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Skips a frame equal to min_score; frames start above min_score, so
                            // this only happens when animating down to a score under it.
                            if (value != minScoreOf(DonutProgress.this)) {
                                // Intermediate frame: setScoreText sets scoreText and, through
                                // setFinalProgress, progress and the final-state flag, so the
                                // rating text can already appear mid-animation.
                                if (value != score + 1) {
                                    setProgress(value);
                                    setScoreText(String.valueOf(value));
                                } else if (getProgress() == score) {
                                    if (count < 2) {
                                        setEnlagedPrefixText(String.valueOf(score));
                                        count++;
                                    } else if (count >= 2 && count < 4) {
                                        setMinifiedPrefixText(String.valueOf(score));
                                        count++;
                                    } else {
                                        setScoreText(String.valueOf(score));
                                        setFinalProgress(score);
                                    }
                                }
                            }
                        }
                    });
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Updating score text with final value
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // setScoreText also runs setFinalProgress, which clears the pulse flag
                            // and rebuilds the paints, dropping any enlarged size.
                            setScoreText(String.valueOf(score));
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Updating score text with final value
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setScoreText(String.valueOf(score));

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // ValueAnimator must be started on a thread with a Looper, normally the main thread.
            valueAnimator.start();
        }

        // Large styles animate from the min score
        if (isLargeStyle()) {
            // Large styles always count up from min_score whatever the current progress, for 3000
            // ms above 700 and 1700 ms otherwise. With the default bounds, score 720 animates 300
            // to 721 over 3000 ms.
            ValueAnimator valueAnimatorLarge = ValueAnimator.ofInt(min_score, score + 1);
            valueAnimatorLarge.setDuration(score > 700 ? 3000 : 1700);

            valueAnimatorLarge.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final Integer value = (Integer) animation.getAnimatedValue();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // End frame; the pulse thresholds here are 3 and 6 instead of 2 and 4.
                            if (value == score + 1) {
                                if (getProgress() == score) {
                                    if (count < 3) {
                                        setEnlagedPrefixText(String.valueOf(score));
                                        count++;
                                    } else if (count >= 3 && count < 6) {
                                        setMinifiedPrefixText(String.valueOf(score));
                                        count++;
                                    } else {
                                        setScoreText(String.valueOf(score));
                                        setFinalProgress(score);
                                    }
                                }
                                // Runs on every end frame after the pulse branch: with count under
                                // 3 the text grows 20 px in total, with count 3 to 5 it cancels
                                // the shrink, and after setFinalProgress it grows 10 px again.
                                // onAnimationEnd settles all of these.
                                setEnlagedPrefixText(String.valueOf(score));
                            } else {
                                // Unlike the small-style path, the first frame shows min_score
                                // itself.
                                setProgress(value);
                                setScoreText(String.valueOf(value));
                            }
                        }
                    });
                }
            });

            valueAnimatorLarge.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Settle on the final value
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The end frame already set scoreText to score through the prefix text
                            // calls, so only progress and the flags are settled here.
                            setFinalProgress(score);
                        }
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // Settle on the final value
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setFinalProgress(score);
                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimatorLarge.start();

        }
    }

    public DonutClickListener getClickListener() {
        return clickListener;
    }

    public String getDonutStyle() {
        return donutStyle;
    }

    public String getEmptyOrEmptyStateText() {
        return emptyOrEmptyStateText;
    }

    public int getInnerBackgroundColor() {
        return innerBackgroundColor;
    }

    public String getInnerBottomText() {
        return innerBottomText;
    }

    public int getInnerBottomTextColor() {
        return innerBottomTextColor;
    }

    public float getInnerBottomTextSize() {
        return innerBottomTextSize;
    }

    public float getInnerRingInnerDiameter() {
        return innerRingInnerDiameter;
    }

    public float getInnerRingOuterDiameter() {
        return innerRingOuterDiameter;
    }

    public Paint getInnerRingPaint() {
        return innerRingPaint;
    }

    public int getInnerStrokeColor() {
        return innerStrokeColor;
    }

    public float getInnerStrokeWidth() {
        return innerStrokeWidth;
    }

    public int getMax() {
        return max;
    }

    public int getMax_score() {
        return max_score;
    }

    public int getMin_score() {
        return min_score;
    }

    public float getOuterRingInnerDaimeter() {
        return outerRingInnerDaimeter;
    }

    public float getOuterRingOuterDaimeter() {
        return outerRingOuterDaimeter;
    }

    public float getOuterStrokeWidth() {
        return outerStrokeWidth;
    }

    public int getProgress() {
        return progress;
    }

    public int getScoreDiff() {
        return scoreDiff;
    }

    public int getScoreRangeTextColor() {
        return scoreRangeTextColor;
    }

    public String getScoreRatingText() {
        return scoreRatingText;
    }

    public String getScoreText() {
        return scoreText;
    }

    public int getScoreTextColor() {
        return scoreTextColor;
    }

    public float getTextSize() {
        return scoreTextSize;
    }

    /**
     * Copies each styleable attribute into a field, falling back to the default_ fields. setMax
     * and setProgress each call invalidate, so initPainters also runs from here before the
     * constructor's own call.
     */
    protected void initByAttributes(TypedArray attributes) {
        innerStrokeColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_inner_ring_color, default_inner_ring_color);

        scoreRangeTextColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_score_range_text_color, default_score_range_text_color);

        scoreRangeTextSize = attributes.getDimension(AppResources.styleable.DonutProgress_donut_score_range_text_size, default_score_range_text_size);

        scoreRatingTextSize = attributes.getDimension(AppResources.styleable.DonutProgress_donut_score_rating_text_size, default_score_rating_text_size);

        scoreDiffTextSize = attributes.getDimension(AppResources.styleable.DonutProgress_donut_score_diff_text_size, default_score_diff_text_size);

        scoreTextColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_text_color, default_score_text_color);

        scoreTextSize = attributes.getDimension(AppResources.styleable.DonutProgress_donut_text_size, default_text_size);

        scoreRatingTextColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_score_rating_text_color, default_score_rating_text_color);

        // A donut_max of 0 or less is ignored by setMax, leaving max at its initial 0.
        setMax(attributes.getInt(AppResources.styleable.DonutProgress_donut_max, default_max));

        setMax_score(attributes.getInt(AppResources.styleable.DonutProgress_donut_max_score, default_max_score));

        setMin_score(attributes.getInt(AppResources.styleable.DonutProgress_donut_min_score, default_min_score));

        // With the attribute absent, progress is 0, below the default min_score, so the gauge
        // starts with a negative angle until a score arrives.
        setProgress(attributes.getInt(AppResources.styleable.DonutProgress_donut_progress, 0));

        innerBackgroundColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_background_color, default_inner_background_color);

        innerBottomTextSize = attributes.getDimension(AppResources.styleable.DonutProgress_donut_inner_bottom_text_size, default_inner_bottom_text_size);

        innerBottomTextColor = attributes.getColor(AppResources.styleable.DonutProgress_donut_inner_bottom_text_color, default_inner_bottom_text_color);

        innerBottomText = attributes.getString(AppResources.styleable.DonutProgress_donut_inner_bottom_text);

        innerRingInnerDiameter = attributes.getDimension(AppResources.styleable.DonutProgress_donut_inner_ring_inner_diameter, default_inner_ring_inner_diameter);

        innerRingOuterDiameter = attributes.getDimension(AppResources.styleable.DonutProgress_donut_inner_ring_outer_diameter, default_inner_ring_outer_diameter);

        outerRingInnerDaimeter = attributes.getDimension(AppResources.styleable.DonutProgress_donut_outer_ring_inner_diameter, default_outer_ring_inner_diameter);

        outerRingOuterDaimeter = attributes.getDimension(AppResources.styleable.DonutProgress_donut_outer_ring_outer_diameter, default_outer_ring_outer_diameter);

        // inner ring width is (outerdiameter - innerdiameter)/2
        innerStrokeWidth = attributes.getDimension(AppResources.styleable.DonutProgress_donut_inner_stroke_width, ((innerRingOuterDiameter / 2) - (innerRingInnerDiameter / 2)));

        // outer ring width is (outerdiameter - innerdiameter)/2
        outerStrokeWidth = attributes.getDimension(AppResources.styleable.DonutProgress_donut_outer_stroke_width, ((outerRingOuterDaimeter / 2) - (outerRingInnerDaimeter / 2)));

        outerRingforInfoDiamter = attributes.getDimension(AppResources.styleable.DonutProgress_donut_outer_ring_for_info_diameter, (default_outer_ring_for_Info));

        showScoreRating = attributes.getBoolean(AppResources.styleable.DonutProgress_showRating, false);

        showScoreRange = attributes.getBoolean(AppResources.styleable.DonutProgress_showScoreRange, false);
        // The style string is only replaced when the attribute is present; otherwise the SMALL
        // default stays.
        if (attributes.getString(AppResources.styleable.DonutProgress_donut_style) != null) {
            donutStyle = attributes.getString(AppResources.styleable.DonutProgress_donut_style);
        }
    }

    /**
     * Rebuilds every Paint from the current fields. It runs from the constructor, each invalidate
     * and restore, so a text size set on a paint directly, such as the pulse sizes, is lost on the
     * next invalidate.
     */
    protected void initPainters() {
        // Score text size is fixed per style family: 16 sp for the three small styles, 35 sp for
        // any other string. This replaces any donut_text_size attribute or setScoreTextSize value
        // each time it runs, and onDraw rescales it again for small styles.
        if (DonutStyle.SMALL.getStyle().equals(donutStyle) || DonutStyle.SMALLWITHNODELTA.getStyle().equals(donutStyle) || DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle().equals(donutStyle)) {
            scoreTextSize = MibeVexUtils.sp2px(getResources(), 16);
        } else {
            scoreTextSize = MibeVexUtils.sp2px(getResources(), 35);
        }

        scoreTextColor = AppResources.color.primary_text;
        scorePaint = new TextPaint();
        scorePaint.setColor(getResources().getColor(AppResources.color.primary_text));
        scorePaint.setTextSize(scoreTextSize);
        // Fonts load through the application instance rather than this view's context.
        Typeface tf = ResourcesCompat.getFont(MibeVexApplication.getInstance(), AppResources.font.outfit_bold);
        scorePaint.setTypeface(tf);
        scorePaint.setTextAlign(Paint.Align.CENTER);
        scorePaint.setAntiAlias(true);

        scoreRangePaint = new TextPaint();
        scoreRangePaint.setColor(scoreRangeTextColor);
        Typeface tfRegular = ResourcesCompat.getFont(MibeVexApplication.getInstance(), AppResources.font.outfit_regular);
        scoreRangePaint.setTypeface(tfRegular);
        scoreRangePaint.setTextAlign(Paint.Align.CENTER);
        scoreRangePaint.setTextSize(scoreRangeTextSize);
        scoreRangePaint.setAntiAlias(true);

        scoreRangeMaxPaint = new TextPaint();
        scoreRangeMaxPaint.setColor(scoreRangeTextColor);
        scoreRangeMaxPaint.setTypeface(ResourcesCompat.getFont(MibeVexApplication.getInstance(), AppResources.font.outfit_regular));
        scoreRangeMaxPaint.setTextAlign(Paint.Align.CENTER);
        scoreRangeMaxPaint.setTextSize(scoreRangeTextSize);
        scoreRangeMaxPaint.setAntiAlias(true);

        scoreRatingPaint = new TextPaint();
        scoreRatingPaint.setColor(scoreRatingTextColor);
        scoreRatingPaint.setTypeface(ResourcesCompat.getFont(MibeVexApplication.getInstance(), AppResources.font.outfit_regular));
        scoreRatingPaint.setTextAlign(Paint.Align.CENTER);
        scoreRatingPaint.setTextSize(scoreRatingTextSize);
        scoreRatingPaint.setAntiAlias(true);

        innerBottomTextPaint = new TextPaint();
        innerBottomTextPaint.setColor(innerBottomTextColor);
        innerBottomTextPaint.setTextSize(innerBottomTextSize);
        innerBottomTextPaint.setAntiAlias(true);

        // Stroke paints draw centred on their path, so onDraw places each ring's path at the
        // midline between its inner and outer diameters.
        innerRingPaint = new Paint();
        innerRingPaint.setColor(MibeVexApplication.getInstance().getColor(AppResources.color.bck_frame));
        innerRingPaint.setStyle(Paint.Style.STROKE);
        innerRingPaint.setAntiAlias(true);
        innerRingPaint.setStrokeWidth(innerStrokeWidth);

        // Color is left unset here; onDraw sets it from the rating color of the current progress
        // before drawing the arc.
        outerRingPaint = new Paint();
        outerRingPaint.setStyle(Paint.Style.STROKE);
        outerRingPaint.setAntiAlias(true);
        outerRingPaint.setStrokeWidth(outerStrokeWidth);

        // Same width as the outer ring, so the start marker covers the ring's full thickness.
        polePaint = new Paint();
        polePaint.setColor(MibeVexApplication.getInstance().getColor(AppResources.color.donutStartColor));
        polePaint.setStyle(Paint.Style.STROKE);
        polePaint.setAntiAlias(true);
        polePaint.setStrokeWidth(outerStrokeWidth);

        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(innerBackgroundColor);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStrokeWidth(0);

        // Border color and width are chosen in onDraw from the sign of scoreDiff and from the
        // style.
        scoreDiffBorderPaint = new Paint();
        scoreDiffBorderPaint.setStyle(Paint.Style.STROKE);
        scoreDiffBorderPaint.setAntiAlias(true);

        scoreDiffPaint = new Paint();
        scoreDiffPaint.setStyle(Paint.Style.FILL);
        scoreDiffPaint.setTextAlign(Paint.Align.CENTER);
        scoreDiffPaint.setTextSize(scoreDiffTextSize);
        Typeface tfMedium = ResourcesCompat.getFont(MibeVexApplication.getInstance(), AppResources.font.outfit_medium);
        scoreDiffPaint.setTypeface(tfMedium);
        scoreDiffPaint.setAntiAlias(true);

        // Badge fill, drawn inset inside the border.
        scoreDiffBackgrdPaint = new Paint();
        scoreDiffBackgrdPaint.setColor(getResources().getColor(AppResources.color.color_donut_badge));
        scoreDiffBackgrdPaint.setStyle(Paint.Style.FILL);
        scoreDiffBackgrdPaint.setTextAlign(Paint.Align.CENTER);
        scoreDiffBackgrdPaint.setTextSize(scoreDiffTextSize);
        scoreDiffBackgrdPaint.setAntiAlias(true);
    }

    /**
     * Every redraw request rebuilds the paints first; callers that must keep a modified paint,
     * such as the pulse text setters, call super.invalidate directly.
     */
    @Override
    public void invalidate() {
        initPainters();
        super.invalidate();
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isShowEmptyState() {
        return showEmptyState;
    }

    public boolean isShowErrorState() {
        return showErrorState;
    }

    /**
     * Draws in this order: size update, then either the dashed empty or error circle or the gauge
     * (inner track, rating text, outer arc, start marker, range text, badge, snapshot icon, centre
     * text). Later draws paint over earlier ones.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * Drawing rings based on the ratio container vs inner, outer details.
         */
        if (!animateDonutScore) {

            // Large ring diameters as fractions of width: with width 400 the inner ring spans 208
            // to 356 px and the outer ring 224 to 372 px, each 74 px thick after the stroke
            // calculation below.
            if (donutStyle.equals(DonutStyle.LARGE.getStyle()) || donutStyle.equals(DonutStyle.LARGEWITHNODELTA.getStyle())) {
                innerRingInnerDiameter = (float) (getWidth() * 0.52);
                innerRingOuterDiameter = (float) (getWidth() * 0.89);

                outerRingInnerDaimeter = (float) (getWidth() * 0.56);
                outerRingOuterDaimeter = (float) (getWidth() * 0.93);
            }

            // Small styles use 0.46 to 0.82 and 0.52 to 0.89 of the width; with width 300 that is
            // 138 to 246 px and 156 to 267 px.
            if (donutStyle.equals(DonutStyle.SMALL.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTA.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle())) {
                innerRingInnerDiameter = (float) (getWidth() * 0.46);
                innerRingOuterDiameter = (float) (getWidth() * 0.82);

                outerRingInnerDaimeter = (float) (getWidth() * 0.52);
                outerRingOuterDaimeter = (float) (getWidth() * 0.89);

                // Text sizes scale with the pixel width read as an sp count, and widths under 300
                // are replaced by 312. Width 250 gives 312 * 0.048 = 14.976 sp for the score and
                // 11.856 sp for the badge; width 500 gives 24 sp and 19 sp.
                int size = getWidth();
                if (size < 300) {
                    size = 312;
                }

                scoreTextSize = MibeVexUtils.sp2px(getResources(), (float) (size * 0.048));
                scoreDiffTextSize = MibeVexUtils.sp2px(getResources(), (float) (size * 0.038));
            }

            // Pushes the freshly computed sizes into the paints rebuilt by the last invalidate.
            scorePaint.setTextSize(scoreTextSize);
            scoreRatingPaint.setTextSize(scoreRatingTextSize);
            scoreRangeMaxPaint.setTextSize(scoreRangeTextSize);
            scoreRangePaint.setTextSize(scoreRangeTextSize);

            scoreDiffPaint.setTextSize(scoreDiffTextSize);

            // Stroke widths follow the diameters, so each ring fills exactly the band between its
            // inner and outer diameter.
            innerStrokeWidth = (float) ((innerRingOuterDiameter / 2) - (innerRingInnerDiameter / 2));
            outerStrokeWidth = (float) ((outerRingOuterDaimeter / 2) - (outerRingInnerDaimeter / 2));
            innerRingPaint.setStrokeWidth(innerStrokeWidth);

            outerRingPaint.setStrokeWidth(outerStrokeWidth);
            polePaint.setStrokeWidth(outerStrokeWidth);
        }

        // The dashed circle replaces the whole gauge: no arcs, badge or score text are drawn in
        // these states.
        if (showEmptyState == true || showErrorState == true // Invalid / empty donut state calculation
                ) {
            float outerRadius = outerRingOuterDaimeter / 2; // Outer radius in donut
            float centerX = getWidth() / 2; // x coordinate of view
            float centerY = getHeight() / 2; // y coordinate of view

            Paint testPaint = new Paint();
            testPaint.setStrokeWidth(MibeVexUtils.dp2px(getResources(), 1.0f)); // Stroke width of circle
            if (showErrorState == true) {
                testPaint.setColor(getResources().getColor(AppResources.color.rating_poor)); // Error state color
            } else {
                testPaint.setColor(getResources().getColor(AppResources.color.core_secondary)); // Empty state color
            }
            float intervals[] = new float[] { MibeVexUtils.dp2px(getResources(), 3.0f), MibeVexUtils.dp2px(getResources(), 3.0f) }; // Dash and gap lengths
            // Phase 1 shifts the dash pattern by one pixel along the circle.
            PathEffect effect = new DashPathEffect(intervals, 1);
            testPaint.setPathEffect(effect);
            testPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(centerX, centerY, outerRadius, testPaint); // Draw Circle

            if (TextUtils.isEmpty(emptyOrEmptyStateText) == false) { // Draw the state text inside the dotted circle
                TextPaint astrik = new TextPaint(); // Declaring text formats for textview
                astrik.setColor(getResources().getColor(AppResources.color.core_primary));
                float fontSize = MibeVexUtils.sp2px(getResources(), 12.0f); // Font size
                astrik.setTextSize(fontSize); // Setting font size
                Typeface typeFace = Typeface.create("outfit", Typeface.NORMAL); // Setting font family
                astrik.setTypeface(typeFace); // Setting fontfamily to typeface
                astrik.setTextAlign(Paint.Align.CENTER); // Displaying centre of the donut
                astrik.setAntiAlias(true); // Ant aliasing set here

                int astrikHeight = (int) (canvas.getHeight() / 2 - (astrik.descent() + astrik.ascent()) / 2); // Vertically centred baseline
                canvas.drawText(emptyOrEmptyStateText, centerX, astrikHeight, astrik); // drawing text on canvas here
            }
        } else {
            // The path radius is the ring's outer radius minus half the stroke, i.e. its midline;
            // in the large example above, 178 - 37 = 141 px.
            float ringRadius = (innerRingOuterDiameter / 2);
            ringRadius = ringRadius - innerStrokeWidth / 2; // centre of line width as base
            Float ringLeft = getWidth() / 2 - ringRadius;
            Float ringTop = getHeight() / 2 - ringRadius;
            Float ringRight = getWidth() / 2 + ringRadius;
            Float ringBottom = getHeight() / 2 + ringRadius;

            finishedOuterRect.set(ringLeft, ringTop, ringRight, ringBottom);

            // Start angle 90 is the bottom of the circle, since Canvas angles run clockwise from
            // three o'clock. The sweep 360 + angle is a full turn whenever progress is at or above
            // min_score, because drawArc draws the whole oval for sweeps of 360 or more; only a
            // progress under min_score leaves a gap.
            float startAngle = 90;
            float sweepAngle = 360 + getProgressAngle();
            canvas.drawArc(finishedOuterRect, startAngle, sweepAngle, false, innerRingPaint);

            // Bounds of the outer progress ring
            float outerRingDelta = outerRingOuterDaimeter / 2;
            outerRingDelta = outerRingDelta - outerStrokeWidth / 2; // centre of line width as base
            Float outerRingLeft = getWidth() / 2 - outerRingDelta;
            Float outerRingTop = getHeight() / 2 - outerRingDelta;
            Float outerRingRight = getWidth() / 2 + outerRingDelta;
            Float outerRingBottom = getHeight() / 2 + outerRingDelta;

            unfinishedOuterRect.set(outerRingLeft, outerRingTop, outerRingRight, outerRingBottom);

            float gradientStartAngle = 90;
            // The outer arc sweeps clockwise from the bottom by the progress angle; 180 degrees
            // for 575 between 300 and 850 reaches the top.
            float gradientSweepAngle = getProgressAngle();
            // The info circle is centred like the rings but sized from outerRingforInfoDiamter.
            float infoDelta = outerRingforInfoDiamter / 2;
            Float infoRingLeft = getWidth() / 2 - infoDelta;
            Float infoRingTop = getHeight() / 2 - infoDelta;
            Float infoRingRight = getWidth() / 2 + infoDelta;
            Float infoRingBottom = getHeight() / 2 + infoDelta;

            // Path along the top of the info ring for the rating text
            RectF the_last_score_paths_Info = new RectF();
            the_last_score_paths_Info.set(infoRingLeft, infoRingTop, infoRingRight, infoRingBottom);
            // Clockwise arc over the top, so text drawn on it reads left to right above the ring.
            Path path = new Path();
            // arc from 225 to 315 degrees
            path.addArc(the_last_score_paths_Info, 225, 90);

            // Only the color resource from the pair is used here; the rating text shown comes from
            // scoreRatingText, set separately.
            Pair<Integer, String> colorRatingValue = MibeVexUtils.connotativeColorAndRatingFor(getProgress());
            outerRingPaint.setColor(getResources().getColor(colorRatingValue.first));

            // Draw rating text along the arc for the small styles
            if (finalStateDrawing && showScoreRating && (donutStyle.equals(DonutStyle.SMALL.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTA.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle()))) {
                if (getScoreRatingText() != null) {
                    canvas.drawTextOnPath(getScoreRatingText().toUpperCase(), path, 0, 0, scoreRatingPaint);
                }
            }

            // Progress arc in the rating color
            canvas.drawArc(unfinishedOuterRect, gradientStartAngle, gradientSweepAngle, false, outerRingPaint);

            // Small pole marking the start of the arc
            float finalRect[] = { unfinishedOuterRect.left, unfinishedOuterRect.top, unfinishedOuterRect.right, unfinishedOuterRect.bottom };
            // Copy of the outer ring's midline rectangle; its bottom is the arc's start point at
            // six o'clock.
            RectF donutGradientRect = new RectF(finalRect[0], finalRect[1], finalRect[2], finalRect[3]);
            float x = (donutGradientRect.left + donutGradientRect.right) / 2; // centre x of circle
            float y = donutGradientRect.bottom;

            // pole half length is 1dp, 1.5dp in large styles
            Float dp2px = MibeVexUtils.dp2px(getResources(), 2);
            if (isLargeStyle()) {
                dp2px = MibeVexUtils.dp2px(getResources(), 3);
            }

            float r = dp2px / 2;
            // Horizontal segment 2 dp long, 3 dp in large styles, at the arc start; drawn with the
            // outer stroke width as its thickness, it spans the full ring band.
            canvas.drawLine(x - r, y, x + r, y, polePaint);

            /**
             * - Score Range for water mark.
             **/
            if (showScoreRange) {
                // The arc from 135 degrees with sweep -92 runs counter-clockwise through the
                // bottom to 43 degrees, so the text reads left to right under the ring with
                // min_score on the left and max_score on the right.
                Path tempPathForRange = new Path();
                tempPathForRange.addArc(the_last_score_paths_Info, 90 + 45, -(92));

                // The text sits 20 px off the path on displays at least 1920 px tall and 15 px off
                // otherwise.
                if (getContext().getResources().getDisplayMetrics().heightPixels >= 1920) {
                    canvas.drawTextOnPath(String.format("%d     %d", min_score, max_score),
                            tempPathForRange, 0, 20, scoreRangePaint);
                } else {
                    canvas.drawTextOnPath(String.format("%d     %d", min_score, max_score),
                            tempPathForRange, 0, 15, scoreRangePaint);
                }

            }

            // The badge is drawn only for LARGE and SMALL; the WITHNODELTA styles omit it.
            if (donutStyle.equals(DonutStyle.LARGE.getStyle()) || donutStyle.equals(DonutStyle.SMALL.getStyle())) {

                // Score difference badge
                if (donutStyle.equals(DonutStyle.SMALL.getStyle())) {
                    scoreDiffBorderPaint.setStrokeWidth(MibeVexUtils.dp2px(getResources(), 1.5f));

                } else {
                    scoreDiffBorderPaint.setStrokeWidth(MibeVexUtils.dp2px(getResources(), 3));

                }

                // String.valueOf keeps the minus sign, so only zero and positive values get a plus
                // prefix: 0 shows +0, 12 shows +12, -7 shows -7.
                String scoreDiffText = String.valueOf(scoreDiff);

                scoreDiffPaint.setColor(getResources().getColor(AppResources.color.core_primary));
                // While loading, the border still follows the sign of scoreDiff, but the text is
                // the loading string and the cached bounds are kept.
                if (isLoading) {
                    scoreDiffText = DynamicResourceUtils.getString(getResources(), AppResources.string.donut_isloading_text);

                    if (scoreDiff == 0) {
                        scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_neutral));
                    } else if (scoreDiff > 0) {
                        scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_positive));
                    } else if (scoreDiff < 0) {
                        scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_negative));
                    }
                } else {
                    if (scoreDiff == 0) {
                        scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_neutral));
                        scoreDiffText = "+" + scoreDiffText;
                    } else {

                        if (scoreDiff > 0) {
                            scoreDiffText = "+" + scoreDiffText;
                            scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_positive));
                        } else if (scoreDiff < 0) {
                            scoreDiffBorderPaint.setColor(getResources().getColor(AppResources.color.rating_negative));
                        }
                    }
                    // Bounds are refreshed only outside loading, so the badge size tracks the
                    // number shown.
                    scoreDiffTextBounds = new Rect();
                    scoreDiffPaint.getTextBounds(scoreDiffText, 0, scoreDiffText.length(), scoreDiffTextBounds);
                }
                if (scoreDiffTextBounds == null) {
                    // loading before the badge text was ever measured
                    scoreDiffTextBounds = new Rect();
                    scoreDiffPaint.getTextBounds(scoreDiffText, 0, scoreDiffText.length(), scoreDiffTextBounds);
                }

                int bounds_height = scoreDiffTextBounds.height();
                int bounds_width = scoreDiffTextBounds.width();
                // Padding in dp added to the text bounds: 20 by 14 for large, 10 by 9 for small.
                // At density 2, a 30 by 12 px small-badge text becomes a 50 by 30 px badge.
                int row_padding_8 = 20;
                int row_padding_5 = 14;
                if (donutStyle.equals(DonutStyle.SMALL.getStyle())) {
                    row_padding_8 = 10;
                    row_padding_5 = 9;
                }

                float d_1 = 12;
                float d_2 = 14;

                // The badge's top-left sits 12 dp left of and 14 dp above the outer ring's midline
                // bounds; the large style uses 0 and 17 dp. The horizontal position is also
                // computed from getHeight, so it lines up with the ring only when the view is
                // square.
                float left = getHeight() / 2 - outerRingDelta - MibeVexUtils.dp2px(getResources(), d_1);
                float top = getHeight() / 2 - outerRingDelta - MibeVexUtils.dp2px(getResources(), d_2);
                if (donutStyle.equals(DonutStyle.LARGE.getStyle())) { // Large badge sits closer to the ring
                    left = getHeight() / 2 - outerRingDelta;
                    top = getHeight() / 2 - outerRingDelta - MibeVexUtils.dp2px(getResources(), 17);
                }

                float right = left + bounds_width + MibeVexUtils.dp2px(getResources(), row_padding_8);
                float bottom = top + bounds_height + MibeVexUtils.dp2px(getResources(), row_padding_5);
                RectF mRect = new RectF();
                if (donutStyle.equals(DonutStyle.LARGE.getStyle())) {
                    mRect.set(left, top, right, bottom);
                } else {
                    mRect.set(left, top, right, bottom);
                }
                // The border stroke is drawn first; the fill, inset by 2 px for large or 0.5 dp
                // for small and with the same 6 px corners, then covers the interior.
                canvas.drawRoundRect(mRect, 6, 6, scoreDiffBorderPaint);

                /*
                Drawing the inner rect space.
                */
                RectF innerRect = new RectF();
                if (donutStyle.equals(DonutStyle.LARGE.getStyle())) {
                    innerRect.set(left + 2, top + 2, right - 2, bottom - 2);
                } else {
                    innerRect.set(left + MibeVexUtils.dp2px(getResources(), 0.5f), top + MibeVexUtils.dp2px(getResources(), 0.5f), right - MibeVexUtils.dp2px(getResources(), 0.5f), bottom - MibeVexUtils.dp2px(getResources(), 0.5f));
                }
                canvas.drawRoundRect(innerRect, 6, 6, scoreDiffBackgrdPaint);

                // Centres the text box in the badge by adding half the leftover height: with a 40
                // px badge and 24 px text height the top moves down 8 px, and the baseline lands
                // at that top minus ascent.
                RectF mTextBackgroundRect = new RectF(mRect); // Text bounds centred in the badge
                mTextBackgroundRect.right = scoreDiffPaint.measureText(scoreDiffText, 0, scoreDiffText.length()); // Text width
                mTextBackgroundRect.bottom = (scoreDiffPaint.descent() - scoreDiffPaint.ascent()); // Text height
                mTextBackgroundRect.left += ((mRect.width() - mTextBackgroundRect.right) / 2.0f); // Horizontal centring
                mTextBackgroundRect.top += ((mRect.height() - mTextBackgroundRect.bottom) / 2.0f); // Vertical centring
                // Align.CENTER at centerX gives the horizontal centring.
                canvas.drawText(scoreDiffText, mRect.centerX(), (float) mTextBackgroundRect.top - scoreDiffPaint.ascent(), scoreDiffPaint);

            }

            // The snapshot style draws an icon at its intrinsic size, 10 dp left of and above the
            // outer ring's midline bounds, where the other styles place the badge.
            if (donutStyle.equals(DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle())) {
                Drawable drawable = getResources().getDrawable(AppResources.drawable.ic_monitoring_off_s);
                float size = getHeight() / 2 - outerRingDelta - MibeVexUtils.dp2px(getResources(), 10);
                float top = getHeight() / 2 - outerRingDelta - MibeVexUtils.dp2px(getResources(), 10);
                drawable.setBounds((int) size, (int) top, (int) (size + drawable.getIntrinsicWidth()), (int) (top + drawable.getIntrinsicHeight()));
                drawable.draw(canvas);
            }

            /*
            Adding score text while small
             */
            if ((donutStyle.equals(DonutStyle.SMALL.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTA.getStyle()) || donutStyle.equals(DonutStyle.SMALLWITHNODELTASNAPSHOT.getStyle())) && (!TextUtils.isEmpty(scoreText))) {
                // Drawn only when scoreText is non-empty; loading swaps in the loading string, but
                // an empty scoreText still hides the text.
                String text = scoreText;
                if (isLoading) {
                    text = DynamicResourceUtils.getString(getResources(), AppResources.string.donut_isloading_text);
                }
                // The baseline height/2 - (descent + ascent)/2 centres the glyph box; ascent is
                // negative, so with ascent -30 and descent 8 on a 300 px canvas the baseline is
                // 150 + 11 = 161.
                canvas.drawText(text, canvas.getWidth() / 2, (int) (canvas.getHeight() / 2 - (scorePaint.descent() + scorePaint.ascent()) / 2), scorePaint); // Drawing score text in centre of the view
            }

            // Large styles draw the score without the loading substitution, shifted up 4 dp from
            // the centred baseline.
            if ((donutStyle.equals(DonutStyle.LARGE.getStyle()) || donutStyle.equals(DonutStyle.LARGEWITHNODELTA.getStyle())) && (!TextUtils.isEmpty(scoreText))) {
                float descent = scorePaint.descent();
                float ascent = scorePaint.ascent();

                RectF mTextBackgroundRect = new RectF(finishedOuterRect);
                mTextBackgroundRect.right = scorePaint.measureText(scoreText, 0, scoreText.length());
                mTextBackgroundRect.bottom = (scorePaint.descent() - scorePaint.ascent());
                mTextBackgroundRect.left += ((finishedOuterRect.width() - mTextBackgroundRect.right) / 2.0f);
                mTextBackgroundRect.top += ((finishedOuterRect.height() - mTextBackgroundRect.bottom) / 2.0f);

                int width = canvas.getWidth() / 2;
                int height = (int) (canvas.getHeight() / 2 - (scorePaint.descent() + scorePaint.ascent()) / 2);
                height -= (int) MibeVexUtils.dp2px(getResources(), 4);
                canvas.drawText(scoreText, width, height, scorePaint); // Drawing score text in centre of the view
                // The rating line and the min and max labels appear only after setFinalProgress
                // has run; showScoreRating is not consulted here.
                if (finalStateDrawing) {

                    if (getScoreRatingText() != null) {
                        scoreRatingPaint.setColor(getResources().getColor(AppResources.color.core_secondary));
                        int width1 = canvas.getWidth() / 2;
                        // The rating baseline sits the score's descent plus 8 dp below the score
                        // baseline.
                        int height1 = height + (int) scorePaint.descent() + (int) MibeVexUtils.dp2px(getResources(), 8);
                        canvas.drawText(getScoreRatingText(), width1, height1, scoreRatingPaint); // Drawing rating text below the score
                    }
                    scoreRangeMaxPaint.setColor(getResources().getColor(AppResources.color.donutMinMaxColor));
                    // max_score is drawn 22 dp right of centre and min_score 22 dp left, with the
                    // baseline at the outer midline top plus the outer ring's inner diameter, 25
                    // dp and the text's ascent height.
                    canvas.drawText(String.valueOf(max_score),
                            donutGradientRect.left + outerRingDelta + MibeVexUtils.dp2px(getResources(), 22),
                            donutGradientRect.top - scoreRangeMaxPaint.ascent() + outerRingInnerDaimeter + MibeVexUtils.dp2px(getResources(), 25), scoreRangeMaxPaint);
                    canvas.drawText(String.valueOf(min_score),
                            donutGradientRect.left + outerRingDelta - MibeVexUtils.dp2px(getResources(), 22),
                            donutGradientRect.top - scoreRangeMaxPaint.ascent() + outerRingInnerDaimeter + MibeVexUtils.dp2px(getResources(), 25), scoreRangeMaxPaint);

                }

            }

        }

    }

    /**
     * measure handles each axis on its own, so the view is not forced square. While measuring,
     * getHeight still returns the size from the last layout, so innerBottomTextHeight is 0 before
     * the first layout and a quarter of the old height afterwards: 400 gives 400 - 300 = 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
        innerBottomTextHeight = getHeight()
                - ((getHeight() * 3) / 4);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Restores only when the state is a Bundle as built by onSaveInstanceState; any other
        // Parcelable goes to the superclass unchanged.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            scoreTextColor = bundle.getInt(INSTANCE_TEXT_COLOR);
            innerBottomTextSize = bundle.getFloat(INSTANCE_INNER_BOTTOM_TEXT_SIZE);
            innerBottomText = bundle.getString(INSTANCE_INNER_BOTTOM_TEXT);
            innerBottomTextColor = bundle.getInt(INSTANCE_INNER_BOTTOM_TEXT_COLOR);
            innerStrokeColor = bundle.getInt(INSTANCE_FINISHED_STROKE_COLOR);
            innerStrokeWidth = bundle.getFloat(INSTANCE_FINISHED_STROKE_WIDTH);
            outerStrokeWidth = bundle.getFloat(INSTANCE_UNFINISHED_STROKE_WIDTH);
            innerBackgroundColor = bundle.getInt(INSTANCE_BACKGROUND_COLOR);
            // Paints are rebuilt here and again by setMax and setProgress, all before donutStyle
            // is read back, so those rebuilds use the style the view had when it was created.
            initPainters();
            setMax(bundle.getInt(INSTANCE_MAX));
            setProgress(bundle.getInt(INSTANCE_PROGRESS));
            // getString returns null for a missing key, leaving scoreText null; onDraw's
            // TextUtils.isEmpty checks treat null like empty.
            scoreText = bundle.getString(INSTANCE_SCORE_TEXT);
            // Assigned without invalidate, so the restored style takes effect on the next redraw.
            donutStyle = bundle.getString(INSTANCE_STYLE);
            // The superclass state is unwrapped from its own key, so the View base class receives
            // what it saved.
            super.onRestoreInstanceState(bundle.getParcelable(INSTANCE_STATE));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Packs the superclass state and the view's fields into one Bundle; min_score, max_score,
        // scoreDiff and the empty, error and loading flags are not included, so they come back
        // from attributes or defaults.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(INSTANCE_STATE, super.onSaveInstanceState());
        bundle.putInt(INSTANCE_TEXT_COLOR, getScoreTextColor());
        bundle.putFloat(INSTANCE_TEXT_SIZE, getTextSize());
        bundle.putFloat(INSTANCE_INNER_BOTTOM_TEXT_SIZE, getInnerBottomTextSize());
        bundle.putFloat(INSTANCE_INNER_BOTTOM_TEXT_COLOR, getInnerBottomTextColor());
        bundle.putString(INSTANCE_INNER_BOTTOM_TEXT, getInnerBottomText());
        // Reuses the key written as a float just above; a Bundle keeps one value per key, so this
        // int replaces it and restore reads it with getInt.
        bundle.putInt(INSTANCE_INNER_BOTTOM_TEXT_COLOR, getInnerBottomTextColor());
        bundle.putInt(INSTANCE_FINISHED_STROKE_COLOR, getInnerStrokeColor());
        bundle.putInt(INSTANCE_MAX, getMax());
        bundle.putInt(INSTANCE_PROGRESS, getProgress());
        bundle.putString(INSTANCE_SCORE_TEXT, getScoreText());
        bundle.putFloat(INSTANCE_FINISHED_STROKE_WIDTH, getInnerStrokeWidth());
        bundle.putFloat(INSTANCE_UNFINISHED_STROKE_WIDTH, getOuterStrokeWidth());
        bundle.putInt(INSTANCE_BACKGROUND_COLOR, getInnerBackgroundColor());
        bundle.putString(INSTANCE_STYLE, getDonutStyle());
        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // With no listener, returns false so the touch passes to parents. With one, every event is
        // consumed, which keeps the gesture on this view until ACTION_UP arrives; only ACTION_UP
        // triggers a callback.
        if (clickListener == null)
            return false;

        if (event.getAction() == MotionEvent.ACTION_UP) {
            float left;
            float top;
            float right;
            float bottom;
            // The hit area is sized from the fixed text +10 with 12, 16, 20 and 9 dp offsets and
            // paddings, independent of the badge text currently drawn, and it is tested in every
            // style.
            float outerRadius = outerRingOuterDaimeter / 2;
            outerRadius = outerRadius - outerStrokeWidth / 2;
            Rect scoreDiffTextBounds = new Rect();
            String score = "+10";
            scoreDiffPaint.getTextBounds(score, 0, score.length(), scoreDiffTextBounds);

            int bounds_height = scoreDiffTextBounds.height();
            int bounds_width = scoreDiffTextBounds.width();

            float d_1 = 12;
            float d_2 = 16;
            float d_3 = 20;
            float d_4 = 9;
            // hit area of the score difference badge
            left = getHeight() / 2 - outerRadius - MibeVexUtils.dp2px(getResources(), d_1);
            top = getHeight() / 2 - outerRadius - MibeVexUtils.dp2px(getResources(), d_2);
            right = left + bounds_width + MibeVexUtils.dp2px(getResources(), d_3);
            bottom = top + bounds_height + MibeVexUtils.dp2px(getResources(), d_4);
            RectF mRect = new RectF();
            mRect.set(left, top, right, bottom);
            // Touches inside the badge rectangle report scoreDiffBadgeClicked and all others
            // scoreDonutClicked, passing the view tag as an Integer, or 0 when no tag is set; a
            // tag of another type fails the cast.
            if (mRect.contains(event.getX(), event.getY())) {
                if (clickListener != null) {
                    if (getTag() != null) {
                        clickListener.scoreDiffBadgeClicked(this, (Integer) getTag());
                    } else {
                        clickListener.scoreDiffBadgeClicked(this, 0);
                    }
                }
            } else {
                if (getTag() != null) {
                    clickListener.scoreDonutClicked(this, (Integer) getTag());
                } else {
                    clickListener.scoreDonutClicked(this, 0);
                }
            }
        }
        return true;
    }

    public void setClickListener(DonutClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The style change redraws at once, and the next onDraw recomputes sizes for the new style.
     */
    public void setDonutStyle(String donutStyle) {
        this.donutStyle = donutStyle;
        invalidate();
    }

    public void setEmptyOrEmptyStateText(String emptyOrEmptyStateText) {
        this.emptyOrEmptyStateText = emptyOrEmptyStateText;
        invalidate();
    }

    /**
     * Temporary pulse: grows the current paint size by 10 px and sets animateDonutScore so onDraw
     * keeps that size. super.invalidate skips initPainters, which would reset the size.
     */
    public void setEnlagedPrefixText(String score) {
        animateDonutScore = true;
        scorePaint.setTextSize(scorePaint.getTextSize() + 10);
        scoreText = score;
        super.invalidate();
    }

    /**
     * Ends any pulse: clearing animateDonutScore lets onDraw recompute sizes, and
     * finalStateDrawing turns on the rating and range labels. invalidate rebuilds the paints,
     * dropping pulse sizes.
     */
    public void setFinalProgress(int progress) {
        animateDonutScore = false;
        this.progress = progress;
        finalStateDrawing = true;
        invalidate();
    }

    public void setInnerBackgroundColor(int innerBackgroundColor) {
        this.innerBackgroundColor = innerBackgroundColor;
        invalidate();
    }

    public void setInnerBottomText(String innerBottomText) {
        this.innerBottomText = innerBottomText;
        invalidate();
    }

    public void setInnerBottomTextColor(int innerBottomTextColor) {
        this.innerBottomTextColor = innerBottomTextColor;
        invalidate();
    }

    public void setInnerBottomTextSize(float innerBottomTextSize) {
        this.innerBottomTextSize = innerBottomTextSize;
        invalidate();
    }

    /**
     * Diameter setters do not redraw, and for the five known styles onDraw recomputes the
     * diameters from the width unless a pulse is running.
     */
    public void setInnerRingInnerDiameter(float innerRingInnerDiameter) {
        this.innerRingInnerDiameter = innerRingInnerDiameter;
    }

    public void setInnerRingOuterDiameter(float innerRingOuterDiameter) {
        this.innerRingOuterDiameter = innerRingOuterDiameter;
    }

    /**
     * The next invalidate replaces this paint through initPainters.
     */
    public void setInnerRingPaint(Paint innerRingPaint) {
        this.innerRingPaint = innerRingPaint;
    }

    public void setInnerStrokeColor(int innerStrokeColor) {
        this.innerStrokeColor = innerStrokeColor;
        invalidate();
    }

    public void setInnerStrokeWidth(float innerStrokeWidth) {
        this.innerStrokeWidth = innerStrokeWidth;
        invalidate();
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        invalidate();
    }

    /**
     * Values of 0 or less are ignored without error.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * No redraw; max_score must differ from min_score because getProgressAngle divides by their
     * difference.
     */
    public void setMax_score(int max_score) {
        this.max_score = max_score;
    }

    public void setMin_score(int min_score) {
        this.min_score = min_score;
    }

    /**
     * Shrinks the current paint size by 10 px, undoing one enlarge. It does not set
     * animateDonutScore, so the size only survives onDraw while an earlier enlarge left that flag
     * on.
     */
    public void setMinifiedPrefixText(String score) {
        scorePaint.setTextSize(scorePaint.getTextSize() - 10);
        scoreText = score;
        super.invalidate();
    }

    public void setOuterRingInnerDaimeter(float outerRingInnerDaimeter) {
        this.outerRingInnerDaimeter = outerRingInnerDaimeter;
    }

    public void setOuterRingOuterDaimeter(float outerRingOuterDaimeter) {
        this.outerRingOuterDaimeter = outerRingOuterDaimeter;
    }

    public void setOuterStrokeWidth(float outerStrokeWidth) {
        this.outerStrokeWidth = outerStrokeWidth;
        invalidate();
    }

    /**
     * Does not mark the final state; animation frames and setFinalProgress do that.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Stored only; the badge shows the new value on the next redraw.
     */
    public void setScoreDiff(int scoreDiff) {
        this.scoreDiff = scoreDiff;
    }

    /**
     * Stored only; initPainters reads it on the next invalidate, which this setter does not
     * trigger.
     */
    public void setScoreRangeTextColor(int scoreRangeTextColor) {
        this.scoreRangeTextColor = scoreRangeTextColor;
    }

    /**
     * Stored only; it is shown after the next redraw, in small styles when showScoreRating is true
     * and in large styles once finalStateDrawing is set.
     */
    public void setScoreRatingText(String scoreRatingText) {
        this.scoreRatingText = scoreRatingText;
    }

    /**
     * Parses the text into progress and marks the final state, so it must hold a decimal int;
     * anything else throws NumberFormatException after scoreText has already been replaced.
     */
    public void setScoreText(String score) {
        scoreText = score;
        setFinalProgress(Integer.parseInt(score));
    }

    /**
     * initPainters, run by this invalidate, replaces the value with the per-style fixed size.
     */
    public void setScoreTextSize(float scoreTextSize) {
        this.scoreTextSize = scoreTextSize;
        invalidate();
    }

    public void setShowEmptyState(boolean showEmptyState) {
        this.showEmptyState = showEmptyState;
        invalidate();
    }

    public void setShowErrorState(boolean showErrorState) {
        this.showErrorState = showErrorState;
        invalidate();
    }

    public void setscoreTextColor(int textColor) {
        this.scoreTextColor = textColor;
        invalidate();
    }

    /**
     * Each constant carries the string used by the donut_style attribute and compared throughout
     * onDraw. The three small styles scale their text with width, LARGE and SMALL draw the delta
     * badge, and SMALLWITHNODELTASNAPSHOT draws its icon instead.
     */
    public enum DonutStyle {
        SMALL("small"),
        SMALLWITHNODELTA("smallwithnodelta"),
        SMALLWITHNODELTASNAPSHOT("smallwithnodeltasnapshot"),
        LARGE("large"),
        LARGEWITHNODELTA("largewithnodelta");

        private final String style;

        DonutStyle(String mStyle) {
            this.style = mStyle;
        }

        public String getStyle() {
            return style;
        }
    }

    /**
     * Static package-level accessor to min_score, used by the small-style frame callback.
     */
    static int minScoreOf(DonutProgress donutProgress) {
        return donutProgress.min_score;
    }
}
