// Stand-in for PreLollipopTransition's move data (com.albinmathew:PreLollipopTransition is not
// served): the view a shared-image transition moves, and the on-screen box it comes from.
package com.albinmathew.transitions;

import android.view.View;

public class MoveData {

    public final View toView;
    public final int duration;
    final int fromLeft, fromTop, fromWidth, fromHeight;

    public MoveData(View toView, int duration, int fromLeft, int fromTop, int fromWidth, int fromHeight) {
        this.toView = toView;
        this.duration = duration;
        this.fromLeft = fromLeft;
        this.fromTop = fromTop;
        this.fromWidth = fromWidth;
        this.fromHeight = fromHeight;
    }

    /** Whether a source box was stored (otherwise the view just stays where it is). */
    public boolean hasSource() {
        return fromWidth >= 0;
    }

    /** Puts toView (pivot top-left) over the source box, by translation and scale. */
    public void placeAtSource() {
        int[] location = new int[2];
        toView.getLocationOnScreen(location);
        toView.setPivotX(0);
        toView.setPivotY(0);
        toView.setTranslationX(fromLeft - (location[0] - toView.getTranslationX()));
        toView.setTranslationY(fromTop - (location[1] - toView.getTranslationY()));
        toView.setScaleX(toView.getWidth() > 0 ? (float) fromWidth / toView.getWidth() : 1f);
        toView.setScaleY(toView.getHeight() > 0 ? (float) fromHeight / toView.getHeight() : 1f);
    }
}
