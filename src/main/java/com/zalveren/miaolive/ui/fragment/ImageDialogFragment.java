/*
 * Shows one image, passed as a string in the arguments, in a dialog that closes when tapped.
 * newInstance stores the string under the key image, onCreateDialog builds the styled dialog
 * window, and onViewCreated hands the string to the PhotoView and sets the dismiss-on-tap
 * listener.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.tg.base.view.PhotoView;

import org.jetbrains.annotations.NotNull;

public class ImageDialogFragment extends BaseDialogFragment {

    public static ImageDialogFragment newInstance(String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("image", imageUrl);
        ImageDialogFragment fragment = new ImageDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), R.style.ImageDialog);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // On Android 9 and later the window may draw into the display cutout along the short
            // edges; earlier versions keep the default layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_image_head, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PhotoView mImageView = view.findViewById(R.id.big_user_head);

        Bundle bundle = getArguments();

        // Without arguments the image stays unset, but a tap still dismisses the dialog.
        if (bundle != null) {
            mImageView.setImage(bundle.getString("image"));
        }

        // The listener sits on the root view, so a tap on any part of it closes the dialog.
        view.setOnClickListener(v -> dismiss());
    }

}
