// Stand-in for PreLollipopTransition's com.albinmathew.transitions.fragment.ExitFragmentTransition
// (com.albinmathew:PreLollipopTransition is not served; the app uses a variant with
// stopExitListening and a public moveData). While listening, a Back key released on the moved
// view plays the transition backwards (the view shrinks back to its source box, telling the exit
// listener) and then pops the fragment, or runs the given action instead.
package com.albinmathew.transitions.fragment;

import android.animation.Animator;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albinmathew.transitions.MoveData;

public class ExitFragmentTransition {

    public final MoveData moveData;
    private final Fragment fragment;
    private final Animator.AnimatorListener exitListener;

    ExitFragmentTransition(Fragment fragment, MoveData moveData, Animator.AnimatorListener exitListener) {
        this.fragment = fragment;
        this.moveData = moveData;
        this.exitListener = exitListener;
    }

    public void startExitListening() {
        startExitListening(() -> fragment.getParentFragmentManager().popBackStack());
    }

    public void startExitListening(Runnable popFragment) {
        View toView = moveData.toView;
        toView.setFocusableInTouchMode(true);
        toView.requestFocus();
        toView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return false;
            toView.setOnKeyListener(null);
            float scaleX = 1f, scaleY = 1f, translationX = 0f, translationY = 0f;
            if (moveData.hasSource()) {
                // Measure the source pose, then go back to the current one and animate to it.
                float[] now = {toView.getScaleX(), toView.getScaleY(), toView.getTranslationX(), toView.getTranslationY()};
                moveData.placeAtSource();
                scaleX = toView.getScaleX();
                scaleY = toView.getScaleY();
                translationX = toView.getTranslationX();
                translationY = toView.getTranslationY();
                toView.setScaleX(now[0]);
                toView.setScaleY(now[1]);
                toView.setTranslationX(now[2]);
                toView.setTranslationY(now[3]);
            }
            toView.animate().setDuration(moveData.duration).setListener(exitListener)
                    .scaleX(scaleX).scaleY(scaleY).translationX(translationX).translationY(translationY)
                    .withEndAction(popFragment);
            return true;
        });
    }

    public void stopExitListening() {
        moveData.toView.setOnKeyListener(null);
    }
}
