/*
 * A ViewPager whose user paging can be switched off: when swipeable is false, touch interception,
 * touch handling and key-driven paging all return false without reaching ViewPager, so the pager
 * stays on its current page. The flag starts from the layout attribute and can later be changed
 * directly or through data binding.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.ViewPager;

import co.syvitro.android.wind.f2g.R;

import org.jetbrains.annotations.NotNull;

public class AccountsViewPager extends ViewPager {
  public boolean swipeable;

  public boolean isSwipeable() {
    return swipeable;
  }

  public void setSwipeable(final boolean swipeable) {
    this.swipeable = swipeable;
  }

  public AccountsViewPager(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // Index 0 is the first attribute of the AccountsViewPager styleable; when the layout omits it
    // the pager defaults to swipeable.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AccountsViewPager);
    try {
      swipeable = a.getBoolean(0, true);
    } finally {
      a.recycle();
    }
  }

  @Override public boolean onInterceptTouchEvent(final MotionEvent event) {
    return swipeable && super.onInterceptTouchEvent(event);
  }

  @Override public boolean onTouchEvent(final MotionEvent event) {
    return swipeable && super.onTouchEvent(event);
  }

  @BindingAdapter("swipeable")
  public static void setSwipeable(AccountsViewPager vp, boolean enabled) {
    vp.setSwipeable(enabled);
  }

  @Override public boolean executeKeyEvent(@NotNull final KeyEvent event) {
    return swipeable && super.executeKeyEvent(event);
  }
}
