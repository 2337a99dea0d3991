/*
 * Keeps the newsletter registration views in step with the loading flag and the click listener.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then copies and clears the bits under the lock and updates only the views whose bits are set,
 * after which it runs the included toolbar binding. The constructor calls invalidateAll, so the
 * first pass sets the toolbar title, the button listener and the loading state together. The flags
 * are read and written inside synchronized(this), while the view updates run outside it.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FNewsletterRegistrationBindingImpl extends FNewsletterRegistrationBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Seven binding slots: 0 root FrameLayout, 1 ConstraintLayout, 2 email input, 3 button, 4
    // toolbar include, 5 info text, 6 text field. The constructor's casts rely on these positions.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // The include sits inside the view in slot 1, and its binding is placed in slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"l_toolbar"},
            new int[] {4},
            new int[] {co.syvitro.android.wind.f2g.R.layout.l_toolbar});
    // Views that have ids but no binding expressions go to slots 5 and 6.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.infoTV, 5);
    sViewsWithIds.put(co.syvitro.android.wind.f2g.R.id.textField, 6);
  }
  @NonNull
  public final android.widget.FrameLayout mboundView0;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FNewsletterRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public FNewsletterRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 covers the toolbar binding, which is observed as local field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (co.syvitro.android.wind.f2g.view.LoadingButton) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (co.syvitro.android.wind.f2g.databinding.LToolbarBinding) bindings[4]
        );
    // Clears the layout-assigned tags on views that carry expressions; setRootTag then tags the
    // root with this binding.
    this.actionB.setTag(null);
    this.emailET.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers toolbarL as a child binding so that its changes reach onFieldChange.
    setContainedBinding(this.toolbarL);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so only 0x8 is set. Every mask in executeBindings (0xa, 0xc, 0x8)
      // includes that bit, so all expressions rerun.
      mDirtyFlags = 0x8L;
    }
    // The toolbar keeps its dirty bits in its own binding, so it has to be invalidated separately.
    toolbarL.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A pending local bit answers the question without asking the toolbar.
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
    // Returns false for any id this layout does not declare, which lets a caller tell that the
    // variable was not accepted.
    boolean variableSet = true;
    // 28: loading, 39: onClickListener
    if (28 == variableId) {
      // This is an unboxing cast, so a null or non-Boolean value for id 28 throws here.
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

  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      // Bit 0x2 selects the views that depend on loading and leaves the listener alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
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
              mDirtyFlags |= 0x1L;
      }
      // Returning true reports that the toolbar change was handled and marks this binding dirty
      // through bit 0x1.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and then clearing under the lock means a setter called during this pass sets fresh
      // bits for a later pass instead of losing them.
      mDirtyFlags = 0;
    }
    boolean loading = mLoading;
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    boolean loadingNot = false;

    // 0xa is loading (0x2) plus the full-refresh bit (0x8). Example: after setLoading(true) the
    // flags are 0x2, so this branch and the one at 249 run, and 0x2 & 0xc is 0, so the listener is
    // not reassigned.
    if ((dirtyFlags & 0xaL) != 0) {
      loadingNot = !loading;
    }
    // 0xc is the listener bit (0x4) plus the full-refresh bit (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
      this.actionB.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      co.syvitro.android.wind.f2g.view.LoadingButtonKt.setLoading(this.actionB, loading);
      // Editing the email is allowed only while not loading, because loadingNot is the inverse of
      // loading.
      this.emailET.setEnabled(loadingNot);
    }
    // Only the full-refresh bit causes the title string to be read from resources again.
    if ((dirtyFlags & 0x8L) != 0) {
      this.toolbarL.setTitle(getRoot().getResources().getString(co.syvitro.android.wind.f2g.R.string.settings_newsletter_registration));
    }
    // Runs the toolbar's pending bindings after this binding's own, including the title just set.
    executeBindingsOn(toolbarL);
  }
  /**
   * Every bit starts set; the constructor's invalidateAll then replaces the value with 0x8.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarL
      flag 1 (0x2L): loading
      flag 2 (0x4L): onClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
