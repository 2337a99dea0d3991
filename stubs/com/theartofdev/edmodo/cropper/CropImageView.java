// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView
// (com.theartofdev.edmodo:android-image-cropper is not served). Shows the image from a Uri,
// rotated by the set degrees, with the crop window drawn over it. The crop window is the
// library's initial one: centred, 10% in from the image's edges, square when the aspect ratio is
// fixed (1:1); it is not resizable by touch, so auto-zoom (which follows a resized window) has
// nothing to do. getCroppedImageAsync cuts that window out of the rotated full-size image, scales
// it down to fit the requested size (never up), and for the OVAL shape makes everything outside
// the oval transparent; the result goes to the listener on the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * The crop output here depends only on the image, the rotation, the fixed-aspect flag and the
 * shape, since the window never moves. In the library, the user can drag and resize the window
 * before cropping.
 */
public class CropImageView extends FrameLayout {

    public enum CropShape {RECTANGLE, OVAL}

    public enum Guidelines {OFF, ON_TOUCH, ON}

    public enum ScaleType {
        FIT_CENTER(ImageView.ScaleType.FIT_CENTER), CENTER(ImageView.ScaleType.CENTER),
        CENTER_CROP(ImageView.ScaleType.CENTER_CROP), CENTER_INSIDE(ImageView.ScaleType.CENTER_INSIDE);

        final ImageView.ScaleType imageScaleType;

        ScaleType(ImageView.ScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
        }
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Exception error;

        CropResult(Bitmap bitmap, Exception error) {
            this.bitmap = bitmap;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Exception getError() {
            return error;
        }
    }

    private static final float PADDING = 0.1f;
    private static final int MAX_DECODE_SIZE = 2048;

    private final ImageView imageView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shade = new Paint();
    private Bitmap bitmap;
    private int rotatedDegrees;
    private CropShape cropShape = CropShape.RECTANGLE;
    /**
     * ON_TOUCH draws nothing here because the window is never touched, so only ON draws the thirds
     * lines. In the library, ON_TOUCH shows them while the window is being dragged.
     */
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    private boolean fixedAspectRatio;
    private boolean autoZoomEnabled = true;
    private OnCropImageCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        shade.setColor(0x77000000);
        setWillNotDraw(false);
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        this.listener = listener;
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setScaleType(ScaleType scaleType) {
        imageView.setScaleType(scaleType.imageScaleType);
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setRotatedDegrees(int degrees) {
        rotatedDegrees = ((degrees % 360) + 360) % 360;
        show();
    }

    /** Loads the image in the background; a null Uri clears the view. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            bitmap = null;
            show();
            return;
        }
        Context context = getContext();
        new Thread(() -> {
            Bitmap decoded = decode(context, uri);
            main.post(() -> {
                bitmap = decoded;
                // Each load resets the rotation to 0 and applies no EXIF orientation, unlike the
                // library, which rotates the loaded bitmap by its EXIF tag. A camera photo can
                // therefore show sideways until setRotatedDegrees is called.
                rotatedDegrees = 0;
                show();
            });
        }, "CropImageView-load").start();
    }

    private static Bitmap decode(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_DECODE_SIZE) options.inSampleSize *= 2;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private Bitmap rotated() {
        if (rotatedDegrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(rotatedDegrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private void show() {
        imageView.setImageBitmap(bitmap == null ? null : rotated());
        invalidate();
    }

    /** The crop window inside an image of the given size. */
    private RectF cropWindow(float width, float height) {
        RectF window = new RectF(width * PADDING, height * PADDING, width * (1 - PADDING), height * (1 - PADDING));
        if (fixedAspectRatio) {
            float side = Math.min(window.width(), window.height());
            window.set(window.centerX() - side / 2, window.centerY() - side / 2, window.centerX() + side / 2, window.centerY() + side / 2);
        }
        return window;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (imageView.getDrawable() == null) return;
        RectF image = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
        RectF window = cropWindow(image.width(), image.height());
        imageView.getImageMatrix().mapRect(image);
        imageView.getImageMatrix().mapRect(window);
        image.offset(imageView.getLeft(), imageView.getTop());
        window.offset(imageView.getLeft(), imageView.getTop());
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (cropShape == CropShape.OVAL) outside.addOval(window, Path.Direction.CW);
        else outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, shade);
        if (cropShape == CropShape.OVAL) canvas.drawOval(window, border);
        else canvas.drawRect(window, border);
        if (guidelines == Guidelines.ON) {
            for (int i = 1; i < 3; i++) {
                float x = window.left + window.width() * i / 3, y = window.top + window.height() * i / 3;
                canvas.drawLine(x, window.top, x, window.bottom, shade);
                canvas.drawLine(window.left, y, window.right, y, shade);
            }
        }
    }

    /** Crops in the background; the result goes to the listener. */
    public void getCroppedImageAsync(int reqWidth, int reqHeight) {
        if (bitmap == null) return;
        Bitmap source = bitmap;
        int degrees = rotatedDegrees;
        CropShape shape = cropShape;
        new Thread(() -> {
            CropResult result;
            try {
                result = new CropResult(crop(source, degrees, shape, reqWidth, reqHeight), null);
            } catch (Exception e) {
                result = new CropResult(null, e);
            }
            CropResult done = result;
            main.post(() -> {
                if (listener != null) listener.onCropImageComplete(this, done);
            });
        }, "CropImageView-crop").start();
    }

    private Bitmap crop(Bitmap source, int degrees, CropShape shape, int reqWidth, int reqHeight) {
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        Bitmap turned = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        RectF window = cropWindow(turned.getWidth(), turned.getHeight());
        Rect cut = new Rect(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
        float scale = Math.min(1f, Math.min((float) reqWidth / cut.width(), (float) reqHeight / cut.height()));
        int width = Math.max(1, Math.round(cut.width() * scale));
        int height = Math.max(1, Math.round(cut.height() * scale));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        RectF target = new RectF(0, 0, width, height);
        if (shape == CropShape.OVAL) {
            canvas.drawOval(target, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        }
        canvas.drawBitmap(turned, cut, target, paint);
        return out;
    }
}
