// Stand-in for Transitions-Everywhere 1.x's com.transitionseverywhere.ChangeImageTransform (the served
// com.andkulikov:transitionseverywhere:1.8.1 needs the old support library): androidx.transition's
// ChangeImageTransform, which has the same API.
package com.transitionseverywhere;

public class ChangeImageTransform extends androidx.transition.ChangeImageTransform {
}
