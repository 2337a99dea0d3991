package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that fades itself in and out.
 */
public class AnimatedTextView extends AppCompatTextView {

    public static final long FADE_DURATION = 300;

    public AnimatedTextView(Context context) {
        super(context);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the view and fades it from its current alpha to opaque.
     */
    public void fadeIn() {
        setVisibility(VISIBLE);
        animate().cancel();
        animate().alpha(1f).setDuration(FADE_DURATION).start();
    }

    /**
     * Fades the view to transparent; it keeps its place in the layout.
     */
    public void fadeOut() {
        animate().cancel();
        animate().alpha(0f).setDuration(FADE_DURATION).start();
    }
}
