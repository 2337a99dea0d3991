// Stand-in for Transitions-Everywhere 1.x's com.transitionseverywhere.TransitionManager (the
// served com.andkulikov:transitionseverywhere:1.8.1 needs the old support library): hands on to
// androidx.transition.TransitionManager, which has the same API.
package com.transitionseverywhere;

import android.view.ViewGroup;

import androidx.transition.Transition;

public class TransitionManager {

    private TransitionManager() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        androidx.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
