/*
 * Declares the binding for the l_stores layout. It holds final references to two LoadingButtons
 * (call and directions), a close image, address and distance texts and a bottom
 * PercentRelativeLayout. It also holds two bindable values, one click listener and a loading flag,
 * whose setters are left to the concrete subclass. The static inflate and bind overloads pass the
 * default data-binding component and R.layout.l_stores to inflateInternal or bind, which create
 * the concrete binding.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class LStoresBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LoadingButton callB;
    @NonNull
    public final ImageView closeIV;
    @NonNull
    public final LoadingButton directionsB;
    @NonNull
    public final TextView addressTV;
    @NonNull
    public final PercentRelativeLayout bottomL;
    @NonNull
    public final TextView distanceTV;
    /**
     * The subclass setter writes this field and schedules a rebind; the getter only reads it.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    /**
     * The loading flag defaults to false until setLoading is called.
     */
    @Bindable
    public boolean mLoading;
    /**
     * The view references are fixed at construction; localFieldCount tells the base class how many
     * observable fields the subclass watches.
     */
    public LStoresBinding(Object bindingComponent, View root,
            int localFieldCount,
            TextView addressTV,
            PercentRelativeLayout bottomL, LoadingButton callB,
            ImageView closeIV, LoadingButton directionsB,
            TextView distanceTV) {
        super(bindingComponent, root, localFieldCount);
        this.addressTV = addressTV;
        this.bottomL = bottomL;
        this.callB = callB;
        this.closeIV = closeIV;
        this.directionsB = directionsB;
        this.distanceTV = distanceTV;
    }

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setLoading(boolean Loading);

    @NonNull
    public static LStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LStoresBinding>inflateInternal(inflater, R.layout.l_stores, root, attachToRoot, component);
    }

    @NonNull
    public static LStoresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached and the
        // caller must add it to a hierarchy.
        return ViewDataBinding.<LStoresBinding>inflateInternal(inflater, R.layout.l_stores, null, false, component);
    }

    public static LStoresBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LStoresBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view having been inflated from l_stores.
        return (LStoresBinding) bind(component, view, R.layout.l_stores);
    }

}
