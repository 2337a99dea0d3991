/*
 * Holds the views and bindable values for the i_scratch_n_win_detail layout: balance, description
 * and duration TextViews and an ImageView, fed by an image Drawable and three strings. The static
 * methods inflate that layout or attach to an existing root view. The setters are abstract and
 * implemented by a subclass, and the getters simply return the stored fields.
 */
package co.syvitro.android.wind.f2g.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.f2g.R;

public abstract class IScratchNWinDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView descriptionTV;

  @NonNull
  public final TextView durationTV;

  @NonNull
  public final ImageView imageTV;

  /**
   * These fields are public; reading them or calling the getters returns exactly what was last
   * stored, with no conversion.
   */
  @Bindable
  public Drawable mImage;

  @Bindable
  public String mBalance;

  @Bindable
  public String mDescription;

  /**
   * Here the duration is a plain String, unlike the SpannableString duration in IProductBinding,
   * so no styled spans can be passed through it.
   */
  @Bindable
  public String mDuration;

  public IScratchNWinDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceTV, TextView descriptionTV, TextView durationTV, ImageView imageTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceTV = balanceTV;
    this.descriptionTV = descriptionTV;
    this.durationTV = durationTV;
    this.imageTV = imageTV;
  }

  public abstract void setImage(@Nullable Drawable Image);

  @Nullable
  public Drawable getImage() {
    return mImage;
  }

  public abstract void setBalance(@Nullable String Balance);

  @Nullable
  public String getBalance() {
    return mBalance;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setDuration(@Nullable String Duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @NonNull
  public static IScratchNWinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; the deprecated overload takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IScratchNWinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null parent supplies layout params even when attachToRoot is false.
    return ViewDataBinding.<IScratchNWinDetailBinding>inflateInternal(inflater, R.layout.i_scratch_n_win_detail, root, attachToRoot, component);
  }

  @NonNull
  public static IScratchNWinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IScratchNWinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<IScratchNWinDetailBinding>inflateInternal(inflater, R.layout.i_scratch_n_win_detail, null, false, component);
  }

  public static IScratchNWinDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IScratchNWinDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated i_scratch_n_win_detail layout, because the cast
    // assumes the binding for that layout id is this type.
    return (IScratchNWinDetailBinding)bind(component, view, R.layout.i_scratch_n_win_detail);
  }
}
