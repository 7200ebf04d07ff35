package com.zalveren.miaolive.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.hudong.qianmeng.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tg.base.view.CircleImageView;
import com.zalveren.miaolive.callback.SvgaCallbackAdapter;
import com.zalveren.miaolive.manager.MountManager;
import com.zalveren.miaolive.model.PropsInfo;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.util.DeviceUtils;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ShowMountsEnterView extends RelativeLayout {

    private Context context;

    private SVGAImageView mountsView;

    private TextView nameView;

    private CircleImageView headView;

    private List<RoomUser> queue = new ArrayList<>();

    private SVGAParser svgaParser;

    private int mountType;

    public ShowMountsEnterView(Context context) {
        this(context, null);
    }

    public ShowMountsEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowMountsEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private boolean tryEnqueue(RoomUser user, int type) {
        if (MountManager.getInstance().canMount(user, type) && !queue.contains(user)) {
            queue.add(user);
            return true;
        }
        return false;
    }

    private void playNext() {
        if (queue.size() > 0) {
            clearAnimation();
            playEnterAnim(queue.get(0));
        }
    }

    private void removeFirst() {
        if (queue.size() > 0) {
            queue.remove(0);
        }
    }

    private void playEnterAnim(RoomUser user) {
        headView.setImage(user.getPhoto());
        nameView.setText(user.getNickname() + context.getString(R.string.enter_room4));

        PropsInfo info = MountManager.getInstance().findPropByMountId(user.getCarsid());
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DeviceUtils.getScreenHeight(getContext());
        setLayoutParams(params);

        URL url;

        try {
            url = new URL(info.getEnterCartoon());
        } catch (Exception e) {
            e.printStackTrace();
            removeFirst();
            playNext();
            return;
        }


        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint paint = new TextPaint();
                paint.setColor(ContextCompat.getColor(context, zalveren.com.zm.R.color.white));
                paint.setAntiAlias(true);
                paint.setTextSize(DeviceUtils.sp2px(12.0F));
                paint.setTextAlign(Paint.Align.CENTER);
                dynamicEntity.setDynamicText(String.valueOf(user.getIdx()), paint, "font");
                SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);

                setVisibility(VISIBLE);
                mountsView.setImageDrawable(drawable);
                mountsView.clearAnimation();
                mountsView.setLoops(1);
                mountsView.startAnimation();
                MountManager.getInstance().recordMount(user, mountType);

            }

            @Override
            public void onError() {
                removeFirst();
                playNext();
            }
        }, null);
    }

    public void destroy() {
        stopAnim(0,true);
    }

    public void initView() {
        mountsView = findViewById(R.id.iv_mounts);
        nameView = findViewById(R.id.tv_name);
        headView = findViewById(R.id.iv_head);
        svgaParser = SVGAParser.Companion.shareParser();
        setVisibility(GONE);

        mountsView.setCallback(new SvgaCallbackAdapter() {
            @Override
            public void onFinished() {
                stopAnim(0,false);
                playNext();
            }
        });
    }

    public void show(RoomUser user, int type) {
        if(user == null || user.getCarsid() == 0){
            return;
        }
        if(mountType != type){
            if(mountType != 0 && user.getCarsid() == 0){
                queue.clear();
                return;
            }
        }
        if(mountType == 0){
            mountType = type;
        }
        boolean result = tryEnqueue(user, type);
        // only start playing when the new user is the only one waiting
        if (queue.size() == 1 && result) {
            playNext();
        }
    }

    public void stopAnim(int type,boolean isReset) {
        mountType = type;
        if(isReset){
            queue.clear();
        }
        mountsView.stopAnimation();
        mountsView.clearAnimation();
        setVisibility(GONE);
        removeFirst();
    }
}
