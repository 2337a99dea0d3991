/*
 * Declares the binding for layout f_2_2_2: six RippleFrameLayout views named by row (top, mid,
 * bottom) and side (left, right), plus the PercentRelativeLayout root and the error variable. The
 * static inflate and bind methods reach the data binding library with R.layout.f_2_2_2, so callers
 * receive the concrete binding the library creates. View references are fixed in the constructor,
 * while mError changes only through setError and is read by getError.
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

public abstract class F222Binding extends ViewDataBinding {

    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout midLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout midRight;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout rootL;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout topLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout topRight;
    @Bindable
    public WError mError;

    /**
     * Arguments are in alphabetical order by field name, and the subclass follows that order when
     * it picks array slots.
     */
    public F222Binding(Object _bindingComponent, View _root, int _localFieldCount, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight, co.syvitro.android.wind.f2g.view.RippleFrameLayout midLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout midRight, androidx.percentlayout.widget.PercentRelativeLayout rootL, co.syvitro.android.wind.f2g.view.RippleFrameLayout topLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout topRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.midLeft = midLeft;
        this.midRight = midRight;
        this.rootL = rootL;
        this.topLeft = topLeft;
        this.topRight = topRight;
    }

    public abstract void setError(@Nullable WError Error);

    @Nullable
    public WError getError() {
        return mError;
    }

    @NonNull
    public static F222Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F222Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<F222Binding>inflateInternal(inflater, R.layout.f_2_2_2, root, attachToRoot, component);
    }
    @NonNull
    public static F222Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F222Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and attachToRoot set to false.
        return ViewDataBinding.<F222Binding>inflateInternal(inflater, R.layout.f_2_2_2, null, false, component);
    }

    public static F222Binding bind(@NonNull View view) {
        // The view must already be inflated from f_2_2_2, since the library maps it using that
        // layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static F222Binding bind(@NonNull View view, @Nullable Object component) {
        return (F222Binding)bind(component, view, R.layout.f_2_2_2);
    }
}
