// Stand-in for Transitions-Everywhere 1.x's com.transitionseverywhere.TransitionSet (the served
// com.andkulikov:transitionseverywhere:1.8.1 needs the old support library): androidx.transition's
// TransitionSet, which has the same API.
package com.transitionseverywhere;

public class TransitionSet extends androidx.transition.TransitionSet {
}
