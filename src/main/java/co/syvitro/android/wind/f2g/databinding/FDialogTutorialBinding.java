/*
 * Creates or attaches the binding for the tutorial dialog layout. Each inflate or bind overload
 * without a component forwards to its deprecated twin with the default DataBindingComponent. That
 * twin calls the library's inflate or bind for this layout id, which builds the concrete binding
 * from the inflated views.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

/**
 * Binding of f_dialog_tutorial. The layout has no views with ids and no variables.
 */
public abstract class FDialogTutorialBinding extends ViewDataBinding {

    public FDialogTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is passed straight to the library; the concrete binding passes 0
        // because the layout watches no fields.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FDialogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates under root, and adds the view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FDialogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding class the library returns, so the cast result is
        // always this type.
        return ViewDataBinding.<FDialogTutorialBinding>inflateInternal(inflater, R.layout.f_dialog_tutorial, root, attachToRoot, component);
    }

    @NonNull
    public static FDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FDialogTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is not attached and the root's layout parameters
        // from the XML are not applied.
        return ViewDataBinding.<FDialogTutorialBinding>inflateInternal(inflater, R.layout.f_dialog_tutorial, null, false, component);
    }

    public static FDialogTutorialBinding bind(@NonNull View view) {
        // Binds to a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FDialogTutorialBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a layout inflated from R.layout.f_dialog_tutorial.
        return (FDialogTutorialBinding)bind(component, view, R.layout.f_dialog_tutorial);
    }
}
