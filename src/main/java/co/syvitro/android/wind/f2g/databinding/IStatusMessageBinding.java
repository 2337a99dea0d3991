/*
 * Declares the i_status_message binding. It exposes one view by id, the LoadingButton buttonL, and
 * four bindable variables: action, message, onClickListener and title, each with a getter and an
 * abstract setter. The static inflate and bind overloads produce a binding for
 * R.layout.i_status_message, and use DataBindingUtil.getDefaultComponent() when no component is
 * given.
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
import co.syvitro.android.wind.f2g.view.LoadingButton;

/**
 * Holds the views of i_status_message: a title and a message bound from variables, and the button
 * whose text is the action variable.
 */
public abstract class IStatusMessageBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton buttonL;
    /**
     * These four fields are public but should be changed through the setters. In the
     * implementation shown, the setters mark the binding dirty and request a pass. A direct write
     * leaves the views as they are until some other change triggers a pass.
     */
    @Bindable
    public String mAction;
    @Bindable
    public String mMessage;
    @Bindable
    public OnClickListener mOnClickListener;
    @Bindable
    public String mTitle;

    /**
     * buttonL is the only view passed in here. The title and message views stay inside the
     * implementation.
     */
    public IStatusMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingButton buttonL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonL = buttonL;
    }

    public abstract void setAction(@Nullable String Action);

    @Nullable
    public String getAction() {
        return mAction;
    }

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setOnClickListener(@Nullable OnClickListener OnClickListener);

    @Nullable
    public OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IStatusMessageBinding>inflateInternal(inflater, R.layout.i_status_message, root, attachToRoot, component);
    }

    @NonNull
    public static IStatusMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IStatusMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so the caller must attach the returned root view.
        return ViewDataBinding.<IStatusMessageBinding>inflateInternal(inflater, R.layout.i_status_message, null, false, component);
    }

    public static IStatusMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IStatusMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.i_status_message.
        return (IStatusMessageBinding)bind(component, view, R.layout.i_status_message);
    }
}
