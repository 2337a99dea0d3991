/*
 * Concrete binding for l_terms_item that maps six values onto its views. The dirty bits are icon
 * 0x1, showSettings 0x2, title 0x4, tag 0x8, listener 0x10 and subtitle 0x20, with 0x40 as a full
 * refresh included in every mask. Each setter stores its value, ORs its bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then applies each view update whose
 * mask matches. The icon goes through WApplication.bindSrcCompat; the settings image receives the
 * tag, the listener and a visibility taken from showSettings; and the two texts are set directly.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class LTermsItemBindingImpl extends LTermsItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views must carry binding tags for mapBindings to find them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // state
    public long mDirtyFlags = -1L;

    public LTermsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, icon 1, title 2, subtitle 3 and settings 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LTermsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order, which is icon, settings,
        // subtitle and then title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // initialize components
        this.iconIV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsIV.setTag(null);
        this.subtitleTV.setTag(null);
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit so the first pass writes every view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; passing null for id 47 fails when it is unboxed to boolean.
        if (21 == variableId) {
            setIcon((Drawable) variable);
        } else if (47 == variableId) {
            setShowSettings((boolean) variable);
        } else if (54 == variableId) {
            setTitle((String) variable);
        } else if (52 == variableId) {
            setTag((String) variable);
        } else if (39 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (50 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setShowSettings(boolean ShowSettings) {
        this.mShowSettings = ShowSettings;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable java.lang.String Tag) {
        this.mTag = Tag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int settingsVisibility = 0;
        android.graphics.drawable.Drawable icon = null;
        boolean showSettings = false;
        java.lang.String title = null;
        java.lang.String tag = null;
        android.view.View.OnClickListener onClickListener = null;
        java.lang.String subtitle = null;
        // Taking and clearing the flags together keeps any setter that runs during this pass from
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        icon = mIcon;
        showSettings = mShowSettings;
        title = mTitle;
        tag = mTag;
        onClickListener = mOnClickListener;
        subtitle = mSubtitle;

        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                // These branch bits go only into the local copy and do not change mDirtyFlags.
                dirtyFlags |= showSettings ? 0x100L : 0x80L;
            }
            if (showSettings) {
                settingsVisibility = 0;
            } else {
                // Example: showSettings false gives 8 (View.GONE) and hides the settings icon;
                // true gives 0 (View.VISIBLE).
                settingsVisibility = 8;
            }
        }

        if ((dirtyFlags & 0x41L) != 0) {
            // The icon is applied only when the icon bit or the full-refresh bit is set.
            co.syvitro.android.wind.common.WApplication.bindSrcCompat(this.iconIV, icon);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // This is View.setTag, so a listener can read the string back from the clicked
            // settings view.
            this.settingsIV.setTag(tag);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Only settingsIV gets the listener; clicks on the rest of the row are not wired here.
            this.settingsIV.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Visibility shares mask 0x42 with its computation above, so settingsVisibility is
            // never applied with its default value.
            this.settingsIV.setVisibility(settingsVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The subtitle mask 0x60 combines the subtitle bit 0x20 with the full-refresh bit
            // 0x40.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTV, subtitle);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
        }
    }
}
