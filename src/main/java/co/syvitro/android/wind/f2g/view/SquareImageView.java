/*
 * An image view that measures itself as a square. It first measures with one spec on both axes. If
 * neither axis is EXACTLY, it instead fits the background's intrinsic size, treated as dp, inside
 * the max width and height while keeping the aspect ratio. The smaller resulting side is then used
 * for both dimensions.
 */
package co.syvitro.android.wind.f2g.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import co.syvitro.android.wind.f2g.util.helper.UIHelper;

public class SquareImageView extends AppCompatImageView {
    /**
     * Copies of the values passed to setMaxWidth and setMaxHeight for onMeasure; both stay 0 if
     * never set.
     */
    public int mMaxWidth;
    public int mMaxHeight;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        super.setMaxWidth(maxWidth);
        mMaxWidth = maxWidth;
    }

    @Override
    public void setMaxHeight(int maxHeight) {
        super.setMaxHeight(maxHeight);
        mMaxHeight = maxHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One spec serves both axes, picked by comparing the sizes of the two specs.
        int squareSpec = MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec)
                ? heightMeasureSpec : widthMeasureSpec;
        super.onMeasure(squareSpec, squareSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // If either axis is EXACTLY, the square result from super.onMeasure stands.
        if (widthMode != MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            int widthSize;
            int heightSize;
            if (widthMode == MeasureSpec.AT_MOST) {
                widthSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), mMaxWidth);
            } else {
                // An UNSPECIFIED width uses the max width alone as its limit, and the same holds
                // for height below.
                widthSize = mMaxWidth;
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(MeasureSpec.getSize(heightMeasureSpec), mMaxHeight);
            } else {
                heightSize = mMaxHeight;
            }
            // The background must be non-null here; its intrinsic size is converted from dp to px.
            int width = UIHelper.dp2px(getResources(), getBackground().getIntrinsicWidth());
            int height = UIHelper.dp2px(getResources(), getBackground().getIntrinsicHeight());
            // Example: a 200x100 px background gives ratio 2. With widthSize 150 and heightSize
            // 300, width becomes 150 and height 75. The final square is 75x75.
            float whRatio = (float) width / (float) height;
            width = Math.max(width, getSuggestedMinimumWidth());
            width = Math.min(width, widthSize);
            height = (int) (width / whRatio);
            height = Math.max(height, getSuggestedMinimumHeight());
            height = Math.min(height, heightSize);
            width = (int) (height * whRatio);
            // Rescaling width from the clamped height can push it past widthSize again, so width
            // is clamped once more.
            if (width > widthSize) {
                width = widthSize;
                height = (int) (width / whRatio);
            }
            // The smaller side is used, so the square fits within both fitted dimensions.
            if (width > height) {
                setMeasuredDimension(height, height);
            } else {
                setMeasuredDimension(width, width);
            }
        }
    }
}
