// Stand-in for PreLollipopTransition's com.albinmathew.transitions.fragment.FragmentTransitionLauncher
// (com.albinmathew:PreLollipopTransition is not served). prepare() writes the source image to a
// cache file and puts the source view's on-screen box and that file's path into the target
// fragment's arguments (created if missing), under "<APPLICATION_ID>.left|.top|.width|.height|
// .imageFilePath", APPLICATION_ID read through BuildConfigUtils; FragmentTransition reads them.
package com.albinmathew.transitions.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albinmathew.transitions.BuildConfigUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FragmentTransitionLauncher {

    private final Context context;
    private Bitmap bitmap;
    private View fromView;

    private FragmentTransitionLauncher(Context context) {
        this.context = context;
    }

    public static FragmentTransitionLauncher with(Context context) {
        return new FragmentTransitionLauncher(context);
    }

    static String keyPrefix(Context context) {
        return BuildConfigUtils.getBuildConfigValue(context, "APPLICATION_ID") + ".";
    }

    public FragmentTransitionLauncher image(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public FragmentTransitionLauncher from(View view) {
        this.fromView = view;
        return this;
    }

    public void prepare(Fragment toFragment) {
        Bundle args = toFragment.getArguments();
        if (args == null) {
            args = new Bundle();
            toFragment.setArguments(args);
        }
        String prefix = keyPrefix(context);
        int[] location = new int[2];
        fromView.getLocationOnScreen(location);
        args.putInt(prefix + "left", location[0]);
        args.putInt(prefix + "top", location[1]);
        args.putInt(prefix + "width", fromView.getWidth());
        args.putInt(prefix + "height", fromView.getHeight());
        if (bitmap != null) {
            File file = new File(context.getCacheDir(), "transition_image.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                args.putString(prefix + "imageFilePath", file.getAbsolutePath());
            } catch (IOException ignored) {
            }
        }
    }
}
