/*
 * Base type for the generic info screen's binding. It keeps final references to its views and the
 * bindable click listener. The concrete subclass maps the inflated views, passes them to the
 * constructor and implements setOnClickListener. Callers get an instance from the static inflate
 * or bind methods, which forward to the library with this layout id and, by default, the app's
 * default component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of f_generic_info: a collapsing header with its image and toolbar, the text and
 * the action button, which the onClickListener variable is bound to.
 */
public abstract class FGenericInfoBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton buttonL;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final ImageView header;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public OnClickListener mOnClickListener;

    /**
     * The views arrive already cast from the slots the subclass mapped. The fields are final, so
     * they are set once here and never change.
     */
    public FGenericInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingButton buttonL, CollapsingToolbarLayout collapsingToolbar, ImageView header, TextView titleTV, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonL = buttonL;
        this.collapsingToolbar = collapsingToolbar;
        this.header = header;
        this.titleTV = titleTV;
        this.toolbar = toolbar;
    }

    /**
     * Applying the listener to the button is left to the subclass.
     */
    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);

    @Nullable
    public OnClickListener getOnClickListener() {
        // Returns the field directly, so it is null until a listener is set.
        return mOnClickListener;
    }

    @NonNull
    public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id makes the library build this layout's binding, which the call casts to
        // this base type.
        return ViewDataBinding.<FGenericInfoBinding>inflateInternal(inflater, R.layout.f_generic_info, root, attachToRoot, component);
    }

    @NonNull
    public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FGenericInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is neither attached nor given the layout parameters a parent
        // would supply.
        return ViewDataBinding.<FGenericInfoBinding>inflateInternal(inflater, R.layout.f_generic_info, null, false, component);
    }

    public static FGenericInfoBinding bind(@NonNull View view) {
        // Uses the default component for a view that was inflated from this layout before.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FGenericInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_generic_info.
        return (FGenericInfoBinding)bind(component, view, R.layout.f_generic_info);
    }
}
