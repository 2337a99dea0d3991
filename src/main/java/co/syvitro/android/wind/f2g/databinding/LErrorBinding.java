/*
 * Declares the view references and bindable state for the l_error layout: nine views passed in by
 * a subclass constructor, plus a message, a loading flag and a click listener. The getters read
 * the stored fields directly. The setters are abstract, so the implementing subclass decides which
 * views each change reaches and whether a rebind is queued. The static inflate and bind overloads
 * are the entry points; each shorter form fills in DataBindingUtil's default component and
 * delegates to the overload that takes an explicit component.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

public abstract class LErrorBinding extends ViewDataBinding {
    @NonNull
    public final LoadingButton actionB;
    @NonNull
    public final ImageView animIV;
    @NonNull
    public final LinearLayout bottomL;
    @NonNull
    public final ImageView circleIV;
    @NonNull
    public final PercentRelativeLayout inputL;
    @NonNull
    public final TextView messageTV;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final RelativeLayout topL;
    @NonNull
    public final ViewFlipper viewFlipper;

    // variables
    @Bindable
    public String mMessage;
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;

    public LErrorBinding(Object bindingComponent, View root, int localFieldCount
            , LoadingButton actionB
            , ImageView animIV
            , LinearLayout bottomL
            , ImageView circleIV
            , PercentRelativeLayout inputL
            , TextView messageTV
            , TextView titleTV
            , RelativeLayout topL
            , ViewFlipper viewFlipper
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionB = actionB;
        this.animIV = animIV;
        this.bottomL = bottomL;
        this.circleIV = circleIV;
        this.inputL = inputL;
        this.messageTV = messageTV;
        this.titleTV = titleTV;
        this.topL = topL;
        this.viewFlipper = viewFlipper;
    }

    public abstract void setMessage(@Nullable String Message);

    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public abstract void setLoading(boolean Loading);

    /**
     * Returns false until setLoading stores a value, because a primitive boolean field starts as
     * false.
     */
    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. A null root means nothing
        // is attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LErrorBinding>inflateInternal(inflater, R.layout.l_error, root, attachToRoot, component);
    }

    @NonNull
    public static LErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a hierarchy itself.
        return ViewDataBinding.<LErrorBinding>inflateInternal(inflater, R.layout.l_error, null, false, component);
    }

    public static LErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind result is cast to LErrorBinding, so a binding of another type throws
        // ClassCastException here.
        return (LErrorBinding) bind(component, view, R.layout.l_error);
    }

}
