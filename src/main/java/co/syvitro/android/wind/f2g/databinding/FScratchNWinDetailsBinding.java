/*
 * Declares typed references to the views of the f_scratch_n_win_details layout, together with the
 * factory methods that inflate or bind it. The views include an app bar with a header image and
 * video, four EasyFlipView prize containers, each with an included front binding and an image, and
 * info text. Subclasses receive the already-located views through the constructor and implement
 * setOnClickListener; the stored listener is read back through getOnClickListener. Every inflate
 * and bind overload ends in inflateInternal or bind with this layout id, using DataBindingUtil's
 * default component unless one is passed.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.TextureVideoView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public abstract class FScratchNWinDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final SubtitleCollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextureVideoView headerVideo;
    @NonNull
    public final ImageView iconIV;
    @NonNull
    public final ImageView imagePrizeFourIV;
    @NonNull
    public final ImageView imagePrizeOneIV;
    @NonNull
    public final ImageView imagePrizeThreeIV;
    @NonNull
    public final ImageView imagePrizeTwoIV;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final EasyFlipView prizeFour;
    /**
     * Binding of an included item layout. The subclass registers it as a contained binding and
     * drives its invalidation and rebinds.
     */
    @NonNull
    public final IScratchNWinDetailBinding prizeFourFront;
    @NonNull
    public final EasyFlipView prizeOne;
    @NonNull
    public final IScratchNWinDetailBinding prizeOneFront;
    @NonNull
    public final EasyFlipView prizeThree;
    @NonNull
    public final IScratchNWinDetailBinding prizeThreeFront;
    @NonNull
    public final EasyFlipView prizeTwo;
    @NonNull
    public final IScratchNWinDetailBinding prizeTwoFront;
    @NonNull
    public final NestedScrollView scrollV;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Exposed as a bindable property. Subclasses assign it in setOnClickListener before marking it
     * dirty, so a later rebind reads the new value.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount tells the base class how many observable local fields to track; the
     * subclass passes 4. The remaining arguments are stored as given, in order.
     */
    public FScratchNWinDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, SubtitleCollapsingToolbarLayout collapsingToolbar, ImageView header, TextureVideoView headerVideo, ImageView iconIV, ImageView imagePrizeFourIV, ImageView imagePrizeOneIV, ImageView imagePrizeThreeIV, ImageView imagePrizeTwoIV, TextView infoTV, EasyFlipView prizeFour, IScratchNWinDetailBinding prizeFourFront, EasyFlipView prizeOne, IScratchNWinDetailBinding prizeOneFront, EasyFlipView prizeThree, IScratchNWinDetailBinding prizeThreeFront, EasyFlipView prizeTwo, IScratchNWinDetailBinding prizeTwoFront, NestedScrollView scrollV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.headerVideo = headerVideo;
        this.iconIV = iconIV;
        this.imagePrizeFourIV = imagePrizeFourIV;
        this.imagePrizeOneIV = imagePrizeOneIV;
        this.imagePrizeThreeIV = imagePrizeThreeIV;
        this.imagePrizeTwoIV = imagePrizeTwoIV;
        this.infoTV = infoTV;
        this.prizeFour = prizeFour;
        this.prizeFourFront = prizeFourFront;
        this.prizeOne = prizeOne;
        this.prizeOneFront = prizeOneFront;
        this.prizeThree = prizeThree;
        this.prizeThreeFront = prizeThreeFront;
        this.prizeTwo = prizeTwo;
        this.prizeTwoFront = prizeTwoFront;
        this.scrollV = scrollV;
        this.toolbar = toolbar;
    }

    /**
     * The implementation stores the listener, marks it dirty and requests a rebind that applies it
     * to all four prize containers.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component. With
     * attachToRoot true, the inflated view is added to root, following the usual LayoutInflater
     * rule.
     */
    @NonNull
    public static FScratchNWinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FScratchNWinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id and returns the binding created for it, typed as
        // this class.
        return ViewDataBinding.<FScratchNWinDetailsBinding>inflateInternal(inflater, R.layout.f_scratch_n_win_details, root, attachToRoot, component);
    }

    @NonNull
    public static FScratchNWinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FScratchNWinDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place getRoot() into a
        // view hierarchy itself.
        return ViewDataBinding.<FScratchNWinDetailsBinding>inflateInternal(inflater, R.layout.f_scratch_n_win_details, null, false, component);
    }

    /**
     * Binds a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FScratchNWinDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FScratchNWinDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to create for view; the result is cast
        // to this type.
        return (FScratchNWinDetailsBinding) bind(component, view, R.layout.f_scratch_n_win_details);
    }
}
