/*
 * Shows a four-panel countdown of days, hours, minutes and seconds between two dates, inflated
 * from a view binding and styled from XML attributes. Callers set the end and current dates, then
 * call countdown, which starts a one-second CountDownTimer; each tick runs updateViews, which
 * splits remainingTime into units, picks a mode (how many leading units are zero and shown
 * disabled), then recolors the text and panel backgrounds and writes the digits. Background
 * changes animate from the color of the previous mode, so mode and oldMode carry state between
 * updates. When every unit reaches zero the optional listener is told, and onDestroy cancels the
 * timer.
 */
package co.syvitro.countdownview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.countdownview.databinding.VCountdownBinding;

import java.util.Date;

public class CountdownView extends PercentRelativeLayout {
    public VCountdownBinding binding;

    /**
     * Entries 0 to 3 are the color every active panel takes when that many leading units are
     * disabled, and entry 4 is the disabled color; so bgColor1 styles all active panels in mode 0,
     * not just the first panel.
     */
    public int colors[] = new int[5];

    /**
     * Background drawables of the four panels, recolored in place by setBackgroundColor, so the
     * panels change color without new backgrounds being set.
     */
    public Drawable[] drawables;

    public LayoutInflater inflater;

    // Number of leading units (days, hours, minutes, seconds) shown as disabled; 4 means all disabled
    public int mode = 4;
    /**
     * Mode from the previous updateViews; setBackground uses it to skip repeated work and as the
     * starting color of its animation.
     */
    public int oldMode = 0;

    public float titleTextSize;
    public float subTitleTextSize;

    public int subtitleTextColor;
    public int titleTextColor;

    public int subtitleTextColorDisabled;
    public int titleTextColorDisabled;

    public Date endDate;
    public Date currentDate;

    /**
     * Last computed units; when updateViews forces mode 4 without recomputing, these keep their
     * old values, so the digits freeze.
     */
    public int days;
    public int hours;
    public int minutes;
    public int seconds;

    /**
     * Milliseconds still to show, counted down by tick in whole seconds rather than read from the
     * timer's own remaining time.
     */
    public long remainingTime;

    /**
     * Kept so a later countdown call or onDestroy can cancel the running timer before it calls
     * back again.
     */
    public CountDownTimer timer;

    /**
     * Set to false when the countdown ends, so later updates show every unit as disabled until
     * countdown is called again.
     */
    public boolean isActive = true;

    public OnCountdownCompleteListener completeListener;

