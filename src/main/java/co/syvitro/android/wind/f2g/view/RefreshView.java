/*
 * A pull-to-refresh header that shows one of three states: a spinning loading image, a centred
 * completion message, or an error message with a refresh icon. setLoadingStatus records the status
 * at once but applies the error look only after two seconds, and drops it if the status has
 * changed by then. refreshing switches to loading unless an error is showing, and reset tells the
 * LoadingCallback the header was dismissed. Clicks are wired only in the error state. There, a
 * click on the refresh icon posts a dashboard refresh event to the default EventBus.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.VLoadingBinding;
import co.syvitro.android.wind.f2g.event.DashboardEvent;
import co.syvitro.android.wind.f2g.view.refresh.IRefreshStatus;
import co.syvitro.android.wind.utils.Statics;

import org.greenrobot.eventbus.EventBus;

public class RefreshView extends RelativeLayout implements IRefreshStatus, View.OnClickListener {

    public static final int LOADING_STATUS_LOADING = 1;
    public static final int LOADING_STATUS_COMPLETED = 2;
    public static final int LOADING_STATUS_ERROR = 3;

    /**
     * Kept from the constructor for resource lookups in setLoadingStatus.
     */
    public Context context;
    public LayoutInflater inflater;
    public LoadingCallback loadingCallback;
    public VLoadingBinding binding;
    /**
     * Last status given to setLoadingStatus, 0 before the first call; refreshing and the delayed
     * error task both read it.
     */
    public int status;

    public RefreshView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void setLoadingCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public final void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VLoadingBinding.inflate(inflater, this, true);
    }

    public void setLoadingStatus(int status, String message) {
        this.status = status;
        if (status == LOADING_STATUS_LOADING) {
            binding.loadingL.setBackgroundColor(context.getResources().getColor(R.color.loading));
            binding.messageTV.setGravity(Gravity.CENTER);
            binding.loadingIV.setVisibility(View.VISIBLE);
            binding.messageTV.setVisibility(INVISIBLE);
            binding.closeIV.setVisibility(INVISIBLE);
            binding.refreshIV.setVisibility(INVISIBLE);
            // Removes any click handler from the error state so taps do nothing while loading.
            binding.setOnClickListener(null);
            ((Animatable) binding.loadingIV.getDrawable()).start();
        } else if (status == LOADING_STATUS_COMPLETED) {
            binding.messageTV.setGravity(Gravity.CENTER);
            binding.loadingIV.setVisibility(INVISIBLE);
            binding.messageTV.setVisibility(VISIBLE);
            binding.closeIV.setVisibility(INVISIBLE);
            binding.refreshIV.setVisibility(INVISIBLE);
            binding.closeIV.setImageResource(R.drawable.ic_close_white);
            binding.messageTV.setText(message);
            // The completed state is not clickable either; only the error state wires clicks.
            binding.setOnClickListener(null);
            ((Animatable) binding.loadingIV.getDrawable()).stop();
        } else if (status == LOADING_STATUS_ERROR) {
            // The error look waits 2 s. If another status was set meanwhile, the check below
            // abandons it, so a quick change back to loading never shows the error.
            new Handler().postDelayed(() -> {
                if (this.status != LOADING_STATUS_ERROR) {
                    return;
                }
                binding.loadingL.setBackgroundColor(context.getResources().getColor(R.color.error));
                binding.closeIV.setImageBitmap(null);
                binding.closeIV.setVisibility(INVISIBLE);
                binding.messageTV.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                binding.loadingIV.setVisibility(INVISIBLE);
                binding.refreshIV.setVisibility(VISIBLE);
                binding.messageTV.setText(message);
                binding.messageTV.setVisibility(VISIBLE);
                // Clicks route to onClick only in this state.
                binding.setOnClickListener(this);
                ((Animatable) binding.loadingIV.getDrawable()).stop();
            }, 2 * 1000);
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void releaseToRefresh() {

    }

    @Override
    public void refreshing() {
        // An error stays on screen through refreshing; any other status switches to loading with
        // no message.
        if (status != LOADING_STATUS_ERROR) {
            setLoadingStatus(LOADING_STATUS_LOADING, null);
        }
    }

    @Override
    public void reset() {
        // Called without a null check, so a LoadingCallback must be set before the header can be
        // reset.
        loadingCallback.loadingDismissed();
    }

    @Override
    public void pullProgress(float fraction, float offset) {

    }

    public void hidePinnedShadow() {

    }

    public void hideFloatingShadow() {

    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View v) {
        // Only a view with the refresh icon's id posts the event; other clicks are ignored.
        if (v.getId() == R.id.refreshIV)
            EventBus.getDefault().post(new DashboardEvent(Statics.ACTION_STATUS_REFRESH));
    }

    public interface LoadingCallback {
        void loadingDismissed();
    }
}
