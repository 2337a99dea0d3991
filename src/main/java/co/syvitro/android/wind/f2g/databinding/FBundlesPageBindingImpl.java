/*
 * Concrete binding for f_bundles_page that maps the root FrameLayout into slot 0 and the
 * RecyclerView into slot 1. It stores the error variable without pushing it into any view.
 * invalidateAll marks dirty bit 0x2 and requests a rebind, and executeBindings only clears the
 * flags. As a result, hasPendingBindings is true until the next executeBindings runs.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FBundlesPageBindingImpl extends FBundlesPageBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps R.id.bundlesRV to index 1 of the bindings array, which the second constructor casts to
    // RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bundlesRV, 1);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FBundlesPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans root into an array of 2 slots: 0 holds the root FrameLayout and 1 the
    // RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public FBundlesPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Tag cleared after mapping so the root's tag is left free.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // setError sets no dirty bit, so assigning an error by itself never makes a rebind
        // pending.
        mDirtyFlags = 0x2L;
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
    // 12: binding id of the "error" variable
    if (12 == variableId) {
      setError((co.syvitro.android.wind.f2g.model.WError) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
}

  @Override
  public void setError(@Nullable co.syvitro.android.wind.f2g.model.WError Error) {
    // Only stores the value: no dirty bit, no notifyPropertyChanged and no requestRebind, so no
    // view changes as a result.
    this.mError = Error;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so nothing observable is registered and no field change can trigger
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions to evaluate; clearing the flags is all that is needed for
        // hasPendingBindings to turn false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
