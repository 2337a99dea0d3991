/*
 * Shows a countdown to an end date as four number and label pairs (days, hours, minutes, seconds)
 * plus an icon, all inside an inflated binding layout. Callers set currentDate and endDate, then
 * call countdown(), which stores their difference in remainingTime and starts a one-second
 * CountDownTimer. Each tick re-renders through updateViews and then lowers remainingTime by 1000.
 * updateViews splits remainingTime into units, picks a mode from 0 to 4 by how many leading units
 * are zero, and from that mode colors the texts, swaps the icon and writes the digits. The
 * complete listener fires from updateViews whenever an active render finds every unit at zero.
 */
package co.syvitro.countdownview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.countdownview.databinding.VCountdownListBinding;

import java.util.Date;

public class CountdownViewList extends PercentRelativeLayout {

    public LayoutInflater inflater;
    /**
     * Holds titleNTV/subtitleNTV pairs and iconIV; title N shows a number and subtitle N its unit
     * label, with N = 1 for days through N = 4 for seconds.
     */
    public VCountdownListBinding binding;

    // color
    public int titleTextColor, subtitleTextColor,
            titleTextColorDisabled, subtitleTextColorDisabled;

    /**
     * Pixel sizes read in init and applied with COMPLEX_UNIT_PX, so they are not scaled a second
     * time.
     */
    public float titleTextSize, subTitleTextSize;

    // data
    public int days, hours, minutes, seconds;
    /**
     * Gate for updateViews: when false, or when either date is null, every render goes to mode 4.
     * Set true when a countdown starts and false after onFinish or an already-reached end date.
     */
    public boolean isActive = true;
    /**
     * Milliseconds left, set once from the date difference in countdown and then lowered only by
     * tick, so it follows the number of ticks rather than the clock.
     */
    public long remainingTime;

    /**
     * setCurrentDate and setEndDate keep currentDate from being after endDate whenever both are
     * set.
     */
    public Date   currentDate;
    public Date   endDate;
    /**
     * Only one timer is kept; countdown cancels the previous one before replacing it.
     */
    public CountDownTimer timer;

    // icon
    public int mode = 4, oldMode = -1; // mode = 4 disabled
    /**
     * Icon resource ids indexed by mode, in setIcons order; the array always has five entries, so
     * icons[mode] is in range for modes 0 to 4. Entries are 0 until setIcons is called.
     */
    public int[] icons = new int[5];

    // listener
    public OnCountdownCompleteListener completeListener;
    /**
     * Called from updateViews on each active render with every unit at zero, so it can run more
     * than once if updateViews runs again in that state, for example through a color setter.
     */
    public interface OnCountdownCompleteListener { void countdownCompleted(); }
    public void setCompleteListener(OnCountdownCompleteListener listener) {
        this.completeListener = listener;
    }

    public CountdownViewList(Context context) {
        super(context);
        init(context, null);
    }

