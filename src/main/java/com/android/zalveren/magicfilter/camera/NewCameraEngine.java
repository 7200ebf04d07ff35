/*
 * Wraps a single Camera1 device for a preview drawn into a SurfaceTexture supplied by the caller;
 * the SurfaceView callbacks and onPreviewFrame are empty. The expected order is openCamera, which
 * opens the device, registers this object as the preview callback and configures focus, fps and
 * picture size; then startPreview(texture); then stopPreview or releaseCamera. getPreviewSize,
 * setParameters, setRotation, stopPreview, takePicture and startPreview(SurfaceTexture) use camera
 * without a null check, so they need an open camera.
 */
package com.android.zalveren.magicfilter.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * 基于Camera1的相机的封装
 */

public class NewCameraEngine extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public SurfaceHolder gHolder;
    private Camera camera = null;
    /**
     * Index passed to both Camera.open and Camera.getCameraInfo; nothing in the class changes it.
     */
    private int cameraId = 1;
    SurfaceTexture mSurfaceTexture;

    public NewCameraEngine(Context context) {
        super(context);
    }

    private void configureParameters() {
        //配置camera的属性
        Camera.Parameters parameters = camera.getParameters();

        //设置自动对焦
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        //设置预览图片大小
        getLargePreviewSize();
        parameters.setPreviewSize(640, 480);

        //设置每秒的FPS
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            // The range is applied only if the device offers exactly 8000 to 10000, which are
            // frames per second times 1000, i.e. 8 to 10 fps. Otherwise the default range stays.
            if (range[0] == 8000 && range[1] == 10000) {
                parameters.setPreviewFpsRange(8000, 10000);
                break;
            }
        }

        //对图片大小进行配置
        Camera.Size largePictureSize = getLargePictureSize();
        parameters.setPictureSize(largePictureSize.width, largePictureSize.height);
        //应用属性配置
        camera.setParameters(parameters);
    }

    private Camera.Size getLargePictureSize() {
        if (camera != null) {
            List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPictureSizes();
            Camera.Size size = pictureSizes.get(0);
            for (int i = 1; i < pictureSizes.size(); i++) {
                float scale = 1f * pictureSizes.get(i).height / pictureSizes.get(i).width;
                // Keeps the widest size whose height/width lies strictly between 0.5 and 0.6. For
                // example, 1920x1080 gives 0.5625 and qualifies, while 1600x1200 gives 0.75 and is
                // skipped. The first entry is the starting candidate without any ratio check, so
                // it is returned when nothing wider qualifies.
                if (size.width < pictureSizes.get(i).width && scale < 0.6f && scale > 0.5f) {
                    size = pictureSizes.get(i);
                }
            }
            return size;
        }
        return null;
    }

    private Camera.Size getLargePreviewSize() {
        if (camera != null) {
            List<Camera.Size> pictureSizes = camera.getParameters().getSupportedPreviewSizes();
            Camera.Size size = pictureSizes.get(0);
            for (int i = 1; i < pictureSizes.size(); i++) {
                if (size.width < pictureSizes.get(i).width) {
                    size = pictureSizes.get(i);
                }
            }
            return size;
        }
        return null;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Reads static device info for cameraId, so this method, getOrientation and isFlipHorizontal
     * also work while the camera is closed.
     */
    public Camera.CameraInfo getCameraInfo(){
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return  info;
    }

    public int getOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return  info.orientation;
    }

    public Camera.Parameters getParameters(){
        if (camera != null) {
            return  camera.getParameters();
        }
        return null;
    }

    public Camera.Size getPreviewSize() {
        return  camera.getParameters().getPreviewSize();
    }

    public boolean isFlipHorizontal() {
        return getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Returns true only when this call opened the camera; if one is already open it does nothing
     * and returns false. A RuntimeException from opening, registering the callback or configuring
     * releases the handle and leaves camera null, so the call can be retried.
     */
    public boolean openCamera() {
        //打开相机(前置摄像机)
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
                camera.setPreviewCallback(this);
                //配置Camera属性
                configureParameters();
                return true;
            } catch (RuntimeException e) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {

    }

    public void releaseCamera() {
        //释放相机
        if (camera != null) {
            //关闭回调
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Has no effect unless releaseCamera ran first, and it does not start the preview.
     */
    public void resumeCamera() {
        //恢复相机
        openCamera();
    }

    public void setParameters(Camera.Parameters parameters){
        camera.setParameters(parameters);
    }

    public void setRotation(int rotation) {
        //设置旋转
        Camera.Parameters params = camera.getParameters();
        params.setRotation(rotation);
        camera.setParameters(params);
    }

    /**
     * If setPreviewTexture throws IOException, startPreview is skipped and the error is only
     * printed.
     */
    public void startPreview(SurfaceTexture texture) {
        //开始预览
        mSurfaceTexture = texture;
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopPreview() {
        //关闭预览
        camera.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawPictureCallback, Camera.PictureCallback jpegPictureCallback) {
        camera.takePicture(shutterCallback, rawPictureCallback, jpegPictureCallback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Restarts preview on the texture set earlier, and does nothing while the camera is closed.
     */
    public void startPreview(){
        if(camera != null){
            camera.startPreview();
        }
    }
}