    public void setCompleteListener(OnCountdownCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    public CountdownView(Context context) {
        super(context);

        init(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Shared by every constructor: inflates the layout into this view, captures the panel
     * backgrounds, then reads styled attributes and paints the first state.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VCountdownBinding.inflate(inflater, this, true);

        drawables = new Drawable[]{binding.p1.getBackground(), binding.p2.getBackground(), binding.p3.getBackground(),
                binding.p4.getBackground()};

        // Without attributes the method stops here: colors keeps its five zero entries and no
        // size, color or digits are applied until the setters or countdown run.
        if (attributeSet == null) return;

        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.CountdownView, 0, 0);

        try {

            colors = new int[]{
                    typeArray.getColor(R.styleable.CountdownView_bgColor1, ContextCompat.getColor(context, R.color.cv_color1)),
                    typeArray.getColor(R.styleable.CountdownView_bgColor2, ContextCompat.getColor(context, R.color.cv_color2)),
                    typeArray.getColor(R.styleable.CountdownView_bgColor3, ContextCompat.getColor(context, R.color.cv_color3)),
                    typeArray.getColor(R.styleable.CountdownView_bgColor4, ContextCompat.getColor(context, R.color.cv_color4)),
                    typeArray.getColor(R.styleable.CountdownView_bgColorDisabled, ContextCompat.getColor(context, R.color.cv_colorDisabled))
            };

            titleTextSize = typeArray.getDimensionPixelSize(R.styleable.CountdownView_titleTextSize, getResources()
                    .getDimensionPixelSize(R.dimen.text_title));
            subTitleTextSize = typeArray.getDimensionPixelSize(R.styleable.CountdownView_subTitleTextSize, getResources()
                    .getDimensionPixelSize(R.dimen.text_subtitle));

            titleTextColor = typeArray.getColor(R.styleable.CountdownView_titleColor, ContextCompat.getColor(context, R.color.cv_white));
            subtitleTextColor = typeArray.getColor(R.styleable.CountdownView_subtitleColor, ContextCompat.getColor(context,
                    R.color.cv_white));

            titleTextColorDisabled = typeArray.getColor(R.styleable.CountdownView_titleColorDisabled, ContextCompat.getColor(context, R.color.cv_text_dark));
            subtitleTextColorDisabled = typeArray.getColor(R.styleable.CountdownView_subTitleColorDisabled, ContextCompat.getColor(context, R.color.cv_text_dark));

        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            typeArray.recycle();
        }
        setTitleTextSize();
        setSubtitleTextSize();
        setTitleTextColor();
        setSubtitleTextColor();
        // Dates are still null here, so this paints mode 4: every panel in the disabled color and
        // every unit as 00.
        updateViews();
        invalidate();
        requestLayout();
    }

    /**
     * Sizes were read as pixel dimensions, so they are applied in pixels to avoid scaling them a
     * second time.
     */
    public final void setTitleTextSize() {
        binding.title1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    public final void setSubtitleTextSize() {
        binding.subtitle1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
    }

    /**
     * Colors every title alike; updateViews then overrides the leading ones with the disabled
     * color according to mode.
     */
    public final void setTitleTextColor() {
        binding.title1TV.setTextColor(titleTextColor);
        binding.title2TV.setTextColor(titleTextColor);
        binding.title3TV.setTextColor(titleTextColor);
        binding.title4TV.setTextColor(titleTextColor);
    }

    public final void setSubtitleTextColor() {
        binding.subtitle1TV.setTextColor(subtitleTextColor);
        binding.subtitle2TV.setTextColor(subtitleTextColor);
        binding.subtitle3TV.setTextColor(subtitleTextColor);
        binding.subtitle4TV.setTextColor(subtitleTextColor);
    }

    /**
     * Stores the color and repaints through updateViews, so the current mode still decides which
     * panels show it.
     */
    public void setTitleTextColor(int color) {
        titleTextColor = color;
        updateViews();
    }

    public void setSubtitleTextColor(int color) {
        subtitleTextColor = color;
        updateViews();
    }

    public void setDisabledTitleTextColor(int color) {
        titleTextColorDisabled = color;
        updateViews();
    }

    public void setDisabledSubtitleTextColor(int color) {
        subtitleTextColorDisabled = color;
        updateViews();
    }

    /**
     * Order matches the colors field: four per-mode active colors, then the disabled one.
     */
    public void setColors(int color1, int color2, int color3, int color4, int colorDisabled) {
        colors = new int[]{color1, color2, color3, color4, colorDisabled};
        updateViews();
    }

    /**
     * Only the label text changes; colors still follow mode on the next update.
     */
    public void setDaysSubtitle(String str) {
        binding.subtitle1TV.setText(str);
    }

    public void setHoursSubtitle(String str) {
        binding.subtitle2TV.setText(str);
    }

    public void setMinutesSubtitle(String str) {
        binding.subtitle3TV.setText(str);
    }

    public void setSecondsSubtitle(String str) {
        binding.subtitle4TV.setText(str);
    }

    /**
     * Subtracts one second while any time remains; onTick calls it after updateViews, so each tick
     * shows the value from before the subtraction.
     */
    private void tick() {
        if (remainingTime > 0) {
            remainingTime -= 1000;
        }
    }

    /**
     * Needs both dates; with either one null nothing happens. Each call cancels any earlier timer,
     * so calling it again restarts the countdown from the current dates.
     */
    public void countdown() {
        if (endDate != null && currentDate != null) {
            if (endDate.after(currentDate)) {
                remainingTime = endDate.getTime() - currentDate.getTime();
                isActive = true;
                if (timer != null) timer.cancel();
                // The timer runs for the full span with one-second ticks, but the shown value
                // comes from remainingTime, not millisUntilFinished.
                timer = new CountDownTimer(remainingTime, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Under one second left, the tick is skipped so the all-zero state and the
                        // listener are left to onFinish.
                        if (remainingTime < 1000) return;
                        updateViews();
                        tick();
                    }

                    // Last update while still active, so an all-zero result reaches mode 4 and
                    // fires the listener; clearing isActive afterwards keeps later repaints from
                    // firing it again.
                    public void onFinish() {
                        tick();
                        updateViews();
                        isActive = false;
                    }
                }.start();
            } else {
                // End not after current: isActive is raised just long enough for updateViews to
                // compute all zeros, show 00 and notify the listener, then cleared so later
                // repaints stay disabled.
                if (timer != null) timer.cancel();
                remainingTime = 0;
                isActive = true;
                updateViews();
                isActive = false;
            }
        }
    }

    /**
     * Cancels pending callbacks so the timer stops updating this view once its owner is done with
     * it.
     */
    public void onDestroy() {
        if (timer != null) timer.cancel();
    }

    /**
     * Computes units and mode, then applies text colors, backgrounds and digits in that order;
     * oldMode is updated last because setBackground reads the previous value.
     */
    private void updateViews() {
        if (!isActive || currentDate == null || endDate == null) {
            mode = 4;
        } else {
            mode = 0;
            // Example: 90061000 ms gives 90061 s, so days 1, hours 25 - 24 = 1, minutes 1501 -
            // 1440 - 60 = 1 and seconds 90061 % 60 = 1.
            long totalSeconds = remainingTime / 1000;
            days = (int) (totalSeconds / (24 * 60 * 60));
            hours = (int) (totalSeconds / (60 * 60)) - (days * 24);
            minutes = (int) (totalSeconds / 60) - (days * 24 * 60) - (hours * 60);
            // The cast binds before the remainder, so totalSeconds is narrowed to int and then
            // taken modulo 60.
            seconds = (int) totalSeconds % 60;

            // Each zero unit disables one more leading panel only while every larger unit is zero
            // too; for example 0 days and 3 hours gives mode 1, while 2 days and 0 hours stays
            // mode 0.
            if (days == 0) {
                mode = 1;
                if (hours == 0) {
                    mode = 2;
                    if (minutes == 0) {
                        mode = 3;
                        if (seconds == 0) {
                            mode = 4;
                            // During a running timer only onFinish can get here, since onTick
                            // returns before updating once under a second remains.
                            if (completeListener != null) completeListener.countdownCompleted();
                        }
                    }
                }
            }
        }
        setTextColor();
        setBackground();
        setData();
        oldMode = mode;
    }

    /**
     * Pads to two digits, so 7 shows as 07; counts above 99 show as many digits as needed.
     */
    private void setData() {
        binding.title1TV.setText(String.format("%02d", days));
        binding.title2TV.setText(String.format("%02d", hours));
        binding.title3TV.setText(String.format("%02d", minutes));
        binding.title4TV.setText(String.format("%02d", seconds));
    }

    /**
     * Each case disables the first mode units (title and subtitle) and gives the remaining ones
     * the active colors; mode 4 disables all four.
     */
    public final void setTextColor() {
        switch (mode) {
            case 0:
                binding.title1TV.setTextColor(titleTextColor);
                binding.subtitle1TV.setTextColor(subtitleTextColor);

                binding.title2TV.setTextColor(titleTextColor);
                binding.subtitle2TV.setTextColor(subtitleTextColor);

                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);

                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 1:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);

                binding.title2TV.setTextColor(titleTextColor);
                binding.subtitle2TV.setTextColor(subtitleTextColor);

                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);

                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 2:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);

                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);

                binding.title3TV.setTextColor(titleTextColor);
                binding.subtitle3TV.setTextColor(subtitleTextColor);

                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 3:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);

                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);

                binding.title3TV.setTextColor(titleTextColorDisabled);
                binding.subtitle3TV.setTextColor(subtitleTextColorDisabled);

                binding.title4TV.setTextColor(titleTextColor);
                binding.subtitle4TV.setTextColor(subtitleTextColor);
                break;
            case 4:
                binding.title1TV.setTextColor(titleTextColorDisabled);
                binding.subtitle1TV.setTextColor(subtitleTextColorDisabled);

                binding.title2TV.setTextColor(titleTextColorDisabled);
                binding.subtitle2TV.setTextColor(subtitleTextColorDisabled);

                binding.title3TV.setTextColor(titleTextColorDisabled);
                binding.subtitle3TV.setTextColor(subtitleTextColorDisabled);

                binding.title4TV.setTextColor(titleTextColorDisabled);
                binding.subtitle4TV.setTextColor(subtitleTextColorDisabled);
                break;
        }
    }

    /**
     * Disabled panels switch straight to colors[4]; active ones animate to colors[mode], so all
     * active panels share one color. For mode 2, panels 1 and 2 become disabled at once and panels
     * 3 and 4 fade to colors[2].
     */
    public final void setBackground() {
        // Skips redrawing when the mode has not changed, except in mode 0, where each update
        // re-runs the animation from colors[0] to colors[0].
        if (oldMode == mode && mode != 0) return;
        for (int i = 0; i < drawables.length; i++) {
            // A panel is disabled when its index is below mode; the mode > 0 test adds nothing,
            // since mode > i already implies it.
            if (mode > i && mode > 0) {
                setBackgroundColor(i, colors[4], false);
            } else {
                setBackgroundColor(i, colors[mode], true);
            }
        }
    }

    /**
     * The isActive parameter shadows the field and only chooses between an animated and an
     * immediate change.
     */
    public final void setBackgroundColor(final int index, final int toColor, boolean isActive) {
        // Starts from the active color of the previous mode, even if the panel was showing the
        // disabled color.
        int fromColor = colors[oldMode];
        if (isActive) {
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setIntValues(fromColor, toColor);
            valueAnimator.setEvaluator(new ArgbEvaluator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if (drawables[index] instanceof ShapeDrawable) {
                        ((ShapeDrawable) drawables[index]).getPaint().setColor((Integer) animator.getAnimatedValue());
                    } else if (drawables[index] instanceof GradientDrawable) {
                        ((GradientDrawable) drawables[index]).setColor((Integer) animator.getAnimatedValue());
                    } else if (drawables[index] instanceof ColorDrawable) {
                        ((ColorDrawable) drawables[index]).setColor((Integer) animator.getAnimatedValue());
                    }
                }
            });

            // Each animated change fades over 600 milliseconds.
            valueAnimator.setDuration(600);

            valueAnimator.start();

            return;
        }
        // Only shape, gradient and plain color drawables can be recolored; any other background
        // stays as it is.
        if (drawables[index] instanceof ShapeDrawable) {
            ((ShapeDrawable) drawables[index]).getPaint().setColor(toColor);
        } else if (drawables[index] instanceof GradientDrawable) {
            ((GradientDrawable) drawables[index]).setColor(toColor);
        } else if (drawables[index] instanceof ColorDrawable) {
            ((ColorDrawable) drawables[index]).setColor(toColor);
        }
    }

    /**
     * Pulls a later current date back to the new end, so countdown sees a span of zero instead of
     * a negative one; nothing restarts until countdown is called.
     */
    public void setEndDate(Date endDate) {
        if (currentDate != null && currentDate.after(endDate)) {
            currentDate = endDate;
        }
        this.endDate = endDate;
    }

    /**
     * Clamps to the end date when one is already set, so a current date past the end is stored as
     * the end itself.
     */
    public void setCurrentDate(Date currentDate) {
        if (endDate != null && currentDate.after(endDate)) {
            this.currentDate = endDate;
        } else {
            this.currentDate = currentDate;
        }
    }

    /**
     * Told once the active countdown shows all units as zero.
     */
    public interface OnCountdownCompleteListener {
        void countdownCompleted();
    }

    /**
     * Applies to the four number views; setSecondaryTypeface handles the unit labels.
     */
    public void setTypeface(Typeface typeFace) {
        binding.title1TV.setTypeface(typeFace);
        binding.title2TV.setTypeface(typeFace);
        binding.title3TV.setTypeface(typeFace);
        binding.title4TV.setTypeface(typeFace);
    }

    /**
     * Applies to the four unit labels only, leaving the number views unchanged.
     */
    public void setSecondaryTypeface(Typeface typeFace) {
        binding.subtitle1TV.setTypeface(typeFace);
        binding.subtitle2TV.setTypeface(typeFace);
        binding.subtitle3TV.setTypeface(typeFace);
        binding.subtitle4TV.setTypeface(typeFace);
    }
}
