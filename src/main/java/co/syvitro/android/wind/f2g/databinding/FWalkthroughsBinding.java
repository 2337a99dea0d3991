/*
 * Exposes ten views of the f_walkthroughs layout and one bindable OnClickListener through the
 * androidx data binding library. The concrete subclass receives the views in its constructor. Its
 * setOnClickListener stores mOnClickListener and schedules a rebind that hands that one listener
 * to several of these views. The inflate helpers create the hierarchy from
 * R.layout.f_walkthroughs, and the bind helpers wrap a hierarchy that already exists; either way
 * the caller gets the concrete subclass typed as this class.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.WrapContentViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class FWalkthroughsBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomL;

    @NonNull
    public final ViewPager fakeVP;

    @NonNull
    public final TextView freeTV;

    @NonNull
    public final ImageView imgvWalkthroughBackground;

    @NonNull
    public final ImageView imgvWalkthroughLogo;

    @NonNull
    public final ImageView langIV;

    @NonNull
    public final RelativeLayout rootL;

    /**
     * LoadingButton is a project view; the binding also drives its loading state through
     * LoadingButtonKt.setLoading.
     */
    @NonNull
    public final LoadingButton signInB;

    @NonNull
    public final WrapContentViewPager viewPager;

    @NonNull
    public final CirclePageIndicator viewPagerIndicator;


    /**
     * One listener is shared by every view it is bound to, so it has to tell clicks apart, for
     * example by View.getId(). Writing this field directly skips the rebind.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Only stores the references. The subclass decides which slot of its bindings array fills each
     * parameter, and _localFieldCount tells the base class how many observable fields it tracks.
     */
    public FWalkthroughsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ConstraintLayout bottomL, ViewPager fakeVP, TextView freeTV,
                                   ImageView imgvWalkthroughBackground, ImageView imgvWalkthroughLogo,
                                   ImageView langIV, RelativeLayout rootL, LoadingButton signInB,
                                   WrapContentViewPager viewPager,
                                   CirclePageIndicator viewPagerIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomL = bottomL;
        this.fakeVP = fakeVP;
        this.freeTV = freeTV;
        this.imgvWalkthroughBackground = imgvWalkthroughBackground;
        this.imgvWalkthroughLogo = imgvWalkthroughLogo;
        this.langIV = langIV;
        this.rootL = rootL;
        this.signInB = signInB;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    /**
     * The implementation marks the listener dirty and requests a rebind, so the views pick up the
     * change on the next binding pass.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FWalkthroughsBinding>inflateInternal(inflater, R.layout.f_walkthroughs, root, attachToRoot, component);
    }

    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FWalkthroughsBinding>inflateInternal(inflater, R.layout.f_walkthroughs, null, false, component);
    }

    /**
     * Uses DataBindingUtil's default component; the view must be the root of an f_walkthroughs
     * hierarchy.
     */
    public static FWalkthroughsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FWalkthroughsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FWalkthroughsBinding)bind(component, view, R.layout.f_walkthroughs);
    }
}
