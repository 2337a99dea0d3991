/*
 * offset is the one position state: drag, the animator and onLayout write it, and applyOffset
 * copies it as translationY to the header and, in NORMAL style, to the target, so layout positions
 * never move. Touch follows the ViewGroup intercept-then-touch order: onInterceptTouchEvent claims
 * the gesture once it passes the slop downward, then onTouchEvent drives drag while the finger
 * moves and release when it lifts. The header's measured height is both the trigger distance and
 * the resting offset while refreshing.
 */
package co.syvitro.android.wind.f2g.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import co.syvitro.android.wind.f2g.view.RefreshView;

/**
 * Pull-to-refresh container for one content view (its child, the target). Dragging the target
 * down while it cannot scroll up pulls a RefreshView header in from the top; releasing it once
 * the drag distance reaches the header's height starts a refresh and calls the refresh listener.
 * The header stays shown while refreshing and slides back when refreshing is set to false, after
 * which it is reset. With RefreshStyle.FLOAT the header slides over the target; with NORMAL the
 * target moves down with it.
 */
public class RecyclerRefreshLayout extends ViewGroup {

    public static final long ANIMATION_DURATION = 300;

    public enum RefreshStyle {
        NORMAL,
        FLOAT
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Told when the header showing the loading status is tapped.
     */
    public interface StatusClickListener {
        void onStatusClicked();
    }

    private final RefreshView refreshView;
    private final int touchSlop;
    /**
     * Finger travel is passed through this together with the refresh distance, so offset need not
     * equal the distance moved.
     */
    private final IDragDistanceConverter dragDistanceConverter = new MaterialDragDistanceConverter();
    /**
     * Cached on first lookup by getTarget and kept even if children change later.
     */
    private View target;
    private RefreshStyle refreshStyle = RefreshStyle.NORMAL;
    private OnRefreshListener onRefreshListener;
    private ValueAnimator animator;
    private boolean refreshing;
    private boolean beingDragged;
    /**
     * True while the current drag offset is at or past the refresh distance. It lets drag notify
     * the header only when the threshold is crossed, not on every move.
     */
    private boolean releaseToRefresh;
    /**
     * Y of the down event in this layout's coordinates; drag distance is measured from it.
     */
    private float initialDownY;
    /**
     * Current header translation in pixels: 0 means hidden, getRefreshDistance() means fully
     * shown.
     */
    private float offset;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshView = new RefreshView(context);
        // Added at index 0 during construction, so children inflated from XML follow it; getTarget
        // skips it by identity anyway.
        addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The header is drawn last, over the target.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setRefreshStyle(RefreshStyle refreshStyle) {
        this.refreshStyle = refreshStyle;
        // Applied at once so the target's translation matches the new style.
        applyOffset();
    }

    public void setLoadingCallback(RefreshView.LoadingCallback loadingCallback) {
        refreshView.setLoadingCallback(loadingCallback);
    }

