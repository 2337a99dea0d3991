/*
 * Concrete binding for v_countdown that finds its fifteen views in one pass and records pending
 * work in a flag word. The constructor first maps the views into a slot array and clears the
 * lookup tags on the seven views found by tag. It then tags the root and calls invalidateAll,
 * which sets a flag and requests a rebind. executeBindings only clears the flags, so setT1 stores
 * the string without writing it to any view.
 */
package co.syvitro.countdownview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.syvitro.countdownview.BR;
import co.syvitro.countdownview.R;

public class VCountdownBindingImpl extends VCountdownBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Gives the slot of each view that has an id. Slots 7 to 14 hold the titles and subtitles,
    // while slots 0 to 6 are found by tag and so are absent from this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title1TV, 7);
    sViewsWithIds.put(R.id.subtitle1TV, 8);
    sViewsWithIds.put(R.id.title2TV, 9);
    sViewsWithIds.put(R.id.subtitle2TV, 10);
    sViewsWithIds.put(R.id.title3TV, 11);
    sViewsWithIds.put(R.id.subtitle3TV, 12);
    sViewsWithIds.put(R.id.title4TV, 13);
    sViewsWithIds.put(R.id.subtitle4TV, 14);
  }

  /**
   * Pending-change bits. The field starts at -1, with every bit set, until the constructor's
   * invalidateAll sets it to 0x2.
   */
  public long mDirtyFlags = -1L;

  public VCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // 15 is the number of slots, one per view, so the array passed on has indices 0 to 14.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
  }

  public VCountdownBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View[] roots, Object[] bindings) {
    // Slot order differs from parameter order. The panels sit at slots 0, 2, 4 and 6, with
    // separators at 1, 3 and 5 between them, and each title comes just before its subtitle; for
    // example, title1TV is slot 7 and subtitle1TV is slot 8.
    super(bindingComponent, roots[0], 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        );
    // Removes the lookup tags from the seven views found by tag.
    this.p1.setTag(null);
    this.p2.setTag(null);
    this.p3.setTag(null);
    this.p4.setTag(null);
    this.separator1.setTag(null);
    this.separator2.setTag(null);
    this.separator3.setTag(null);
    // root tag
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one bit this class ever uses. Any non-zero value keeps hasPendingBindings true
        // until executeBindings sets the flags to zero.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flags under the same lock that invalidateAll and executeBindings hold while
        // writing them.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the t1 id is accepted, and any other id returns false without changing state. A
    // non-String value passed for t1 throws ClassCastException.
    if (BR.t1 == variableId) {
      setT1((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setT1(@Nullable String T1) {
    // Stores the value only: no bit is set and no rebind is requested.
    this.mT1 = T1;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so this always
    // reports the change as not handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clears every pending bit; no view is touched.
        mDirtyFlags = 0;
    }
  }
}
