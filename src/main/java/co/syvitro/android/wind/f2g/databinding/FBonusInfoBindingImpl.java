/*
 * Binds the bonus info screen: one LoadingButton takes the loading state and click listener, and
 * an included toolbar binding gets a title. The included toolbar is registered as watched field 0,
 * so its changes set bit 0. Invalidation, pending checks and lifecycle owners are forwarded to it.
 * executeBindings applies the changed values to buttonL, sets the title only on a full refresh,
 * and then runs the toolbar's own bindings. Bit 1 is loading, bit 2 is the listener and bit 3 is a
 * full refresh.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.view.LoadingButton;
import co.syvitro.android.wind.f2g.view.LoadingButtonKt;

public class FBonusInfoBindingImpl extends FBonusInfoBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total. The l_toolbar layout is included inside the view in slot 0, and its
    // binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"l_toolbar"},
      new int[] {2},
      new int[] {R.layout.l_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.titleTV, 4);
    sViewsWithIds.put(R.id.bottomL, 5);
  }

  public FBonusInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public FBonusInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 1 is for toolbarL, the only watched field.
    super(bindingComponent, root, 1
      , (PercentRelativeLayout) bindings[5]
      , (LoadingButton) bindings[1]
      , (RelativeLayout) bindings[0]
      , (android.widget.ScrollView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (LToolbarBinding) bindings[2]
      );
    this.buttonL.setTag(null);
    this.rootL.setTag(null);
    // Registers toolbarL, so that its changes come back through onFieldChange with localFieldId 0.
    setContainedBinding(this.toolbarL);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 3 alone is enough for this binding, but the toolbar keeps its own flags, so it is
        // invalidated separately.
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
    // Pending if this binding or the nested toolbar has work left.
    if (toolbarL.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only ids 28 and 39 and returns false for any other. A null passed under id 28 fails
    // when it is unboxed to boolean.
    if (28 == variableId) {
      setLoading((boolean) variable);
    }
    else if (39 == variableId) {
      setOnClickListener((View.OnClickListener) variable);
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
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included toolbar is given the same lifecycle owner.
    toolbarL.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeToolbarL((LToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarL(LToolbarBinding ToolbarL, int fieldId) {
    // Only fieldId 0 marks bit 0 and reports a change; every other id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    View.OnClickListener onClickListener = mOnClickListener;
    // 0xa is bit 1 or bit 3. After setLoading alone, the bits are 0x2: only this block runs, and
    // the toolbar still gets executeBindingsOn.
    if ((dirtyFlags & 0xaL) != 0) {

        LoadingButtonKt.setLoading(this.buttonL, loading);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.buttonL.setOnClickListener(onClickListener);
    }
    // The title is a fixed string resource, so it is read from the root's Resources only when a
    // full refresh is requested.
    if ((dirtyFlags & 0x8L) != 0) {

        this.toolbarL.setTitle(getRoot().getResources().getString(R.string.service_bonus_f2g_title));
    }
    // Runs on every pass, after the title has been set, so the toolbar applies it in the same
    // frame.
    executeBindingsOn(toolbarL);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarL
      flag 1 (0x2L): loading
      flag 2 (0x4L): onClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