    public void setLoadingStatus(int status, String message) {
        refreshView.setLoadingStatus(status, message);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setClickListener(StatusClickListener statusClickListener) {
        // A null listener removes the header's click handler.
        refreshView.setOnClickListener(statusClickListener == null ? null : v -> statusClickListener.onStatusClicked());
    }

    /**
     * Shows the header in its refreshing state, or slides it back and resets it. The refresh
     * listener is not called.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls are ignored, so a second false does not restart the slide back.
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            refreshView.refreshing();
            // Before the first measure the header has no height; onLayout then shows it.
            if (getRefreshDistance() > 0) {
                animateOffsetTo(getRefreshDistance(), false);
            }
        } else {
            // Only this programmatic end of a refresh resets the header when the slide ends. After
            // a short drag, release slides back without a reset.
            animateOffsetTo(0, true);
        }
    }

    /**
     * The drag distance that triggers a refresh, and where the header rests while refreshing.
     */
    private float getRefreshDistance() {
        // Valid only after onMeasure has measured the header; 0 before that.
        return refreshView.getMeasuredHeight();
    }

    private View getTarget() {
        // The first child that is not the header becomes the target.
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) {
                    target = getChildAt(i);
                    break;
                }
            }
        }
        return target;
    }

    private boolean canStartDrag() {
        View t = getTarget();
        // A pull during a refresh does nothing. canScrollVertically(-1) being false means the
        // target is at its top.
        return isEnabled() && !refreshing && t != null && !t.canScrollVertically(-1);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // With the header at index 0 and three children, drawing positions 0 and 1 draw indices 1
        // and 2, and position 2 draws the header.
        int headerIndex = indexOfChild(refreshView);
        if (drawingPosition == childCount - 1) {
            return headerIndex;
        }
        return drawingPosition < headerIndex ? drawingPosition : drawingPosition + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View t = getTarget();
        int width = 0;
        int height = 0;
        if (t != null) {
            // The layout takes the target's size plus padding. The header adds nothing, since it
            // sits above the top edge.
            measureChild(t, widthMeasureSpec, heightMeasureSpec);
            width = t.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = t.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Measured after setMeasuredDimension so it gets the final inner width. Its height is free
        // and becomes the refresh distance.
        refreshView.measure(
                MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View target = getTarget();
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        // The header waits just above the top edge, hidden by the clip, until pulled in.
        refreshView.layout(left, top - refreshView.getMeasuredHeight(),
                left + refreshView.getMeasuredWidth(), top);
        // While a refresh is on but no drag or animation owns offset, offset is pinned to the
        // resting position. This is how a setRefreshing(true) made before the first measure
        // becomes visible.
        if (refreshing && !beingDragged && (animator == null || !animator.isRunning())) {
            offset = getRefreshDistance();
        }
        // Applied here because offset may have just been set, and a target found for the first
        // time has no translation yet.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When no drag may start, every event passes to the children.
        if (!canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only downward travel counts; upward moves never start a pull.
                if (ev.getY() - initialDownY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent, which measures from the
        // initialDownY recorded here.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A drag already under way continues even if canStartDrag would now refuse.
        if (!beingDragged && !canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialDownY = ev.getY();
                beingDragged = false;
                // Claiming a down event that no child took keeps the following moves coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float distance = ev.getY() - initialDownY;
                if (!beingDragged && distance > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    // Negative distance is clamped, so moving back above the start point just
                    // hides the header.
                    drag(Math.max(0, distance));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    // A CANCEL never starts a refresh, even past the threshold.
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return false;
    }

    private void drag(float scrollDistance) {
        // Grabbing the header mid-slide stops the slide and resets the header's state before the
        // new pull.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            refreshView.reset();
        }
        float refreshDistance = getRefreshDistance();
        offset = dragDistanceConverter.convert(scrollDistance, refreshDistance);
        applyOffset();
        // With a refresh distance of 200 and an offset of 150, progress is 0.75. A zero distance
        // gives 0 instead of dividing by zero.
        refreshView.pullProgress(refreshDistance > 0 ? offset / refreshDistance : 0, refreshDistance);
        boolean reached = offset >= refreshDistance;
        if (reached && !releaseToRefresh) {
            refreshView.releaseToRefresh();
        } else if (!reached && releaseToRefresh) {
            refreshView.pullToRefresh();
        }
        // With a header height of 200, offsets 150 then 210 switch the header to
        // release-to-refresh once, and dropping back to 190 switches it to pull-to-refresh.
        releaseToRefresh = reached;
    }

    private void release(boolean up) {
        // Read before clearing, so the next gesture starts below the threshold.
        boolean reached = releaseToRefresh;
        releaseToRefresh = false;
        if (up && reached) {
            // The refresh listener is called only here, on the user's release. The caller ends the
            // refresh with setRefreshing(false).
            refreshing = true;
            refreshView.refreshing();
            animateOffsetTo(getRefreshDistance(), false);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            // Below the threshold, or on cancel, the header slides back without a reset.
            animateOffsetTo(0, false);
        }
    }

    private void animateOffsetTo(float to, boolean resetAtEnd) {
        if (animator != null) {
            // Cancelling first means only one animator writes offset at a time. A cancelled slide
            // back skips its reset.
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted motion continues from where it
        // stopped.
        animator = ValueAnimator.ofFloat(offset, to).setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            applyOffset();
        });
        if (resetAtEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                // onAnimationEnd also runs after a cancel, so this flag tells the two cases apart.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A new refresh that cut the slide back short leaves the header as it is.
                    if (!cancelled) {
                        refreshView.reset();
                    }
                }
            });
        }
        animator.start();
    }

    private void applyOffset() {
        // The header moves down by offset from its place above the top edge, so an offset equal to
        // its height shows it fully.
        refreshView.setTranslationY(offset);
        View t = getTarget();
        if (t != null) {
            // In FLOAT style the target stays put and the header, drawn last, covers it.
            t.setTranslationY(refreshStyle == RefreshStyle.NORMAL ? offset : 0);
        }
    }
}
