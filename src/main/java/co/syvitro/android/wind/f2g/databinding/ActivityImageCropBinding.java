/*
 * Gives typed access to the views of the image-crop screen and declares two bindable values, a
 * loading flag and a click listener, whose setters a concrete subclass implements. Every static
 * inflate and bind overload ends in a ViewDataBinding call with the activity_image_crop layout id
 * and casts the result to this type, so the layout must yield this binding. The getters only read
 * back the stored fields. Changes reach the views only through the setters and a later rebind.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {

    /**
     * Holds the last value given to setLoading. Assigning it directly skips the dirty marking the
     * setter does, so no view would refresh.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public final PercentRelativeLayout actionL;
    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final FrameLayout mainL;
    @NonNull
    public final ImageView rotateIV;
    @NonNull
    public final LoadingButton saveButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores views the subclass has already located. _localFieldCount tells ViewDataBinding how
     * many observable fields to track for this layout.
     */
    public ActivityImageCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    PercentRelativeLayout actionL, CropImageView cropImageView, FrameLayout mainL, ImageView rotateIV,
                                    LoadingButton saveButton, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionL = actionL;
        this.cropImageView = cropImageView;
        this.mainL = mainL;
        this.rotateIV = rotateIV;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the subclass can mark which value changed and schedule a rebind after storing
     * it.
     */
    public abstract void setLoading(boolean Loading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getLoading() {
        return mLoading;
    }

    /**
     * Uses the default binding component. attachToRoot keeps its LayoutInflater meaning of adding
     * the new view to root at once.
     */
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attaching, so the root element's layout parameters are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityImageCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageCropBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityImageCropBinding) ViewDataBinding.bind(component, view, R.layout.activity_image_crop);
    }
}
