/*
 * Shows a dashboard tile with the user's status and keeps it in step with EventBus. On attach the
 * tile registers and replays the sticky StatusUpdateEvent; when there is none it requests the
 * status from RequestManager, whose reply arrives through onSuccess or onError. The refresh layout
 * shows the loading spinner: beginLoading and endLoading toggle it, pull-to-refresh calls
 * fetchData again, and once loading is dismissed the text views fade in. The tile image comes from
 * the configured Item, drawn either as an aligned icon or as stacked parallax layers.
 */
package co.syvitro.android.wind.f2g.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.model.SpeedTest;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.configuration.model.Icon;
import co.syvitro.android.wind.f2g.configuration.model.Item;
import co.syvitro.android.wind.f2g.configuration.model.Layer;
import co.syvitro.android.wind.f2g.databinding.VTileStatusBinding;
import co.syvitro.android.wind.f2g.event.ErrorEvent;
import co.syvitro.android.wind.f2g.event.SiebelCampaignsEvent;
import co.syvitro.android.wind.f2g.event.SpeedTestEvent;
import co.syvitro.android.wind.f2g.event.StatusUpdateEvent;
import co.syvitro.android.wind.f2g.io.network.RequestManager;
import co.syvitro.android.wind.f2g.io.network.ResponseListener;
import co.syvitro.android.wind.f2g.model.Status;
import co.syvitro.android.wind.f2g.model.UserStatus;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.android.wind.f2g.util.helper.MovingStyle;
import co.syvitro.android.wind.f2g.view.refresh.RecyclerRefreshLayout;
import co.syvitro.support.utils.helper.UtilitiesHelper;

import java.util.ArrayList;

import me.grantland.widget.AutofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.app.AppObservable;

/**
 * Each constructor first runs DashboardTile's setup, which inflates that class's layout into this
 * view; item is assigned only after super(context) returns, so only this class's init sees it and
 * builds the image. The binding field below hides the superclass field of the same name.
 */
public class DashboardStatusTile extends DashboardTile implements RefreshView.LoadingCallback, ResponseListener,
    RecyclerRefreshLayout.StatusClickListener {
  public VTileStatusBinding binding;

  public DashboardStatusTile(final Context context) {
    super(context);
    init();
  }

  public DashboardStatusTile(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public DashboardStatusTile(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public DashboardStatusTile(final Context context, final Item item) {
    super(context);
    this.item = item;
    init();
  }

  public Status getStatus() {
    return binding.getStatus();
  }

  /**
   * Stores the status in the binding, then posts its first speed test. A null status (as
   * clearStatus passes) or an empty speed test list throws inside the try and is swallowed, so the
   * binding is still cleared but no SpeedTestEvent is posted.
   */
  public void setStatus(Status status) {
    binding.setStatus(status);
    try {
      SpeedTest speedTest = status.getSpeedTests().get(0);
      EventBus.getDefault().post(new SpeedTestEvent(speedTest));
    } catch (Exception e) {
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registering before the sticky event is read means later posts are not missed; a null sticky
    // event makes onStatusUpdateEvent fetch the status from the network.
    EventBus.getDefault().register(this);
    onStatusUpdateEvent(EventBus.getDefault().getStickyEvent(StatusUpdateEvent.class));
  }

  @Override public void onDetachedFromWindow() {
    EventBus.getDefault().unregister(this);
    super.onDetachedFromWindow();
  }

  private void init() {
    inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    binding = VTileStatusBinding.inflate(inflater, this, true);
    AutofitHelper.create(binding.balanceTV);

    // A tile built with an item but no status yet starts in the loading state with no click
    // listener.
    if (item != null) {
      if (binding.getStatus() == null) {
        setOnClickListener(null);
        beginLoading(true);
      }
      binding.setItem(item);
      setTag(item);
      setImage();
    }

    initRefreshView();
  }

  public final void initRefreshView() {
    binding.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.FLOAT);
    binding.refreshLayout.setLoadingCallback(this);
    binding.refreshLayout.setOnRefreshListener(() -> fetchData());
  }

  private void fetchData() {
    // The cast requires the view's context to be an Activity; the request is bound to that
    // activity and passes this tile as the ResponseListener whose onSuccess and onError appear
    // below.
    AppObservable.bindActivity((Activity) getContext(),
        RequestManager.getInstance().getStatus(getContext(), WApplication.activeUser, this));
  }

  // region Custom Subscribers

  @Subscribe
  public void onStatusUpdateEvent(StatusUpdateEvent event) {
    // Each event re-enables the pull-to-refresh that onErrorEvent turns off. No event triggers a
    // fetch; an event with a status replaces the shown one and stops the spinner; an event without
    // a status starts the spinner and clears the old status only when event.clearStatus is set.
    binding.refreshLayout.setEnabled(true);

    if (event == null) {
      fetchData();
    } else {
      if (event.status != null) {
        clearStatus();
        setStatus(event.status);
        endLoading();
      } else {
        beginLoading(event.clearStatus);
      }
    }
  }

  @Subscribe
  public void onErrorEvent(ErrorEvent event) {
    // Errors turn off pull-to-refresh and show the error's message in the refresh layout until a
    // later StatusUpdateEvent turns it back on.
    if (event.error != null) {
      binding.refreshLayout.setEnabled(false);
      binding.refreshLayout.setLoadingStatus(3, event.error.getMessage(getContext()));
    }
  }

  // endregion

  public void clearStatus() {
    setStatus(null);
    setOnClickListener(null);
  }

  public final void beginLoading(boolean dismissStatus) {
    if (dismissStatus) {
      clearStatus();
    }
    binding.refreshLayout.setRefreshing(true);
  }

  public final void endLoading() {
    binding.refreshLayout.setRefreshing(false);
  }

  /**
   * The refresh layout calls this once loading ends: the text views fade in, and the tile becomes
   * the layout's StatusClickListener, whose onStatusClicked is empty.
   */
  @Override public void loadingDismissed() {
    setOnClickListener(null);
    binding.balanceTV.fadeIn();
    binding.balanceSubTV.fadeIn();
    binding.dateTV.fadeIn();
    binding.dateSubTV.fadeIn();
    binding.date2TV.fadeIn();

    binding.refreshLayout.setClickListener(this);
  }

  @Override public void onStatusClicked() {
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

      // Without an icon, each layer becomes a ParallaxImageView filling the whole container, added
      // in list order and given its list index; all of them share one params object.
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
      // The icon takes 55% of the container's height here, against 40% in DashboardTile.
      info.heightPercent = 0.55F;
      info.widthPercent = -2.0F;
      img.setAdjustViewBounds(true);

      // Left, Right and Center map to RelativeLayout rules 9, 11 and 14 (align parent left, align
      // parent right, centre horizontally) with a matching fit scale; any other value acts like
      // Right.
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

  // region API callbacks

  @Override public void onSuccess(WModel response) {
    // A null response leaves the spinner running. Otherwise the status from the UserStatus is
    // shown, loading ends, and a SiebelCampaignsEvent is posted afterwards.
    if (response != null) {
      setStatus(((UserStatus) response).getStatus());
      endLoading();
      EventBus.getDefault().post(new SiebelCampaignsEvent());
    }
  }

  @Override public void onError(WError error) {
    // Shows the error message but, unlike onErrorEvent, leaves pull-to-refresh enabled, so the
    // user can pull again to retry.
    binding.refreshLayout.setLoadingStatus(3, error.getMessage(getContext()));
  }

  // endregion
}
