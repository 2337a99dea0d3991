/*
 * Concrete binding for the offers layout. The constructor maps three slots, registers the included
 * toolbar as a child binding and marks everything stale. executeBindings then clears the dirty
 * bits and runs only the toolbar's bindings. The loading and error setters just store their
 * values, so no view in this binding is updated from them.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FOffersBindingImpl extends FOffersBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 root FrameLayout, 1 toolbar include, 2 RecyclerView; the constructor's casts
    // rely on these positions.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    // The include sits directly inside the root view in slot 0.
    sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {1},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
    sViewsWithIds = new android.util.SparseIntArray();
    // The RecyclerView has an id but no expression, so it is mapped to slot 2.
    sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.bundlesRV, 2);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the toolbar binding, observed as local field 0.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.toolbarL);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x8 is set, and executeBindings tests no bit, so this mark makes hasPendingBindings
      // true and forces a pass that refreshes the toolbar.
      mDirtyFlags = 0x8L;
    }
    toolbarL.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarL.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28: loading, 12: error
    if (28 == variableId) {
      // This is an unboxing cast, so a null or non-Boolean value for id 28 throws.
      setLoading((boolean) variable);
    }
    else if (12 == variableId) {
      setError((co.syvitro.android.wind.f2g.model.WError) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLoading(boolean Loading) {
    // Only stores the value, with no dirty bit, notifyPropertyChanged or rebind; getLoading
    // returns it.
    this.mLoading = Loading;
  }
  public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
    // Only stores the value; getError returns it, and executeBindings never reads it.
    this.mError = Error;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarL.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarL((co.syvitro.android.wind.f2g.databinding.LToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarL(co.syvitro.android.wind.f2g.databinding.LToolbarBinding ToolbarL, int fieldId) {
    // field id 0 stands for any change of the included binding
    if (fieldId == 0) {
      synchronized(this) {
              // executeBindings clears this bit together with the rest, without testing it.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears every bit, including bits set by toolbar changes, and reads no variable.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarL);
  }
  /**
   * Every bit starts set; the constructor's invalidateAll replaces the value with 0x8.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarL
      flag 1 (0x2L): loading
      flag 2 (0x4L): error
      flag 3 (0x8L): null
    flag mapping end*/
}
