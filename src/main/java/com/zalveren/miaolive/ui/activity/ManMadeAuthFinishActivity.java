/*
 * Collects the three ID card photos for a manual identity check and sends them, with the form
 * values passed in the intent, as one multipart request. Each photo button records which slot it
 * fills and opens the photo picker. The picked path is stored in that slot and shown in the
 * matching view. submit requires all three slots to be filled. On success it swaps to the success
 * layout and posts HuManAuthSuccessInfo.
 */
package com.zalveren.miaolive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.tg.base.util.TypedFactory;
import com.tg.base.view.PhotoView;
import com.zalveren.album.PhotoListActivity;
import com.zalveren.album.entity.Crop;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.miaolive.databinding.FragmentManMadeAuthFinishBinding;
import com.zalveren.miaolive.model.HuManAuthSuccessInfo;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.util.ServerUrls;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The last step of the manual identity check: the ID card photos (front, back, held in hand) and, outside
 * China, the card number, sent with the form of ManMadeAuthFragment (extras "nation", "realName",
 * "phoneNum", "idCardNum"). Success is posted as HuManAuthSuccessInfo, which closes the form.
 */
public class ManMadeAuthFinishActivity extends BaseActivity implements View.OnClickListener {

    private FragmentManMadeAuthFinishBinding binding;
    /**
     * Slot 0 is the front, 1 the back and 2 the held photo, the same order as the views in
     * onActivityResult and the files in submit. A slot stays null until a photo is picked.
     */
    private final String[] photos = new String[3];
    /**
     * Remembers which slot the picker fills, because the result arrives later in onActivityResult
     * without saying which button started it.
     */
    private int photoIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = bindingInflate(R.layout.fragment_man_made_auth_finish);
        binding.setClickListener(this);
        // Nation 0 (the default when the extra is absent) hides the card number field, because the
        // number then comes from the "idCardNum" extra.
        binding.abroadLayout.setVisibility(getIntent().getIntExtra("nation", 0) == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.frontPhoto) {
            pickPhoto(0);
        } else if (v == binding.behindPhoto) {
            pickPhoto(1);
        } else if (v == binding.handPhoto) {
            pickPhoto(2);
        } else if (v == binding.submitButton) {
            submit();
        } else if (v == binding.saveButton) {
            finish();
        }
    }

    private void pickPhoto(int index) {
        photoIndex = index;
        // Request 274 is matched in onActivityResult. The picker crops to 720.
        startActivityForResult(PhotoListActivity.getIntent(this, new Crop(720)), 274);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancel, or a missing result intent leave the slots unchanged.
        if (requestCode != 274 || resultCode != RESULT_OK || data == null) return;
        ArrayList<PhotoItem> selected = data.getParcelableArrayListExtra("selectPhotoList");
        if (selected == null || selected.isEmpty()) return;
        // Only the first selected photo is used, even if the picker returns more than one.
        photos[photoIndex] = selected.get(0).getPath();
        PhotoView[] views = {binding.frontPhoto, binding.behindPhoto, binding.handPhoto};
        views[photoIndex].setImage(photos[photoIndex]);
    }

    private void submit() {
        // Stops at the first empty slot. For example, with only the front and back picked, slot 2
        // is null, so the toast shows and nothing is sent.
        for (String photo : photos) {
            if (photo == null) {
                ToastUtils.showResToast(R.string.real_name_photo);
                return;
            }
        }
        int nation = getIntent().getIntExtra("nation", 0);
        // The card number comes from the earlier form for nation 0 and from this screen's field
        // for any other nation.
        String idCard = nation == 0 ? getIntent().getStringExtra("idCardNum") : binding.idcardEdit.getText().toString();
        // The button is disabled while the request runs so that a second tap cannot send a
        // duplicate, and it is enabled again only when the request fails.
        binding.submitButton.setEnabled(false);
        TypedFactory.newRequest(ServerUrls.getBroadUrl("/Passport/ManMadeAuth"))
                .add("useridx", User.get().getIdx())
                .add("nation", nation)
                .add("realName", getIntent().getStringExtra("realName"))
                .add("phone", getIntent().getStringExtra("phoneNum"))
                .add("idCard", idCard)
                .addFile("front", new File(photos[0]))
                .addFile("behind", new File(photos[1]))
                .addFile("hand", new File(photos[2]))
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // The form is hidden for good on success; the posted event tells the earlier
                    // form screen that the check was sent.
                    binding.authLayout.setVisibility(View.GONE);
                    binding.authSuccessLayout.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new HuManAuthSuccessInfo(true));
                }, e -> {
                    binding.submitButton.setEnabled(true);
                    ToastUtils.showToast(e.getMessage());
                });
    }
}
