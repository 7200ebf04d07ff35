package com.zalveren.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.hudong.qianmeng.R;
import com.hudong.qianmeng.StartApp;
import com.zalveren.album.entity.Crop;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.miaolive.MainLooper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.ApiServer;

/**
 * The album: from the profile page the picker lists the device's photos from MediaStore, hands back the one tapped as
 * a file cut to the crop, and the page uploads it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /** The device's MediaStore with two photos of one camera bucket, newest first. */
    public static class Photos extends ContentProvider {
        /**
         * Returning true lets Robolectric treat the provider as started.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort and answers every query alike.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow the caller's projection, so the row values below are positional:
            // they fill whatever columns the picker asks for, in its order, and addRow throws if
            // the projection's length is not five.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{12, "/sdcard/DCIM/Camera/b.jpg", "2000", "7", "Camera"});
            cursor.addRow(new Object[]{11, "/sdcard/DCIM/Camera/a.jpg", "1000", "7", "Camera"});
            return cursor;
        }
        /**
         * Every uri and mode gets the same file, opened read-only, so both rows yield the same
         * picture bytes.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations are no-ops; the picker only reads.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The bytes of every photo of the device: a 400x300 picture. */
    static File photo;

    @Test
    public void anAvatarChosenInTheAlbumIsCutToTheCropUploadedAndServedAtTheUsersPhoto() throws Exception {
        // The file must exist before the provider is registered and the picker opens it.
        photo = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(photo)) {
            // A blank 400x300 bitmap is enough; the test checks only the output's size and bytes.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        ApiServer.start();
        StartApp.logIn("album-picker", "pwalbum");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA); // photo access as API 33+ grants it
        // setup() runs the page through create, start and resume, so the head view's click
        // listener is live.
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        edit.findViewById(R.id.head).performClick();
        Intent[] pick = new Intent[1];
        // The one-element array carries the intent out of the lambda. Each getNextStartedActivity
        // call consumes one intent, so any other activity started first is drained until the
        // picker's intent appears.
        MainLooper.await(() -> (pick[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && PhotoListActivity.class.getName().equals(pick[0].getComponent().getClassName()));
        // Building the picker from the page's own intent keeps whatever extras the page put on it.
        Activity picker = Robolectric.buildActivity(PhotoListActivity.class, pick[0]).setup().get();
        // The grid is taken to be the first child of the content view.
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // The rows load asynchronously; waiting for two means both cursor rows reached the
        // adapter.
        MainLooper.await(() -> grid.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls getChildAt would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Both rows open the same file, so which cell is tapped does not change the bytes checked
        // below.
        grid.getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(picker);
        // The picker sets its result and then finishes, so once it is finishing the result code
        // and intent are in place.
        MainLooper.await(picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<PhotoItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectPhotoList");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded; no pixels are allocated.
        size.inJustDecodeBounds = true;
        try (FileInputStream in = new FileInputStream(picked.get(0).getPath())) {
            BitmapFactory.decodeStream(in, null, size);
        }
        // The 400x300 source comes back 720x720, so the output size follows the crop, not the
        // source.
        assertEquals(720, size.outWidth);
        assertEquals(720, size.outHeight);

        // back on the profile page the photo is uploaded; the server serves its bytes at the user's new photo
        shadowOf(edit).receiveResult(pick[0], Activity.RESULT_OK, shadow.getResultIntent());
        // String.valueOf turns a not-yet-set photo into "null", so the check stays false rather
        // than throwing. The URL must hold the user's idx.
        MainLooper.await(() -> String.valueOf(User.get().getPhoto()).contains("/img/p" + User.get().getIdx() + "_0_"));
        try (InputStream served = new URL(User.get().getPhoto()).openStream()) {
            // Comparing bytes proves the server stores the cropped file unchanged.
            assertArrayEquals(Files.readAllBytes(new File(picked.get(0).getPath()).toPath()), served.readAllBytes());
        }
    }
}
