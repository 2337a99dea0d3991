/*
 * An AppBarLayout subclass that only forwards the code and XML constructors and changes nothing in
 * its parent's behaviour.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar of the collapsing screens.
 */
public class ControllableAppBarLayout extends AppBarLayout {

    public ControllableAppBarLayout(Context context) {
        super(context);
    }

    public ControllableAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
