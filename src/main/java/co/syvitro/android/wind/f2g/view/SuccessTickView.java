package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The success tick of the account screens; OnAnimationEnded is told when its animation ends.
 */
public class SuccessTickView extends View {

    public SuccessTickView(Context context) {
        super(context);
    }

    public SuccessTickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnAnimationEnded {
        void onAnimationEnded();
    }
}