    public CountdownViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountdownViewList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Inflates the layout into this view on every constructor path; sizes and colors are read and
     * applied only when attrs is given, with dimen and color resources as defaults. With no attrs
     * those fields stay 0 and nothing is rendered until updateViews runs.
     */
    private void init(Context context, AttributeSet attrs) {

        // init binding
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VCountdownListBinding.inflate(inflater, this, true);

        if (attrs != null) {

            // get attributes
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                    R.styleable.CountdownView, 0, 0);
            try {

                // get text size attributes
                titleTextSize = typedArray.getDimensionPixelSize(
                        R.styleable.CountdownView_titleTextSize,
                        getResources().getDimensionPixelSize(R.dimen.text_title));
                subTitleTextSize = typedArray.getDimensionPixelSize(
                        R.styleable.CountdownView_subTitleTextSize,
                        getResources().getDimensionPixelSize(R.dimen.text_subtitle));

                // get text color attributes
                titleTextColor = typedArray.getColor(
                        R.styleable.CountdownView_titleColor,
                        ContextCompat.getColor(context, R.color.cv_text));
                subtitleTextColor = typedArray.getColor(
                        R.styleable.CountdownView_subtitleColor,
                        ContextCompat.getColor(context, R.color.cv_text));
                titleTextColorDisabled = typedArray.getColor(
                        R.styleable.CountdownView_titleColorDisabled,
                        ContextCompat.getColor(context, R.color.cv_text_dark));
                subtitleTextColorDisabled = typedArray.getColor(
                        R.styleable.CountdownView_subTitleColorDisabled,
                        ContextCompat.getColor(context, R.color.cv_text_dark));

            } finally {
                // Recycled in finally so the TypedArray is released even if a lookup throws.
                typedArray.recycle();
            }

            // set text size and color
            setTitleTextSize();
            setSubtitleTextSize();
            // These paint all four pairs with the normal colors; updateViews below then repaints
            // them by mode, which is mode 4 here because no dates are set yet.
            setTitleTextColor();
            setSubtitleTextColor();

            // update view
            updateViews();

            invalidate();
            requestLayout();
        }
    }

    // <editor-fold defaultstate="collapsed" desc="UI Settings">

    /**
     * set title text size
     */
    private void setTitleTextSize() {
        binding.title1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        binding.title4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    /**
     * set subtitle text size
     */
    private void setSubtitleTextSize() {
        binding.subtitle1TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle2TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle3TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
        binding.subtitle4TV.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleTextSize);
    }

    /**
     * set title text color
     */
    private void setTitleTextColor() {
        // Paints every title with the normal color regardless of mode; only init calls this, just
        // before updateViews.
        binding.title1TV.setTextColor(titleTextColor);
        binding.title2TV.setTextColor(titleTextColor);
        binding.title3TV.setTextColor(titleTextColor);
        binding.title4TV.setTextColor(titleTextColor);
    }

    /**
     * set subtitle text color
     */
    private void setSubtitleTextColor() {
        binding.subtitle1TV.setTextColor(subtitleTextColor);
        binding.subtitle2TV.setTextColor(subtitleTextColor);
        binding.subtitle3TV.setTextColor(subtitleTextColor);
        binding.subtitle4TV.setTextColor(subtitleTextColor);
    }

    /**
     * set text color
     * @param color - color int
     */
    public void setTitleTextColor(@ColorInt int color) {
        // Stores the color and re-renders, so setTextColor applies it only to the pairs the
        // current mode leaves enabled.
        this.titleTextColor = color;
        updateViews();
    }

    /**
     * set subtitle text color
     * @param color - color int
     */
    public void setSubtitleTextColor(@ColorInt int color) {
        this.subtitleTextColor = color;
        updateViews();
    }

    /**
     * set disabled text color
     * @param color - color int
     */
    public void setDisabledTitleTextColor(@ColorInt int color) {
        // Disabled colors go to the leading zero units in modes 1 to 3 and to all four pairs in
        // mode 4.
        this.titleTextColorDisabled = color;
        updateViews();
    }

    /**
     * set disabled subtitle text color
     * @param color - color int
     */
    public void setDisabledSubtitleTextColor(@ColorInt int color) {
        this.subtitleTextColorDisabled = color;
        updateViews();
    }

    /**
     * set day subtitle
     * @param title - Subtitle text
     */
    public void setDaysSubtitle(String title) {
        // updateViews never writes the labels, so text set here stays across renders.
        binding.subtitle1TV.setText(title);
    }

    /**
     * set hour subtitle
     * @param title - Subtitle text
     */
    public void setHoursSubtitle(String title) {
        binding.subtitle2TV.setText(title);
    }

    /**
     * set minute subtitle
     * @param title - Subtitle text
     */
    public void setMinutesSubtitle(String title) {
        binding.subtitle3TV.setText(title);
    }

    /**
     * set second subtitle
     * @param title - Subtitle text
     */
    public void setSecondsSubtitle(String title) {
        binding.subtitle4TV.setText(title);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="TIMER">

    /**
     * Tick
     */
    private void tick() {

        // decrease remaining time by one second
        if (remainingTime > 0) {
            // Can drop just below zero, e.g. 500 becomes -500; the truncating divisions in
            // updateViews read that as all zeros, and values at or below zero are left unchanged.
            remainingTime -= 1000;
        }
    }

    /**
     * Countdown timer
     */
    public void countdown() {
        // Nothing happens until both dates are set.
        if (endDate == null || currentDate == null)
            return;

        // calculate remaining time
        if (endDate.after(currentDate)) {
            // Taken once in milliseconds; equal dates or an end before the current date go to the
            // else branch instead.
            remainingTime = endDate.getTime() - currentDate.getTime();
            isActive = true;

            // stop timer if active
            if (timer != null)
                timer.cancel();

            // timer
            timer = new CountDownTimer(remainingTime, 1000) {
                // Renders first and then subtracts, so the first tick shows the full starting
                // value; millisUntilFinished is ignored.
                public void onTick(long millisUntilFinished) {
                    // Once under one second is left, ticks stop rendering and onFinish does the
                    // last render.
                    if (remainingTime < 1000) return;
                    updateViews();
                    tick();
                }
                // Lowers remainingTime once more and renders while isActive is still true, so if
                // under one second is left the render reaches mode 4 and fires the listener;
                // isActive is cleared afterwards.
                public void onFinish() {
                    tick();
                    updateViews();
                    isActive = false;
                }
            }.start();
        } else {
            // Rendered with no time left while isActive is true, so this render reaches mode 4 and
            // fires the listener.
            if (timer != null) timer.cancel();
            remainingTime = 0;
            isActive = true;
            updateViews();
            // Cleared after the render so later updateViews calls show mode 4 without firing the
            // listener again.
            isActive = false;
        }
    }

    /**
     * Activity OnDestroy lifecycle
     */
    public void onDestroy() {
        // Apart from countdown replacing it, only this cancels the timer; the view never stops it
        // on its own.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Get remaining time
     * @return Time in Milliseconds
     */
    public long getRemainingTime() {
        // Reflects the one-second decrements made by tick, so it can be slightly negative after
        // the last one.
        return remainingTime;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Visual">

    /**
     * Update UI views
     */
    private void updateViews() {
        // Inactive or undated views render mode 4, while days through seconds keep their last
        // values, so the digits are not cleared.
        if (!isActive || currentDate == null || endDate == null) {
            mode = 4;
        } else {

            // Change view mode
            mode = 0;

            // Whole-number division: 90061000 ms is 90061 s, giving days 1, hours 25 - 24 = 1,
            // minutes 1501 - 1440 - 60 = 1, seconds 90061 % 60 = 1.
            days = (int) (remainingTime / 1000 / 60 / 60 / 24);
            hours = (int) (remainingTime / 1000 / 60 / 60) - days * 24;
            minutes = (int) (remainingTime / 1000 / 60) - days * 24 * 60 - hours * 60;
            seconds = (int) (remainingTime / 1000) % 60;

            // Mode counts leading zero units, each level checked only if the one above is zero;
            // e.g. 0 days, 0 hours, 5 minutes gives mode 2, and seconds are not checked.
            if (days == 0) {
                mode = 1;

                if (hours == 0) {
                    mode = 2;

                    if (minutes == 0) {
                        mode = 3;

                        // Reached only with under one second left, and fires the listener on every
                        // such render.
                        if (seconds == 0) {
                            mode = 4;

                            // countdown complete
                            if (completeListener != null)
                                completeListener.countdownCompleted();
                        }
                    }
                }
            }
        }

        // setBackground compares mode with oldMode, so oldMode must be updated only after it runs.
        setTextColor();
        setBackground();
        setData();

        oldMode = mode;
    }

    /**
     * Update views data
     */
    private void setData() {
        // Pads to two digits; days above 99 keep all digits, e.g. 123.
        binding.title1TV.setText(String.format("%02d", days));
        binding.title2TV.setText(String.format("%02d", hours));
        binding.title3TV.setText(String.format("%02d", minutes));
        binding.title4TV.setText(String.format("%02d", seconds));
    }

    /**
     * Set text color by mode
     */
    private void setTextColor() {
        // Each mode moves one more leading pair to the disabled colors; mode 4 disables all four.
        switch(mode) {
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
     * Set Background drawable by mode
     */
    private void setBackground() {

        // no need to set background
        if (oldMode == mode) {
            // icons always has five entries, so an unchanged mode always returns here and the icon
            // is set only when the mode changes, including the first render since oldMode starts
            // at -1.
            if (mode != 0 || icons == null || icons.length >= 5)
                return;
        }

        binding.iconIV.setImageResource(icons[mode]);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Utility">

    /**
     * Set view icons
     * @param id1 - Default icon
     * @param id2 - Icon for 0 days
     * @param id3 - Icon for 0 hours
     * @param id4 - Icon for 0 minutes
     * @param id5 - Disabled icon
     */
    public void setIcons(int id1, int id2, int id3, int id4, int id5) {
        // Takes effect at the next mode change, since no render is triggered here and
        // setBackground skips unchanged modes.
        icons = new int[]{id1, id2, id3, id4, id5};
    }

    /**
     * Set end date
     * @param date - Date
     */
    public void setEndDate(Date date) {
        // correct currentDate if needed
        if (currentDate != null) {
            // Pulls currentDate back to the new end, so countdown then sees equal dates and
            // renders the finished state.
            if (currentDate.after(date))
                currentDate = date;
        }

        endDate = date;
    }

    /**
     * Set current date
     * @param date - Date
     */
    public void setCurrentDate(Date date) {
        // correct currentDate if after end date
        if (endDate != null) {
            // A date past the end is clamped to endDate, so countdown treats it as already
            // finished.
            if (date.after(endDate)) {
                currentDate = endDate;
                return;
            }
        }

        this.currentDate = date;
    }

    /**
     * Set typeface to all title
     */
    public void setTypeface(Typeface tf) {
        // Titles only; labels use setSecondaryTypeface.
        binding.title1TV.setTypeface(tf);
        binding.title2TV.setTypeface(tf);
        binding.title3TV.setTypeface(tf);
        binding.title4TV.setTypeface(tf);
    }

    /**
     * Set typeface to all subtitle
     */
    public void setSecondaryTypeface(Typeface tf) {
        binding.subtitle1TV.setTypeface(tf);
        binding.subtitle2TV.setTypeface(tf);
        binding.subtitle3TV.setTypeface(tf);
        binding.subtitle4TV.setTypeface(tf);
    }

    // </editor-fold>
}
