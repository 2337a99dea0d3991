/*
 * Binds the f_webview layout, which holds a WebView and an included l_toolbar layout, and carries
 * a nullable title. The included layout is exposed as its own LToolbarBinding. The concrete
 * subclass implements setTitle and forwards the title to that toolbar binding rather than to a
 * view of this layout. Every static helper resolves to R.layout.f_webview.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class FWebviewBinding extends ViewDataBinding {

    /**
     * Child binding for the included toolbar; its views are reached through it, not through fields
     * of this class.
     */
    @NonNull
    public final LToolbarBinding toolbarL;

    @NonNull
    public final WebView webview;


    /**
     * Read by getTitle and written by setTitle, which also schedules the rebind that carries the
     * title to the toolbar.
     */
    @Bindable
    public String mTitle;

    public FWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              LToolbarBinding toolbarL, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarL = toolbarL;
        this.webview = webview;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FWebviewBinding>inflateInternal(inflater, R.layout.f_webview, root, attachToRoot, component);
    }

    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FWebviewBinding>inflateInternal(inflater, R.layout.f_webview, null, false, component);
    }

    /**
     * Wraps an already inflated f_webview hierarchy and casts the result to FWebviewBinding.
     */
    public static FWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FWebviewBinding)bind(component, view, R.layout.f_webview);
    }
}
