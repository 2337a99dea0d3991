/*
 * Keeps a title and subtitle in step with two TextViews through a dirty-bit mask: bit 0x1 for the
 * title, 0x2 for the subtitle and 0x4 for a full refresh. Each setter stores its value, sets its
 * bit, notifies observers and requests a rebind. executeBindings later clears the mask and writes
 * only the changed text. The header layout and the image are located but never bound.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class IProductDetailsRowBindingImpl extends IProductDetailsRowBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerL, 3);
    // headerL and imageIV are found by id and placed in slots 3 and 4 of five; slot 0 is the
    // RelativeLayout root, and slots 1 and 2 are the title and subtitle views found by binding
    // tag.
    sViewsWithIds.put(R.id.imageIV, 4);
  }
  @NonNull
  public final android.widget.RelativeLayout mboundView0;

  public IProductDetailsRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public IProductDetailsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root is kept here because the base class has no field of this type.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subTitleTV.setTag(null);
    this.titleTV.setTag(null);
    setRootTag(root);
    // Sets the mask to the full-refresh bit 0x4, so the first pass writes both texts even while
    // they are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x4L;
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
    // Id 54 sets the title and id 50 the subtitle; other ids return false and change nothing.
    if (54 == variableId) {
      setTitle((String) variable);
    }
    else if (50 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask inside the same lock keeps any bit a setter sets afterwards for the next
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.String subtitle = mSubtitle;
    // Mask 0x6 is subtitle bit 0x2 or full-refresh bit 0x4. For example, after setTitle alone the
    // flags are 0x1, so only titleTV, whose mask is 0x5, is written.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleTV, subtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTV, title);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
