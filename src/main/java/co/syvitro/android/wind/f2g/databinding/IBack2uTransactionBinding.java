/*
 * Holds typed references to the seven views of the i_back2u_transaction layout: a
 * PercentRelativeLayout root, two RelativeLayouts named bonusL and purchaseL, and four TextViews.
 * No bindable variables or setters are declared, so a caller sets texts and visibility on these
 * fields directly. The inflate overloads create the hierarchy from R.layout.i_back2u_transaction,
 * and bind wraps a hierarchy that already exists.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;

public abstract class IBack2uTransactionBinding extends ViewDataBinding {

    @NonNull
    public final TextView bonusDateTV;

    @NonNull
    public final RelativeLayout bonusL;

    @NonNull
    public final TextView bonusTV;

    @NonNull
    public final TextView purchaseDateTV;

    @NonNull
    public final RelativeLayout purchaseL;

    @NonNull
    public final TextView purchaseTV;

    @NonNull
    public final PercentRelativeLayout rootL;


    /**
     * Passes _localFieldCount straight to the base class and stores the views in the order the
     * subclass supplies them.
     */
    public IBack2uTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView bonusDateTV, RelativeLayout bonusL, TextView bonusTV,
                                        TextView purchaseDateTV, RelativeLayout purchaseL,
                                        TextView purchaseTV, PercentRelativeLayout rootL) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bonusDateTV = bonusDateTV;
        this.bonusL = bonusL;
        this.bonusTV = bonusTV;
        this.purchaseDateTV = purchaseDateTV;
        this.purchaseL = purchaseL;
        this.purchaseTV = purchaseTV;
        this.rootL = rootL;
    }

    @NonNull
    public static IBack2uTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IBack2uTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IBack2uTransactionBinding>inflateInternal(inflater, R.layout.i_back2u_transaction, root, attachToRoot, component);
    }

    @NonNull
    public static IBack2uTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IBack2uTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<IBack2uTransactionBinding>inflateInternal(inflater, R.layout.i_back2u_transaction, null, false, component);
    }

    /**
     * Uses DataBindingUtil's default component; the view must be the root of an
     * i_back2u_transaction hierarchy for the cast to succeed.
     */
    public static IBack2uTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IBack2uTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        return (IBack2uTransactionBinding)bind(component, view, R.layout.i_back2u_transaction);
    }
}
