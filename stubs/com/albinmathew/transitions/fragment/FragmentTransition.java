// Stand-in for PreLollipopTransition's com.albinmathew.transitions.fragment.FragmentTransition
// (com.albinmathew:PreLollipopTransition is not served; the app uses a variant with enter/exit
// listeners). start() moves the target view from the box FragmentTransitionLauncher stored in
// the fragment's arguments (showing the stored image in it if it is an ImageView) to its own
// place, once it is laid out, telling the enter listener. Without stored data the view stays in
// place for the same duration, so the listener still runs. After a restore (non-null state)
// nothing is animated. The returned ExitFragmentTransition plays it backwards on back.
package com.albinmathew.transitions.fragment;

import android.animation.Animator;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.albinmathew.transitions.MoveData;

public class FragmentTransition {

    private final Fragment fragment;
    private Animator.AnimatorListener enterListener;
    private Animator.AnimatorListener exitListener;
    private int duration = 1000;
    private View toView;

    private FragmentTransition(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FragmentTransition with(Fragment fragment) {
        return new FragmentTransition(fragment);
    }

    public FragmentTransition enterAnimationListener(Animator.AnimatorListener listener) {
        enterListener = listener;
        return this;
    }

    public FragmentTransition exitAnimationListener(Animator.AnimatorListener listener) {
        exitListener = listener;
        return this;
    }

    public FragmentTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public FragmentTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    public ExitFragmentTransition start(Bundle savedInstanceState) {
        Bundle args = fragment.getArguments();
        String prefix = FragmentTransitionLauncher.keyPrefix(fragment.getContext());
        MoveData moveData;
        if (args != null && args.containsKey(prefix + "width")) {
            moveData = new MoveData(toView, duration, args.getInt(prefix + "left"), args.getInt(prefix + "top"),
                    args.getInt(prefix + "width"), args.getInt(prefix + "height"));
            String imageFilePath = args.getString(prefix + "imageFilePath");
            if (imageFilePath != null && toView instanceof ImageView) {
                ((ImageView) toView).setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
            }
        } else {
            moveData = new MoveData(toView, duration, -1, -1, -1, -1);
        }
        if (savedInstanceState == null) {
            toView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    toView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (moveData.hasSource()) moveData.placeAtSource();
                    toView.animate().setDuration(duration).setListener(enterListener)
                            .scaleX(1f).scaleY(1f).translationX(0f).translationY(0f);
                    return true;
                }
            });
        }
        return new ExitFragmentTransition(fragment, moveData, exitListener);
    }
}
