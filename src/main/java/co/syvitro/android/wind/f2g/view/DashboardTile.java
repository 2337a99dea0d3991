/*
 * Lays out a dashboard tile from a configured Item: the layout is inflated with the item bound,
 * and setImage adds either one aligned icon or a stack of full-size parallax layers to the image
 * container. Each image is loaded from its remote address when one is given and falls back to a
 * local drawable named by the item when that is empty or the download fails. Icons are tinted with
 * the colour parsed from the item. Subclasses can override setImage, which init calls.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.picasso.ColorFilterTransformation;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.configuration.model.Icon;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Layer;
import co.syvitro.android.wind.f2g.databinding.VTileBinding;
import co.syvitro.android.wind.f2g.util.helper.ImageProvider;
import co.syvitro.android.wind.f2g.util.helper.MovingStyle;
import co.syvitro.android.wind.f2g.util.helper.UIHelper;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import com.squareup.picasso.Callback;

import java.util.ArrayList;

public class DashboardTile extends RelativeLayout {
  public VTileBinding binding;
  public LayoutInflater inflater;
  public Item item;

  public DashboardTile(final Context context) {
    super(context);
    init();
  }

  public DashboardTile(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DashboardTile(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public DashboardTile(final Context context, final Item item) {
    super(context);
    this.item = item;
    init();
  }

  private void init() {
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = VTileBinding.inflate(inflater, this, true);

    // Only the Item constructor sets item before init runs, so tiles built from XML get no item
    // binding, image or tag.
    if (item != null) {
      binding.setItem(item);
      setImage();
      setTag(item);
    }
  }

  public void setImage() {
    Icon icon;
    PercentRelativeLayout.LayoutParams params;
    PercentLayoutHelper.PercentLayoutInfo info;
    try {
      icon = item.getIcon();
      ArrayList<Layer> layers = item.getLayers();
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.imgContainerL.getLayoutParams();
      params = new PercentRelativeLayout.LayoutParams(layoutParams);
      info = params.getPercentLayoutInfo();

      // With no icon, each layer becomes a ParallaxImageView sized to 100% of the container and
      // added in list order, so later layers draw above earlier ones; all of them share one params
      // object.
      if (icon == null) {
        // set layers
        if (layers != null && !layers.isEmpty()) {
          for (int i = 0; i < layers.size(); i++) {
            Layer layer = layers.get(i);
            layer.setIndex(i);
            ParallaxImageView img = new ParallaxImageView(getContext());
            img.setLayer(layer);
            img.setEnableScrollParallax(true);
            img.setParallaxStyles(new MovingStyle());
            info.heightPercent = 1.0F;
            info.widthPercent = 1.0F;

            img.setLayoutParams(params);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.imgContainerL.addView(img);

            if (!UtilitiesHelper.isEmpty(layer.getRemote())) {
              setRemoteLayer(layer, img);
              // Only remote layers are tagged with their index; local ones get no tag.
              img.setTag(i);
            } else {
              setLocalLayer(layer, img);
            }
          }
        }

        return;
      }
    } catch (NullPointerException e) {
      return;
    }

    try {
      // set icon
      ImageView img = new ImageView(getContext());
      // Icons take 40% of the container's height. The horizontal switch maps Left, Right and
      // Center to RelativeLayout rules 9, 11 and 14 (align parent left, align parent right, centre
      // horizontally), and any other value acts like Right.
      info.heightPercent = 0.4F;
      info.widthPercent = -2.0F;
      img.setAdjustViewBounds(true);

      switch (icon.getAlignment().getX()) {
        case "Left":
          params.addRule(9);
          img.setScaleType(ImageView.ScaleType.FIT_START);
          break;
        case "Right":
          params.addRule(11);
          img.setScaleType(ImageView.ScaleType.FIT_END);
          break;
        case "Center":
          params.addRule(14);
          img.setScaleType(ImageView.ScaleType.FIT_CENTER);
          break;
        default:
          params.addRule(11);
          img.setScaleType(ImageView.ScaleType.FIT_END);
          break;
      }

      // Rules 10, 12 and 15 are align parent top, align parent bottom and centre vertically;
      // unknown values centre.
      switch (icon.getAlignment().getY()) {
        case "Top":
          params.addRule(10);
          break;
        case "Bottom":
          params.addRule(12);
          break;
        case "Center":
          params.addRule(15);
          break;
        default:
          params.addRule(15);
          break;
      }

      img.setLayoutParams(params);
      binding.imgContainerL.addView(img);

      if (!UtilitiesHelper.isEmpty(icon.getRemote())) {
        setRemoteIcon(icon, img);
      } else {
        setLocalIcon(icon, img);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Looks up a drawable by name in this app's package. Resources.getIdentifier returns 0 when no
   * such drawable exists, and any exception also yields 0.
   */
  public int getResourceId(String resourceName) {
    try {
      return getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
    } catch (Exception e) {
      return 0;
    }
  }

  public void setRemoteLayer(Layer layer, final ImageView img) {
    // img_profile_empty is shown as the placeholder while loading; a failed download falls back to
    // the layer's local drawable.
    ImageProvider.loadRemoteDashboardImage(layer.getRemote(), R.drawable.img_profile_empty, img, new Callback() {
      @Override public void onSuccess() {
      }

      @Override public void onError(Exception e) {
        setLocalLayer(layer, img);
      }
    });
  }

  public void setLocalLayer(Layer layer, ImageView img) {
    int drawableId = getResourceId(layer.getLocal());
    ImageProvider.loadLocalDashboardImage(drawableId, img);
  }

  public void setRemoteIcon(final Icon icon, final ImageView img) {
    // colorVal stays 0 when the colour is missing or cannot be parsed; for example "#FF0000"
    // parses to 0xFFFF0000, which is what ColorFilterTransformation receives.
    int colorVal = 0;
    try {
      colorVal = Color.parseColor(icon.getColor());
    } catch (Exception e) {
    }
    try {
      ImageProvider.loadIcon(Uri.parse(icon.getRemote()), new ColorFilterTransformation(colorVal), img, new Callback() {
        @Override public void onSuccess() {
        }

        // A failed remote icon falls back to the local drawable with the same tint.
        @Override public void onError(Exception e) {
          setLocalIcon(icon, img);
        }
      });
    } catch (Exception e) {
    }
  }

  public void setLocalIcon(Icon icon, ImageView img) {
    int colorVal = 0;
    try {
      colorVal = Color.parseColor(icon.getColor());
    } catch (Exception e) {
    }
    try {
      // The local drawable is turned into a resource Uri, so it loads through the same loadIcon
      // path and tint as remote icons; no callback is passed.
      ImageProvider.loadIcon(UIHelper.getResourceUri(getContext(), getResourceId(icon.getLocal())),
          new ColorFilterTransformation(colorVal), img, null);
    } catch (Exception e) {
    }
  }
}
