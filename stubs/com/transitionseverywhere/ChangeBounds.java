// Stand-in for Transitions-Everywhere 1.x's com.transitionseverywhere.ChangeBounds (the served
// com.andkulikov:transitionseverywhere:1.8.1 needs the old support library): androidx.transition's
// ChangeBounds, which has the same API.
package com.transitionseverywhere;

public class ChangeBounds extends androidx.transition.ChangeBounds {
}
