/*
 * Binds a loading flag and a speed result to a layout's views: download and upload grade text,
 * grade color, icon tint, formatted speed, and whether the segmented selector is enabled. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and updates only the view groups whose
 * bits are set. Bit 0x1 is loading, 0x2 is technology and 0x8 is the invalidate-all bit, so the
 * masks 0x9 and 0xa each match one variable or a full invalidation.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.util.helper.BindingHelper;

public class BsMapBindingImpl extends BsMapBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are found by id and put in binding slots 8 to 10;
        // mapBindings fills slots 0 to 7 from the layout's own binding tags, with the root in slot
        // 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.download_title_tv, 8);
        sViewsWithIds.put(R.id.sep, 9);
        sViewsWithIds.put(R.id.upload_title_tv, 10);
    }

    public BsMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 must reach the highest slot used, 10; a smaller length would make
        // the casts in the other constructor index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public BsMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not slot order, so each
        // index must stay matched to its parameter; the 0 means no observable fields are tracked,
        // which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[1]
            , (android.view.View) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Once mapped, the bound views no longer need their binding tags; the title and separator
        // views were found by id and are not touched.
        this.downloadGradeTv.setTag(null);
        this.downloadIv.setTag(null);
        this.downloadSpeedTv.setTag(null);
        this.mapBs.setTag(null);
        this.segmentedG.setTag(null);
        this.uploadGradeTv.setTag(null);
        this.uploadIv.setTag(null);
        this.uploadSpeedTv.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it, then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone satisfies both 0x9 and 0xa, so every view
                // group is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id not listed here returns false so the caller knows the layout has no such variable;
        // the cast to boolean unboxes, so a null value for id 28 throws NullPointerException.
        if (28 == variableId) {
            setLoading((boolean) variable);
        }
        else if (53 == variableId) {
            setTechnology((co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology) variable);
        }
        else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        // The value is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new value.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setTechnology(@Nullable co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology Technology) {
        this.mTechnology = Technology;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only stores the listener: no bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mOnClickListener = OnClickListener;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step; a setter that runs during this pass sets
        // its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String downloadClass = null;
        String uploadClass = null;
        String downloadSpeedText = null;
        String uploadSpeedText = null;
        int downloadGradeColor = 0;
        int downloadIvTint = 0;
        int uploadGradeColor = 0;
        int uploadIvTint = 0;
        boolean segmentedEnabled = false;
        // Variables are read once into locals so all views in this pass see the same values.
        boolean loading = mLoading;
        RetrieveSpeedsResponse.Technology technology = mTechnology;

        // The selector is enabled exactly when not loading, e.g. loading true gives enabled false.
        if ((dirtyFlags & 0x9L) != 0) {
            segmentedEnabled = !loading;
        }
        // With a null technology every getter result is null, so both speeds show "-", both grade
        // texts are null and all four colors fall back to text_gray.
        if ((dirtyFlags & 0xaL) != 0) {
            downloadClass = technology != null ? technology.getDownloadClass() : null;
            String uploadSpeedFormatted = technology != null ? technology.getUploadSpeedFormatted() : null;
            String downloadClassColor = technology != null ? technology.getDownloadClassColor() : null;
            String uploadClassColor = technology != null ? technology.getUploadClassColor() : null;
            String downloadSpeedFormatted = technology != null ? technology.getDownloadSpeedFormatted() : null;
            uploadClass = technology != null ? technology.getUploadClass() : null;

            // The dash replaces only null; an empty formatted string is shown as empty.
            uploadSpeedText = uploadSpeedFormatted != null ? uploadSpeedFormatted : "-";
            downloadSpeedText = downloadSpeedFormatted != null ? downloadSpeedFormatted : "-";

            // a class color is used only when present and non-empty, otherwise the gray text color
            boolean hasDownloadColor = downloadClassColor != null && downloadClassColor.length() > 0;
            boolean hasUploadColor = uploadClassColor != null && uploadClassColor.length() > 0;

            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException
            // otherwise; the 0 placeholder is never shown because each later choice tests the same
            // flag.
            int downloadColor = hasDownloadColor ? Color.parseColor(downloadClassColor) : 0;
            int uploadColor = hasUploadColor ? Color.parseColor(uploadClassColor) : 0;

            // Each class color serves both its grade text and its icon, so a download color of
            // "#FF0000" makes downloadGradeTv and downloadIv red while the upload side can stay
            // gray.
            downloadGradeColor = hasDownloadColor ? downloadColor : getColorFromResource(downloadGradeTv, R.color.text_gray);
            uploadIvTint = hasUploadColor ? uploadColor : getColorFromResource(uploadIv, R.color.text_gray);
            uploadGradeColor = hasUploadColor ? uploadColor : getColorFromResource(uploadGradeTv, R.color.text_gray);
            downloadIvTint = hasDownloadColor ? downloadColor : getColorFromResource(downloadIv, R.color.text_gray);
        }
        // View writes run only after every value of this group has been computed.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.downloadGradeTv, downloadClass);
            this.downloadGradeTv.setTextColor(downloadGradeColor);
            BindingHelper.setTintCompat(this.downloadIv, downloadIvTint);
            TextViewBindingAdapter.setText(this.downloadSpeedTv, downloadSpeedText);
            TextViewBindingAdapter.setText(this.uploadGradeTv, uploadClass);
            this.uploadGradeTv.setTextColor(uploadGradeColor);
            BindingHelper.setTintCompat(this.uploadIv, uploadIvTint);
            TextViewBindingAdapter.setText(this.uploadSpeedTv, uploadSpeedText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.segmentedG.setEnabled(segmentedEnabled);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
