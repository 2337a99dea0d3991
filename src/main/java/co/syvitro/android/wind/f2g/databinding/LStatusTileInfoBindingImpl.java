/*
 * Binds four values onto a status tile: details, subtitle and title strings and an image drawable.
 * The views are a linear-layout root, an image view and three animated text views. Each setter
 * stores its value, ORs one bit into mDirtyFlags (details 0x1, image 0x2, subtitle 0x4, title 0x8)
 * and requests a rebind. invalidateAll sets 0x10, which every update mask includes, so the first
 * pass after construction writes all views. executeBindings takes and clears the flags under the
 * lock and then applies only the view groups whose mask meets the captured bits. A non-null image
 * hides the title text, and a title that UtilitiesHelper.isEmpty reports as empty hides the whole
 * root.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.util.helper.BindingHelper;
import co.syvitro.android.wind.f2g.view.AnimatedTextView;
import co.syvitro.support.utils.helper.UtilitiesHelper;

public class LStatusTileInfoBindingImpl extends LStatusTileInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // titleLL has no expressions but still needs a field, so it is located by id and placed at
        // slot 5 of the bindings array.
        sViewsWithIds.put(R.id.titleLL, 5);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;

    // state
    public long mDirtyFlags = -1L;

    public LStatusTileInfoBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root and fills a 6-slot array, using layout tags and the id map
        // above; the constructor below casts by those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public LStatusTileInfoBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot order here must match the superclass constructor's parameter order. A local
        // field count of 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (AnimatedTextView) bindings[3], (AnimatedTextView) bindings[4],
                (android.widget.LinearLayout) bindings[5], (AnimatedTextView) bindings[2]
        );
        // initialize components
        this.detailsTV.setTag(null);
        // Slot 0 is the root layout and slot 1 the image; both are kept here because the
        // superclass has no fields for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.subTitleTV.setTag(null);
        this.titleTV.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless because 0x10 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means some setter or invalidateAll has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        if (6 == variableId) {
            setDetails((String) variable);
        } else if (22 == variableId) {
            setImage((Drawable) variable);
        } else if (50 == variableId) {
            setSubtitle((String) variable);
        } else if (54 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetails(@Nullable String Details) {
        this.mDetails = Details;
        synchronized (this) {
            // Bit 0x1 is tested through mask 0x11 (details or the full-refresh bit) in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setImage(@Nullable Drawable Image) {
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String details = mDetails;
        android.graphics.drawable.Drawable image = mImage;
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        boolean detailsNotNull = false;
        boolean subtitleNotNull = false;
        boolean titleNotNull = false;
        int titleVisibility = 0;
        int imageVisibility = 0;
        int rootVisibility = 0;
        java.lang.String subtitleText = null;

        if ((dirtyFlags & 0x11L) != 0) {
            detailsNotNull = (details) != (null);
            if ((dirtyFlags & 0x11L) != 0) {
                if (detailsNotNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            boolean imageNotNull = (image) != (null);
            if ((dirtyFlags & 0x12L) != 0) {
                // Example: with an image present, bits 0x400 and 0x100 are ORed into the local
                // copy only; mDirtyFlags is not affected.
                dirtyFlags |= imageNotNull ? 0x500L : 0x280L;
            }
            // the title is hidden while an image is shown
            titleVisibility = imageNotNull ? 8 : 0;
            // 8 is View.GONE and 0 is View.VISIBLE. With image non-null the image shows and the
            // title is hidden; with null the reverse.
            imageVisibility = imageNotNull ? 0 : 8;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            subtitleNotNull = (subtitle) != (null);
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= subtitleNotNull ? 0x10000L : 0x8000L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            titleNotNull = (title) != (null);
            boolean titleIsEmpty = UtilitiesHelper.isEmpty(title);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= titleNotNull ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= !titleIsEmpty ? 0x40L : 0x20L;
            }
            // Only the title decides root visibility; details, subtitle and image do not.
            rootVisibility = titleIsEmpty ? 8 : 0;
        }
        // Details keep their value only when their mask matched and they are non-null; otherwise
        // null is used, and it reaches the view only under the same mask.
        if ((dirtyFlags & 0x11L) == 0 || !detailsNotNull) {
            details = null;
        }
        if ((dirtyFlags & 0x18L) == 0 || !titleNotNull) {
            title = null;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            subtitleText = subtitleNotNull ? subtitle : null;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.detailsTV, details);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Root visibility and title text share mask 0x18, so a title change updates both
            // together.
            this.mboundView0.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.titleTV, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Title visibility is grouped with the image mask, not the title mask, so setting only
            // the title never changes whether the title is shown.
            BindingHelper.setImageDrawable(this.mboundView1, image);
            this.mboundView1.setVisibility(imageVisibility);
            this.titleTV.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // subtitleText stays null unless the subtitle mask matched and the subtitle is
            // non-null.
            TextViewBindingAdapter.setText(this.subTitleTV, subtitleText);
        }
    }
}
