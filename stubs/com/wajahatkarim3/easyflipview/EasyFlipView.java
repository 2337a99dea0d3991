// Stand-in for EasyFlipView's com.wajahatkarim3.easyflipview.EasyFlipView
// (com.wajahatkarim:EasyFlipView is not served). A card with two faces, laid out as in the
// original: the first child is the back, the second the front; the front shows first.
// flipTheView turns the card about its vertical axis (400 ms) to the other face; the side
// changes at once, and a flip asked for while one runs is ignored. Touches do not flip it:
// the app flips from its own click handler.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    private static final int FLIP_DURATION = 400;

    private boolean frontSide = true;
    private boolean flipping;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    private void showSide() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(frontSide ? View.GONE : View.VISIBLE);
        getChildAt(1).setVisibility(frontSide ? View.VISIBLE : View.GONE);
    }

    public boolean isFrontSide() {
        return frontSide;
    }

    public void flipTheView() {
        if (getChildCount() < 2 || flipping) return;
        flipping = true;
        frontSide = !frontSide;
        animate().rotationY(90f).setDuration(FLIP_DURATION / 2).withEndAction(() -> {
            showSide();
            setRotationY(-90f);
            animate().rotationY(0f).setDuration(FLIP_DURATION / 2).withEndAction(() -> flipping = false);
        });
    }
}
