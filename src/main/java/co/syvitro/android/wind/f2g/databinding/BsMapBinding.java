/*
 * Gives typed access to the views of the bs_map layout: download and upload text and icon views, a
 * separator and a segmented group. Also declares three bindable values: a loading flag, a click
 * listener and a speed technology from RetrieveSpeedsResponse. Each static inflate and bind
 * overload passes the bs_map layout id to ViewDataBinding and casts the result to this type. The
 * setters are abstract, for a concrete subclass to implement. The getters return the stored fields
 * with no side effects.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse;
import co.syvitro.android.wind.f2g.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class BsMapBinding extends ViewDataBinding {

    /**
     * These bindable fields are public so the concrete subclass can store into them. The getters
     * below read them as they stand.
     */
    @Bindable
    public boolean mLoading;
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * Null until setTechnology is given a value, so callers of getTechnology must handle null.
     */
    @Bindable
    public RetrieveSpeedsResponse.Technology mTechnology;
    @NonNull
    public final TextView downloadGradeTv;
    @NonNull
    public final ImageView downloadIv;
    @NonNull
    public final TextView downloadSpeedTv;
    @NonNull
    public final TextView downloadTitleTv;
    @NonNull
    public final ConstraintLayout mapBs;
    @NonNull
    public final SegmentedGroup segmentedG;
    @NonNull
    public final View sep;
    @NonNull
    public final TextView uploadGradeTv;
    @NonNull
    public final ImageView uploadIv;
    @NonNull
    public final TextView uploadSpeedTv;
    @NonNull
    public final TextView uploadTitleTv;

    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields. The views arrive
     * here already located by the subclass.
     */
    public BsMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        TextView downloadGradeTv, ImageView downloadIv, TextView downloadSpeedTv, TextView downloadTitleTv,
                        ConstraintLayout mapBs, SegmentedGroup segmentedG, View sep, TextView uploadGradeTv,
                        ImageView uploadIv, TextView uploadSpeedTv, TextView uploadTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadGradeTv = downloadGradeTv;
        this.downloadIv = downloadIv;
        this.downloadSpeedTv = downloadSpeedTv;
        this.downloadTitleTv = downloadTitleTv;
        this.mapBs = mapBs;
        this.segmentedG = segmentedG;
        this.sep = sep;
        this.uploadGradeTv = uploadGradeTv;
        this.uploadIv = uploadIv;
        this.uploadSpeedTv = uploadSpeedTv;
        this.uploadTitleTv = uploadTitleTv;
    }

    public abstract void setLoading(boolean Loading);

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    /**
     * Abstract, like the other two setters, so the subclass decides how a new technology reaches
     * the views.
     */
    public abstract void setTechnology(@Nullable RetrieveSpeedsResponse.Technology Technology);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public boolean getLoading() {
        return mLoading;
    }

    @Nullable
    public RetrieveSpeedsResponse.Technology getTechnology() {
        return mTechnology;
    }

    /**
     * Uses the default binding component. attachToRoot keeps its LayoutInflater meaning of adding
     * the new view to root at once.
     */
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BsMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_map, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout parameters are not resolved against a
     * container.
     */
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BsMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (BsMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bs_map, null, false, component);
    }

    /**
     * Wraps a view already inflated from bs_map instead of inflating a new one.
     */
    public static BsMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BsMapBinding bind(@NonNull View view, @Nullable Object component) {
        return (BsMapBinding) ViewDataBinding.bind(component, view, R.layout.bs_map);
    }
}
