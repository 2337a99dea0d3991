// Stand-in for bottomsheet-imagepicker's com.kroegerama.imgpicker.BottomSheetImagePicker
// (com.kroegerama:bottomsheet-imagepicker is not served). A bottom sheet titled with the given
// string that offers the camera and/or the gallery (as buttons, or as square tiles of the
// column size; ButtonType.None hides one). The camera writes to a file in the cache folder
// shared through the FileProvider authority given to the Builder; the gallery is the system
// picker for images. The picked image's Uri goes to onImagesSelected of the parent fragment,
// or else the activity, whichever implements OnImagesSelectedListener, with the request tag;
// then the sheet closes. The original's grid of recent gallery images is not offered.
package com.kroegerama.imgpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The sheet hands over one picked image and its Builder has no multi-select, so the listener
 * always gets a one-element list, unlike the library, which can return several Uris when
 * multiSelect is set.
 */
public class BottomSheetImagePicker extends BottomSheetDialogFragment {

    public interface OnImagesSelectedListener {
        void onImagesSelected(List<Uri> uris, String tag);
    }

    private static final int REQUEST_CAMERA = 0x1001;
    private static final int REQUEST_GALLERY = 0x1002;

    private Uri cameraUri;

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String provider) {
            args.putString("provider", provider);
        }

        public Builder cameraButton(ButtonType type) {
            args.putString("camera", type.name());
            return this;
        }

        public Builder galleryButton(ButtonType type) {
            args.putString("gallery", type.name());
            return this;
        }

        public Builder singleSelectTitle(int titleRes) {
            args.putInt("title", titleRes);
            return this;
        }

        public Builder peekHeight(int dimenRes) {
            args.putInt("peekHeight", dimenRes);
            return this;
        }

        public Builder columnSize(int dimenRes) {
            args.putInt("columnSize", dimenRes);
            return this;
        }

        public Builder requestTag(String tag) {
            args.putString("requestTag", tag);
            return this;
        }

        public void show(FragmentManager fragmentManager) {
            BottomSheetImagePicker picker = new BottomSheetImagePicker();
            picker.setArguments(args);
            picker.show(fragmentManager, "imagePicker");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable("cameraUri");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        int peekHeight = requireArguments().getInt("peekHeight");
        if (peekHeight != 0) dialog.getBehavior().setPeekHeight(getResources().getDimensionPixelSize(peekHeight));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (args.getInt("title") != 0) {
            TextView title = new TextView(requireContext());
            title.setText(args.getInt("title"));
            root.addView(title);
        }
        LinearLayout row = new LinearLayout(requireContext());
        root.addView(row);
        addChoice(row, args.getString("camera", ButtonType.Button.name()), "Camera", v -> openCamera());
        addChoice(row, args.getString("gallery", ButtonType.Button.name()), "Gallery", v -> openGallery());
        return root;
    }

    private void addChoice(LinearLayout row, String type, String label, View.OnClickListener onClick) {
        if (ButtonType.valueOf(type) == ButtonType.None) return;
        Button button = new Button(requireContext());
        button.setText(label);
        button.setOnClickListener(onClick);
        int columnSize = requireArguments().getInt("columnSize");
        if (ButtonType.valueOf(type) == ButtonType.Tile && columnSize != 0) {
            int side = getResources().getDimensionPixelSize(columnSize);
            row.addView(button, new LinearLayout.LayoutParams(side, side));
        } else {
            row.addView(button);
        }
    }

    private void openCamera() {
        File dir = new File(requireContext().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        cameraUri = FileProvider.getUriForFile(requireContext(), requireArguments().getString("provider"), file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        Uri picked = requestCode == REQUEST_CAMERA ? cameraUri
                : requestCode == REQUEST_GALLERY && data != null ? data.getData() : null;
        if (picked == null) return;
        OnImagesSelectedListener listener = getParentFragment() instanceof OnImagesSelectedListener
                ? (OnImagesSelectedListener) getParentFragment()
                : getActivity() instanceof OnImagesSelectedListener ? (OnImagesSelectedListener) getActivity() : null;
        if (listener != null) listener.onImagesSelected(Collections.singletonList(picked), requireArguments().getString("requestTag"));
        dismissAllowingStateLoss();
    }
}
