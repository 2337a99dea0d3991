/*
 * Holds the views of layout f_2_1_2 (five RippleFrameLayout views named by top, middle and bottom
 * position, plus a PercentRelativeLayout root) together with the error variable. The static
 * inflate overloads create the views from that layout, and bind attaches to an existing view. Each
 * path goes through the data binding library with R.layout.f_2_1_2, and the deprecated overloads
 * only add an explicit component. A subclass supplies setError.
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
import co.syvitro.android.wind.f2g.model.WError;

public abstract class F212Binding extends ViewDataBinding {

    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout mid;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout rootL;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout topLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout topRight;
    @Bindable
    public WError mError;

    /**
     * Each view reference is final and assigned once here; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    public F212Binding(Object _bindingComponent, View _root, int _localFieldCount, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight, co.syvitro.android.wind.f2g.view.RippleFrameLayout mid, androidx.percentlayout.widget.PercentRelativeLayout rootL, co.syvitro.android.wind.f2g.view.RippleFrameLayout topLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout topRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.mid = mid;
        this.rootL = rootL;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }

    public abstract void setError(@Nullable WError Error);

    @Nullable
    public WError getError() {
        // Returns the last value stored by setError, or null if none has been set.
        return mError;
    }

    @NonNull
    public static F212Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only supplies layout params
        // and the inflated view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F212Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<F212Binding>inflateInternal(inflater, R.layout.f_2_1_2, root, attachToRoot, component);
    }
    @NonNull
    public static F212Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F212Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the inflated root gets no layout params from a container.
        return ViewDataBinding.<F212Binding>inflateInternal(inflater, R.layout.f_2_1_2, null, false, component);
    }

    public static F212Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static F212Binding bind(@NonNull View view, @Nullable Object component) {
        return (F212Binding)bind(component, view, R.layout.f_2_1_2);
    }
}
