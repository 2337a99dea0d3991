// Stand-in for BlurDialogFragment's fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment
// (fr.tvbarthel.blurdialogfragment:lib is not served). A DialogFragment that, while it shows,
// covers the activity behind it with a blurred copy of it: the activity's window drawn at one
// eighth of its size and stretched back with filtering. The copy goes when the dialog does.
package fr.tvbarthel.lib.blurdialogfragment;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class SupportBlurDialogFragment extends DialogFragment {

    private static final int DOWN_SCALE = 8;

    private ImageView blurView;

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (blurView != null || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap small = Bitmap.createBitmap(Math.max(1, decor.getWidth() / DOWN_SCALE), Math.max(1, decor.getHeight() / DOWN_SCALE), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / DOWN_SCALE, 1f / DOWN_SCALE);
        decor.draw(canvas);
        blurView = new ImageView(activity);
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(small);
        decor.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlur() {
        if (blurView != null && blurView.getParent() != null) ((ViewGroup) blurView.getParent()).removeView(blurView);
        blurView = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        removeBlur();
    }

    @Override
    public void onDestroyView() {
        removeBlur();
        super.onDestroyView();
    }
}
