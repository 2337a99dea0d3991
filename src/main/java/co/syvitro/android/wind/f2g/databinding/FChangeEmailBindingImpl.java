/*
 * Concrete binding for the change-email screen that maps seven slots from the inflated tree and
 * embeds the l_toolbar include as a child binding. It keeps the action button and the email field
 * in step with the loading and listener variables. Each setter ORs in a dirty bit (0x2 for
 * loading, 0x4 for the listener), notifies observers and requests a rebind. invalidateAll sets 0x8
 * and also invalidates the toolbar. executeBindings takes a snapshot of the bits and clears them
 * under the lock, applies only the parts that changed, then runs the toolbar's own pending
 * bindings.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public class FChangeEmailBindingImpl extends FChangeEmailBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized 7 to match the bindings array; setIncludes records that the view in slot 1, the
    // ConstraintLayout, holds an l_toolbar include whose binding goes into slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
        new String[] {"l_toolbar"},
        new int[] {4},
        new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
    sViewsWithIds = new SparseIntArray();
    // infoTV and textField are found by id into slots 5 and 6; slots 2 and 3 hold the email field
    // and the button.
    sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 5);
    sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.textField, 6);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FChangeEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FChangeEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the toolbar binding, observed as field 0 and handled in onFieldChange.
    super(bindingComponent, root, 1
        , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[4]
        );
    this.actionB.setTag(null);
    this.emailET.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers toolbarL as a child so its changes reach onFieldChange with localFieldId 0.
    setContainedBinding(this.toolbarL);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is included in both the 0xa and 0xc masks and is tested alone, so after invalidation
        // the loading state, the listener and the toolbar title are all reapplied.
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
    // Pending work in the included toolbar counts as pending for this binding too.
    if (toolbarL.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 28: binding id of "loading", 39: binding id of "onClickListener"
    if (28 == variableId) {
      // Unboxing cast: passing null for the loading id throws NullPointerException.
      setLoading((boolean) variable);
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
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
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
    // 0: any property of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          // Returning true tells the base class the change was handled; the toolbar's own refresh
          // happens through executeBindingsOn.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a setter running during binding sets fresh bits
        // for the next pass instead of being wiped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    boolean loadingInvLoading = false;
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // 0xa covers loading (0x2) or full invalidation (0x8); for example, setLoading(true) leaves
    // flags at 0x2, so loadingInvLoading is false and the email field is disabled while the button
    // shows loading.
    if ((dirtyFlags & 0xaL) != 0) {
        loadingInvLoading = !loading;
    }
    // 0xc covers the listener (0x4) or 0x8, so setLoading alone (0x2) does not reassign the
    // listener.
    if ((dirtyFlags & 0xcL) != 0) {
        this.actionB.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
        this.emailET.setEnabled(loadingInvLoading);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The title comes from a string resource rather than a variable, so it is set only on full
        // invalidation.
        this.toolbarL.setTitle(getRoot().getResources().getString(R.string.settings_change_email));
    }
    // Runs the toolbar's pending bindings after its title has been set above.
    executeBindingsOn(toolbarL);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
