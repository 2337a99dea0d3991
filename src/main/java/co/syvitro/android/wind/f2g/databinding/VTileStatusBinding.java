/*
 * Declares the binding for the v_tile_status layout. It keeps final references to its views: a
 * LoadingButton, AnimatedTextViews for balance and dates, the containers, a RecyclerRefreshLayout
 * and a placeholder. It also holds three bindable variables: a click listener, an Item and a
 * Status. A subclass must supply the setters, while the getters here just return the stored
 * fields. The static inflate and bind methods all resolve to R.layout.v_tile_status, and the
 * shorter forms pass DataBindingUtil's default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.refresh.RecyclerRefreshLayout;

/**
 * The setters are abstract so the concrete binding can record dirty bits and request a rebind. The
 * getters never trigger any view update.
 */
public abstract class VTileStatusBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton analysisBTN;
    @NonNull
    public final AnimatedTextView balanceSubTV;
    @NonNull
    public final AnimatedTextView balanceTV;
    @NonNull
    public final AnimatedTextView date2TV;
    @NonNull
    public final AnimatedTextView dateSubTV;
    @NonNull
    public final AnimatedTextView dateTV;
    @NonNull
    public final PercentRelativeLayout imgContainerL;
    @NonNull
    public final LinearLayout mainL;
    @NonNull
    public final View placeholderBottomV;
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootL;
    @NonNull
    public final LinearLayout statusL;
    /**
     * These fields are written by the subclass setters. Reading them gives the last value set, or
     * null if none was set.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Bindable
    public Item mItem;
    @Bindable
    public Status mStatus;

    /**
     * The views arrive already found from the inflated layout. _localFieldCount tells the base
     * class how many observable fields the subclass watches.
     */
    public VTileStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingButton analysisBTN, AnimatedTextView balanceSubTV, AnimatedTextView balanceTV,
        AnimatedTextView date2TV, AnimatedTextView dateSubTV, AnimatedTextView dateTV,
        PercentRelativeLayout imgContainerL, LinearLayout mainL, View placeholderBottomV,
        RecyclerRefreshLayout refreshLayout, RelativeLayout rootL, LinearLayout statusL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisBTN = analysisBTN;
        this.balanceSubTV = balanceSubTV;
        this.balanceTV = balanceTV;
        this.date2TV = date2TV;
        this.dateSubTV = dateSubTV;
        this.dateTV = dateTV;
        this.imgContainerL = imgContainerL;
        this.mainL = mainL;
        this.placeholderBottomV = placeholderBottomV;
        this.refreshLayout = refreshLayout;
        this.rootL = rootL;
        this.statusL = statusL;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setItem(@Nullable Item item);

    @Nullable
    public Item getItem() {
        return mItem;
    }

    public abstract void setStatus(@Nullable Status status);

    @Nullable
    public Status getStatus() {
        return mStatus;
    }

    /**
     * root supplies the parent and attachToRoot decides whether the inflated view is added to it,
     * as with LayoutInflater.
     */
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VTileStatusBinding>inflateInternal(inflater, R.layout.v_tile_status, root, attachToRoot, component);
    }

    /**
     * This form inflates with no parent and never attaches the view.
     */
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VTileStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<VTileStatusBinding>inflateInternal(inflater, R.layout.v_tile_status, null, false, component);
    }

    /**
     * This wraps a view already inflated from v_tile_status instead of inflating a new one. The
     * cast assumes the view came from that layout.
     */
    public static VTileStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VTileStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (VTileStatusBinding)bind(component, view, R.layout.v_tile_status);
    }
}
