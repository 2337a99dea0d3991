/*
 * An overlay that flips through loading images, then either turns into an error panel with a retry
 * action or hands off to a listener when loading ends. startLoading fills the view flipper with
 * three images and flips them every 750 ms. setupError adds the error image as a fourth child.
 * When the flip reaches that last child, it stops flipping and grows the bottom panel from zero
 * height. setupLoading reverses this: an open panel is collapsed first, and loading restarts when
 * the collapse ends. Retry clicks and hides call the listener directly, so it must be set before
 * either can happen.
 */
package co.syvitro.android.wind.f2g.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.f2g.R;
import co.syvitro.android.wind.f2g.databinding.LErrorBinding;
import co.syvitro.android.wind.f2g.model.WError;
import co.syvitro.support.utils.helper.LogHelper;

public class LoadingView extends RelativeLayout {
    /**
     * Inflated once in init and kept for the view's lifetime; every method reaches child views
     * through it.
     */
    public LErrorBinding binding;
    /**
     * Called without a null check by the retry click handler and by hide, so it must be set before
     * either runs.
     */
    public LoadingListener loadingListener;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Shared by all four constructors. It inflates the error layout attached to this view and
     * starts hidden with loading off. It makes both the root and this view clickable so touches
     * stop here.
     */
    public final void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = LErrorBinding.inflate(inflater, this, true);
        binding.getRoot().setClickable(true);
        setBackgroundColor(getResources().getColor(R.color.background_item));
        setVisibility(View.GONE);
        binding.setLoading(false);
        binding.actionB.setText(getContext().getString(R.string.try_again));
        this.setClickable(true);
    }


    //Loading View Methods
    public void setupLoading() {
        LogHelper.with(LoadingView.class).e("SetupLoading: ", binding.viewFlipper.getChildCount() + "");
        // An expanded error panel must shrink first; collapseView's end listener then calls
        // startLoading, so loading is not started directly in that case.
        if (binding.viewFlipper.getChildCount() > 1 && binding.bottomL.getHeight() > 0) { // If Error Layout is expanded
            LogHelper.with(LoadingView.class).e("SetupLoading: ", "collapseView" + binding.bottomL.getHeight());
            collapseView(binding.bottomL);
        } else {
            LogHelper.with(LoadingView.class).e("SetupLoading: ", "startLoading");
            // Otherwise loading starts 100 ms later, posted to the current thread's looper.
            new Handler().postDelayed(this::startLoading, 100);
        }
    }

    public final void startLoading() {
        setVisibility(VISIBLE);
        // Only a negative offset is reset to 0; a positive translation is kept as it is.
        if (getTranslationY() < 0) // If Prev Animation moved item to -ve position so make it 0
            setTranslationY(0);
        // The error animation image stays hidden while loading; expandView shows it again once the
        // panel is fully open.
        binding.animIV.setVisibility(View.GONE);
        int[] assets = {R.drawable.ic_loading_minutes, R.drawable.ic_loading_sms, R.drawable.ic_loading_mb};
        //Removes Duplicate Images
        binding.viewFlipper.removeAllViews();
        // Leaves exactly three children, so the next setFlipperImage call from setupError appends
        // the error image as the fourth.
        for (int i = 0; i < 3; i++) {
            setFlipperImage(assets[i]);
        }
        binding.viewFlipper.setInAnimation(getContext(), R.anim.f_slide_up_in);
        binding.viewFlipper.setOutAnimation(getContext(), R.anim.f_slide_up_out);
        // With 750 ms per flip, one pass over the three loading images takes about 2.25 s.
        binding.viewFlipper.setFlipInterval(750);
        binding.viewFlipper.startFlipping();
    }

    /**
     * Waits 350 ms, then shows the error. If the flipper is still running, the error image becomes
     * its last child. The panel then expands only when an in-animation ends on that child, so the
     * current loading pass finishes first.
     */
    public void setupError(WError error) {
        new Handler().postDelayed(() -> {
            if (isLoading()) {
                setErrorData(error);
                setFlipperImage(error.getImageResId());
                // An Animation holds a single listener, so this replaces any listener set earlier
                // on the same in-animation, such as the one from hide.
                binding.viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        // Example: three loading images plus the error image give a child count of
                        // 4, so expansion happens when the displayed index is 3.
                        if (binding.viewFlipper.getDisplayedChild() == binding.viewFlipper.getChildCount() - 1) { // if it last View Expand the view
                            binding.viewFlipper.stopFlipping();
                            expandView(binding.bottomL);
                        }
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
            } else { // if not flipping, set error data and expand right away
                setErrorData(error);
                setFlipperImage(error.getImageResId());
                expandView(binding.bottomL);
            }
        }, 350);
    }

    /**
     * Starts the error icon looping and wires the retry click. It then sets the button text, input
     * area visibility, title and message from the error.
     */
    public final void setErrorData(WError error) {
        // The drawable may be the compat or the platform animated vector; both branches do the
        // same work through their own callback types.
        if (binding.animIV.getDrawable() instanceof AnimatedVectorDrawableCompat) {
            AnimatedVectorDrawableCompat animatable = (AnimatedVectorDrawableCompat) binding.animIV.getDrawable();
            // Clearing first stops repeated calls from stacking restart callbacks on the same
            // drawable.
            animatable.clearAnimationCallbacks();
            animatable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                public void onAnimationEnd(Drawable drawable) {
                    // Restarting 250 ms after each end makes the icon loop forever with a short
                    // pause between runs.
                    new Handler().postDelayed(() -> {
                        animatable.invalidateSelf();
                        animatable.start();
                    }, 250);
                }
            });
            animatable.start();
            // A click ends the loop by clearing callbacks and stopping the drawable, then asks the
            // listener to retry with this same error object.
            binding.setOnClickListener(view -> {
                animatable.clearAnimationCallbacks();
                animatable.stop();
                loadingListener.onRetryClick(error);
            });
        } else {
            // Any drawable other than the compat type is cast to the platform
            // AnimatedVectorDrawable, whose callbacks come from Animatable2.
            AnimatedVectorDrawable animatable = (AnimatedVectorDrawable) binding.animIV.getDrawable();
            animatable.clearAnimationCallbacks();
            animatable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                public void onAnimationStart(Drawable drawable) {
                    super.onAnimationStart(drawable);
                }

                public void onAnimationEnd(Drawable drawable) {
                    new Handler().postDelayed(() -> {
                        animatable.invalidateSelf();
                        animatable.start();
                    }, 250);
                }
            });
            animatable.start();
            binding.setOnClickListener(view -> {
                animatable.clearAnimationCallbacks();
                animatable.stop();
                loadingListener.onRetryClick(error);
            });
        }

        // Only no-data errors pick the button text by type; other errors keep the current button
        // text and always show the input area.
        if (error.isNoData()) {
            // Types 6 and 14 share one label. Unlisted types hide the input area with INVISIBLE,
            // so it still takes up layout space.
            switch (error.getNoDataType()) {
                case 6:
                case 14:
                    binding.actionB.setText(binding.actionB.getContext().getString(R.string.browse_bundles));
                    binding.inputL.setVisibility(VISIBLE);
                    break;
                case 11:
                    binding.actionB.setText(binding.actionB.getContext().getString(R.string.top_up));
                    binding.inputL.setVisibility(VISIBLE);
                    break;
                case 12:
                    binding.actionB.setText(getContext().getString(R.string.app_update_available));
                    binding.inputL.setVisibility(VISIBLE);
                    break;
                default:
                    binding.inputL.setVisibility(INVISIBLE);
            }
        } else {
            binding.inputL.setVisibility(VISIBLE);
        }
        binding.titleTV.setText(error.getTitle());
        binding.messageTV.setText(error.getMessage(getContext()));
    }

    // Expand the view from 0 to its measured height
    public final void expandView(final View v) {
        v.setVisibility(VISIBLE);
        // Measuring against the overlay width, with unspecified height, gives the panel's natural
        // height as the target even while it is collapsed.
        v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int targetHeight = v.getMeasuredHeight();

        // Starting from zero height means the first frame does not show the panel at full size.
        v.getLayoutParams().height = 0;

        Animation anim = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                // Example: a 300 px target at interpolated time 0.5 gives 150 px; requestLayout on
                // each frame makes the parent lay out the new height.
                v.getLayoutParams().height = (int) ((float) targetHeight * interpolatedTime);
                v.requestLayout();
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(400);
        v.startAnimation(anim);
        // Attached after startAnimation, but still in time, because the animation only begins on
        // the next draw.
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Reveals the error animation image only once the panel has reached full height.
                if (binding.animIV.getVisibility() != View.VISIBLE)
                    binding.animIV.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //Collapse the View to 0 Height
    public final void collapseView(final View v) {
        v.setVisibility(VISIBLE);
        v.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Pins the height to the measured size so the animation starts fully open, whatever wrap
        // or match value the params held.
        v.getLayoutParams().height = v.getMeasuredHeight();
        Animation anim = new Animation() {
            protected void applyTransformation(float interpolatedTime, Transformation transformation) {
                ViewGroup.LayoutParams lp = v.getLayoutParams();
                // Example: a 300 px target at time 0.25 gives 300 - 75 = 225 px, ending at 0; the
                // view stays VISIBLE at zero height.
                lp.height = targetHeight - (int) ((float) targetHeight * interpolatedTime);
                v.requestLayout();
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        anim.setDuration(400);
        v.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Hides the error image and starts a fresh loading cycle; this is how setupLoading
                // continues after a collapse.
                binding.animIV.setVisibility(View.GONE);
                startLoading();
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    //If Flipper child is 4 just change the image else add a new child to it of ImageView
    private void setFlipperImage(int res) {
        // A fourth child is the error slot, so a repeated error reuses it instead of adding more.
        // Any other count appends a new image.
        if (binding.viewFlipper.getChildCount() == 4) {
            ((ImageView) binding.viewFlipper.getChildAt(3)).setImageResource(res);
        } else {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view.setImageResource(res);
            binding.viewFlipper.addView(view);
        }
    }

    /**
     * True from startLoading until an end listener in setupError or hide stops the flipper.
     */
    public boolean isLoading() {
        return binding.viewFlipper.isFlipping();
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    // Hide the Loading Screen after current page animation completes
    public void hide(WModel data) {
        if (isLoading()) {
            // Waits for an in-animation that ends on the last child, then stops flipping and hides
            // without removal. This replaces a listener set by setupError.
            binding.viewFlipper.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    if (binding.viewFlipper.getDisplayedChild() == binding.viewFlipper.getChildCount() - 1) {
                        binding.viewFlipper.stopFlipping();
                        hide(data, false);
                    }
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        } else {
            // Not flipping means there is nothing to wait for, so the listener is told to remove
            // the view outright.
            hide(data, true);
        }
    }

    public final void hide(WModel data, boolean removeView) {
        // The listener is notified first in both cases. The view hides itself only when removeView
        // is false, and a new LayoutTransition on the parent animates that change.
        loadingListener.onHide(data, removeView);
        if (!removeView) {
            ((ViewGroup) getParent()).setLayoutTransition(new LayoutTransition());
            setVisibility(View.GONE);
        }
    }

    public void setButtonText(String text) {
        binding.actionB.setText(text);
    }

    /**
     * Lets the hosting screen react to a retry request, which carries the shown error, and to a
     * hide notice, which carries the loaded data and whether the view should be removed.
     */
    public interface LoadingListener {
        void onRetryClick(WError error);

        void onHide(WModel data, boolean removeView);
    }
}
