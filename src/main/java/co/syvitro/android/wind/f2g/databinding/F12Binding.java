/*
 * Declares the view references and the error variable for layout f_1_2, along with the static
 * entry points that create them. The inflate overloads build the views from that layout, and bind
 * wraps a view that is already inflated. Both paths go through the data binding library, which
 * creates the concrete binding. The views are fixed at construction, while mError is set later
 * through the abstract setError.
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

public abstract class F12Binding extends ViewDataBinding {

    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft;
    @NonNull
    public final co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight;
    @NonNull
    public final androidx.percentlayout.widget.PercentRelativeLayout rootL;
    /**
     * Declared as a plain FrameLayout, unlike the two RippleFrameLayout views.
     */
    @NonNull
    public final android.widget.FrameLayout top;
    /**
     * Public and non-final: getError reads it directly and subclasses write it through setError.
     */
    @Bindable
    public WError mError;

    public F12Binding(Object _bindingComponent, View _root, int _localFieldCount, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomLeft, co.syvitro.android.wind.f2g.view.RippleFrameLayout bottomRight, androidx.percentlayout.widget.PercentRelativeLayout rootL, android.widget.FrameLayout top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        this.rootL = rootL;
        this.top = top;
    }

    public abstract void setError(@Nullable WError Error);

    @Nullable
    public WError getError() {
        return mError;
    }

    @NonNull
    public static F12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; attachToRoot decides whether the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<F12Binding>inflateInternal(inflater, R.layout.f_1_2, root, attachToRoot, component);
    }
    @NonNull
    public static F12Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, since the overload below passes null and
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static F12Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<F12Binding>inflateInternal(inflater, R.layout.f_1_2, null, false, component);
    }

    public static F12Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static F12Binding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the library maps the view as f_1_2, and the result is cast to
        // this type.
        return (F12Binding)bind(component, view, R.layout.f_1_2);
    }
}
