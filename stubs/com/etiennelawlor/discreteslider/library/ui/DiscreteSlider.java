// Stand-in for DiscreteSlider's com.etiennelawlor.discreteslider.library.ui.DiscreteSlider
// (the served com.github.lawloretienne:discreteslider:0.0.9 needs the old support library).
// A slider with tick marks 0..tickMarkCount-1 (layout attribute app:tickMarkCount, default 4),
// built on android.widget.SeekBar; every change of position, by the user or by setPosition,
// goes to the listener.
package com.etiennelawlor.discreteslider.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class DiscreteSlider extends FrameLayout {

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private final SeekBar seekBar;
    private OnDiscreteSliderChangeListener listener;

    public DiscreteSlider(Context context) {
        this(context, null);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        int tickMarkCount = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "tickMarkCount", 4);
        seekBar = new SeekBar(context);
        seekBar.setMax(Math.max(1, tickMarkCount - 1));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (listener != null) listener.onPositionChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getPosition() {
        return seekBar.getProgress();
    }

    public void setPosition(int position) {
        seekBar.setProgress(position);
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }
}
