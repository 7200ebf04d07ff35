/*
 * Plays a mount's SVGA animation in a dialog. The animation URL arrives as the svga_mountid
 * argument and is parsed into a URL. The shared SVGAParser downloads and decodes it, and the
 * result starts on the mounts view when decoding completes. The view is sized to a square of
 * screen width before loading, and a close button dismisses the dialog.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.MountsDfBinding;
import com.zalveren.miaolive.util.DeviceUtils;

import java.net.URL;

public class MountsDF extends BaseDialogFragment {

    private MountsDfBinding binding;
    private String mountId;

    /**
     * svga_mountid is stored in the arguments bundle and read back in onCreate, so it survives
     * fragment re-creation.
     */
    public static MountsDF newInstance(int mountsId, String svga_mountid, int vipUsedMonths) {
        MountsDF df = new MountsDF();
        Bundle bundle = new Bundle();
        bundle.putString("svga_mountid", svga_mountid);
        df.setArguments(bundle);
        return df;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mountId = bundle.getString("svga_mountid");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mounts_df, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadSvgaMount();
        setupCloseButton();
    }

    private void setupCloseButton() {
        // 关闭按钮点击事件
        binding.closeButton.setOnClickListener(v -> dismiss());
    }

    private void loadSvgaMount() {

        // Width and height both become the screen width (for example 1080 × 1080 px), so the
        // animation area is square. The params object is changed in place before decoding starts.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.mountsView.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth(AppHolder.getInstance());
        layoutParams.height = DeviceUtils.getScreenWidth(AppHolder.getInstance());
        SVGAParser parser = SVGAParser.Companion.shareParser();
        URL url = null;
        try {
            // A null or malformed mountId throws here, and the dialog closes instead of showing an
            // empty view.
            url = new URL(mountId);
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
            return;
        }
        parser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Runs when decoding finishes. Clearing first removes any running view animation
                // before the new video item starts.
                binding.mountsView.clearAnimation();
                binding.mountsView.setVideoItem(videoItem);
                binding.mountsView.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);

    }
}
