/*
 * Binds the f_walkthrough layout to one TextView and a nullable String title through the androidx
 * data binding library. Every static inflate and bind helper ends in inflateInternal or bind with
 * R.layout.f_walkthrough, so callers get an instance of the concrete subclass. That subclass
 * implements setTitle and pushes mTitle into txtvWalkthrough when bindings execute. getTitle only
 * reads the field, so writes should go through setTitle to raise the dirty flag and the property
 * notification.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class FWalkthroughBinding extends ViewDataBinding {

    @NonNull
    public final TextView txtvWalkthrough;


    /**
     * Assigning this field directly bypasses setTitle's dirty flag and rebind request, so the
     * TextView keeps showing its old text.
     */
    @Bindable
    public String mTitle;

    public FWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView txtvWalkthrough) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtvWalkthrough = txtvWalkthrough;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FWalkthroughBinding>inflateInternal(inflater, R.layout.f_walkthrough, root, attachToRoot, component);
    }

    @NonNull
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FWalkthroughBinding>inflateInternal(inflater, R.layout.f_walkthrough, null, false, component);
    }

    /**
     * Expects a view already inflated from f_walkthrough; the result is cast to
     * FWalkthroughBinding.
     */
    public static FWalkthroughBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FWalkthroughBinding bind(@NonNull View view, @Nullable Object component) {
        return (FWalkthroughBinding)bind(component, view, R.layout.f_walkthrough);
    }
}
