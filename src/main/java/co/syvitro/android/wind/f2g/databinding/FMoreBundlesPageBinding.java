/*
 * Holds typed references to seven views of the f_more_bundles_page layout, plus a bindable click
 * listener. The views include two button images, a CountdownView and a row container. Static
 * inflate and bind overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * They delegate to the overloads that pass R.layout.f_more_bundles_page to ViewDataBinding. The
 * concrete subclass implements setOnClickListener and applies the stored listener to the button
 * images.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.countdownview.CountdownView;

public abstract class FMoreBundlesPageBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonDurationTV;
    @NonNull
    public final ImageView buttonIV;
    @NonNull
    public final TextView buttonInfoTV;
    @NonNull
    public final ImageView buttonLoadingIV;
    @NonNull
    public final CountdownView cdv;
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final LinearLayout rowsContainer;
    /**
     * Current listener for the page; getOnClickListener returns it, and the subclass's setter
     * stores it here before scheduling a rebind.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The subclass passes its bindings slots in exactly this parameter order, so adding or
     * reordering a view means changing both lists together.
     */
    public FMoreBundlesPageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonDurationTV, ImageView buttonIV, TextView buttonInfoTV, ImageView buttonLoadingIV, CountdownView cdv, TextView infoTV, LinearLayout rowsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDurationTV = buttonDurationTV;
        this.buttonIV = buttonIV;
        this.buttonInfoTV = buttonInfoTV;
        this.buttonLoadingIV = buttonLoadingIV;
        this.cdv = cdv;
        this.infoTV = infoTV;
        this.rowsContainer = rowsContainer;
    }
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FMoreBundlesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FMoreBundlesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FMoreBundlesPageBinding>inflateInternal(inflater, R.layout.f_more_bundles_page, root, attachToRoot, component);
    }

    @NonNull
    public static FMoreBundlesPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FMoreBundlesPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated tree is detached; the caller must
        // add binding.getRoot() to a hierarchy itself.
        return ViewDataBinding.<FMoreBundlesPageBinding>inflateInternal(inflater, R.layout.f_more_bundles_page, null, false, component);
    }

    public static FMoreBundlesPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FMoreBundlesPageBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an existing view tree from f_more_bundles_page instead of inflating a new one.
        return (FMoreBundlesPageBinding)bind(component, view, R.layout.f_more_bundles_page);
    }
}
