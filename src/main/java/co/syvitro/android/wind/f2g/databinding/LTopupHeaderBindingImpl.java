/*
 * Concrete binding for the top-up header that copies info, title and icon into their views on
 * demand. Each setter stores its value, sets its own dirty bit under the object lock, notifies
 * observers of that property and requests a rebind. executeBindings then takes and clears the bits
 * and updates only the views whose own bit, or the all-views bit 0x8, is set. The icon reaches
 * WApplication.bindSrcCompat as an int, so a null Integer arrives there as 0.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.syvitro.android.wind.common.WApplication;

public class LTopupHeaderBindingImpl extends LTopupHeaderBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * The root ConstraintLayout is kept only so its tag can be cleared; no value is bound to it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public LTopupHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LTopupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[0] is the root; info comes from index 3 and title from index 2, so swapping these
    // would put each string in the other view.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.iconIV.setTag(null);
    this.infoTV.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTV.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Each id matches the one its setter passes to notifyPropertyChanged; a value of the wrong
    // type for a known id fails at the cast with ClassCastException.
    if (24 == variableId) {
      setInfo((String) variable);
    }
    else if (54 == variableId) {
      setTitle((String) variable);
    }
    else if (21 == variableId) {
      setIcon((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInfo(@Nullable String Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Integer Icon) {
    this.mIcon = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String info = mInfo;
    String title = mTitle;
    Integer icon = mIcon;
    int iconValue = 0;

    // Mask 0xc is the icon bit 0x4 plus the all-views bit 0x8.
    if ((dirtyFlags & 0xcL) != 0) {
      // null icon unboxes to 0
      iconValue = ViewDataBinding.safeUnbox(icon);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      WApplication.bindSrcCompat(this.iconIV, iconValue);
    }
    // Example: after setInfo alone the flags are 0x1; 0x1 & 0x9 passes, but 0x1 & 0xa and 0x1 &
    // 0xc are zero, so only infoTV is written.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.infoTV, info);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.titleTV, title);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): info
      flag 1 (0x2L): title
      flag 2 (0x4L): icon
      flag 3 (0x8L): null
    flag mapping end*/
}
