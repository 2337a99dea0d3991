/*
 * Implements the i_product binding by recording which bound values changed in a bit mask and
 * applying only those changes when executeBindings runs. The listener and duration setters store a
 * value, set their bit, notify observers and request a rebind, while invalidateAll sets a
 * catch-all bit that forces every binding on the next pass. Only the click listener and the
 * duration reach views; title and row title are stored and read back but drive nothing here.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class IProductBindingImpl extends IProductBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // rowsContainer is found by its id and placed in slot 3 of the four-slot array that
    // mapBindings fills; slots 0 to 2 hold the root, the button and the duration view.
    sViewsWithIds.put(R.id.rowsContainer, 3);
  }
  public IProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public IProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        );
    // Views located by binding tag get their tags cleared, while rowsContainer, located by id,
    // keeps its own tag.
    this.buttonL.setTag(null);
    this.durationTV.setTag(null);
    this.rootL.setTag(null);
    setRootTag(root);
    // Replaces the field's all-ones starting value with only the catch-all bit 0x10 and schedules
    // the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x10L;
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
    // Ids 54, 46, 39 and 8 route to the title, row title, listener and duration setters; any other
    // id is ignored and reported as false, and a value of the wrong type throws ClassCastException
    // at the cast.
    if (54 == variableId) {
      setTitle((String) variable);
    }
    else if (46 == variableId) {
      setRowTitle((String) variable);
    }
    else if (39 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setDuration((android.text.SpannableString) variable);
    }
    else {
      variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
    // never reads it.
    this.mTitle = Title;
  }

  @Override
  public void setRowTitle(@Nullable String RowTitle) {
    this.mRowTitle = RowTitle;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setDuration(@Nullable android.text.SpannableString Duration) {
    this.mDuration = Duration;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs while the views are being
      // updated sets a fresh bit that survives for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    android.text.SpannableString duration = mDuration;
    // Mask 0x14 is listener bit 0x4 plus catch-all 0x10. For example, after only setDuration the
    // flags are 0x8; 0x8 & 0x14 is 0, so the button is skipped, while 0x8 & 0x18 is nonzero and
    // the text is set.
    if ((dirtyFlags & 0x14L) != 0) {
      this.buttonL.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationTV, duration);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
