/*
 * Turns two message codes into DeliveryCallback calls using values read from the CameraEngine
 * given to setRenderer. Code 104 reports the render timestamp as progress, and code 108 passes the
 * current time, cut to an int, to onDeliveryError.
 */
package c.w.stream;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.effects.camera.render.engine.CameraEngine;

class PreviewHandler extends Handler
{
    private CameraEngine renderer;
    private DeliveryCallback listener;

    public void setListener(DeliveryCallback listener)
    {
        this.listener = listener;
    }

    public void setRenderer(CameraEngine renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void handleMessage(@NonNull Message msg)
    {
        switch (msg.what)
        {
            case 104:
                // setRenderer must be called before either message arrives; the listener may be
                // null.
                long time = renderer.getRenderTimestamp();
                if (listener != null)
                {
                    listener.onProgress(time);
                }
                break;

            case 108:
                float duration = renderer.getCurrentTime();
                if (listener != null)
                {
                    listener.onDeliveryError((int) duration);
                }
                break;
        }
    }
}
