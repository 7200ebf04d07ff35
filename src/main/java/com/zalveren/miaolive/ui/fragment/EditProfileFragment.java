/*
 * Shows the signed-in user's profile for editing and applies changes that are made in other
 * screens. onCreate takes the shared User and registers for events, and onViewCreated fills the
 * labels from that User before it fetches server user info for the second photo slot and the audit
 * marker. A tap on a photo slot stores the slot in photoIndex, asks for photo and camera
 * permissions and opens the picker. onActivityResult then uploads the chosen file to that stored
 * slot. Nickname and signature editing show child fragments on the back stack, and their results
 * and phone binding come back through EventBus handlers that update both User and the views.
 */
package com.zalveren.miaolive.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.PermissionRequester;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.rxjava.rxlife.RxLife;
import com.tg.base.util.ToastUtils;
import com.zalveren.album.PhotoListActivity;
import com.zalveren.album.entity.Crop;
import com.zalveren.album.entity.PhotoItem;
import com.zalveren.miaolive.databinding.FragmentEditProfileBinding;
import com.zalveren.miaolive.dialogs.helper.PermissionHelper;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.model.UserPhoto;
import com.zalveren.miaolive.model.event.EventEditNick;
import com.zalveren.miaolive.model.event.EventEditSign;
import com.zalveren.miaolive.model.event.PhoneBindInfo;
import com.zalveren.miaolive.net.BaseSocket;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.ui.activity.RealNameActivity;
import com.zalveren.miaolive.util.CommonUtils;
import com.zalveren.miaolive.util.DeviceUtils;
import com.zalveren.miaolive.util.DialogUtils;
import com.zalveren.miaolive.util.NumberFormatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditProfileFragment extends BaseFragment implements View.OnClickListener {

    private FragmentEditProfileBinding binding;
    private User currentUser;
    //头像位置索引
    private int photoIndex;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // currentUser is set in onCreate; when it is null the views keep their layout defaults and
        // no photo request is made.
        if (currentUser == null)
            return;
        if (currentUser.getOnline() == 0) {
            binding.onlineTimeText.setText("0");
        } else {
            // The online value is divided by 60 and labelled in hours, so 90 becomes 1.5 before
            // formatDecimal formats it.
            binding.onlineTimeText.setText(NumberFormatUtil.formatDecimal(currentUser.getOnline() / 60.0f) + "(h)");
        }
        binding.headImage.setImage(currentUser.getPhoto());

        binding.nicknameText.setText(currentUser.getNickname());

        binding.idxText.setText(String.valueOf(currentUser.getIdx()));
        String[] sex = getResources().getStringArray(R.array.sex);
        // The sex string array is indexed 1 for boys and 0 for everyone else.
        binding.sexText.setText(currentUser.isBoy() ? sex[1] : sex[0]);

        binding.signText.setText(currentUser.getSign());

        // A bound phone shows a masked number and disables the row; an unbound one leaves the row
        // tappable with a red not-bound label.
        if (currentUser.isBindPhone()) {
            showBoundPhone();
        } else {
            binding.phoneLayout.setEnabled(true);
            binding.phoneText.setText(R.string.not_bind);
            binding.phoneText.setTextColor(Color.RED);
        }
        // The original idx row is hidden when there is no old idx (0) or when it equals the
        // current idx.
        if (User.get().getOldIdx() == 0 || User.get().getOldIdx() == User.get().getIdx()) {
            binding.idxOriginLayout.setVisibility(View.GONE);
        } else {
            binding.idxOriginLayout.setVisibility(View.VISIBLE);
            binding.originIdxText.setText(String.valueOf(User.get().getOldIdx()));
        }
        // The request runs asynchronously, so the second photo and the audit marker fill in after
        // the rest of the view.
        loadUserPhotos();
    }

    private void loadUserPhotos() {
        // RxLife.toMain ties the subscription to this fragment's lifecycle and delivers the result
        // on the main thread, so views can be touched in the callback.
        addDisposable(LiveApi.getUserInfo().to(RxLife.toMain(this)).subscribe(userInfo -> {
            List<UserPhoto> userPhotos = userInfo.getUserPhotos();
            // Only the photo at position 1 is shown here; a null list skips the lookup, which
            // findPhotoByPosition needs because it does not accept null.
            if (userPhotos != null && findPhotoByPosition(userPhotos, 1) != null) {
                binding.headImage2.setImage(findPhotoByPosition(userPhotos , 1));
            }
            //更新头像审核状态
            binding.auditStatusView.setVisibility(hasPendingAudit(userPhotos) ? View.VISIBLE : View.GONE);
        }));
    }

    /**
     * Returns true as soon as any photo has audit status 0; a null or empty list gives false and
     * hides the marker.
     */
    private boolean hasPendingAudit(List<UserPhoto> photoList) {
        if (photoList != null) {
            for (UserPhoto userPhoto : photoList) {
                if (userPhoto.getAuditStatus() == 0) return true;
            }
        }
        return false;
    }

    /**
     * Returns the first photo whose position matches, or null when none does.
     */
    private String findPhotoByPosition(List<UserPhoto> photoList, int position) {
        for (UserPhoto userPhoto : photoList) {
            if (userPhoto.getPosition() == position)
                return userPhoto.getPhoto();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps this fragment subscribed while it is hidden behind the
        // nickname or signature editor, so their result events still reach it.
        registerEventBus();
        currentUser = User.get();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);
        // The layout's click bindings send every tappable row to onClick.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 274 is the same request code openPhotoPicker uses, so only picker results that succeeded
        // are handled.
        if (requestCode == 274 && resultCode == Activity.RESULT_OK) {
            ArrayList<PhotoItem> selectList = data.getParcelableArrayListExtra("selectPhotoList");
            if (CommonUtils.isNotEmptyList(selectList)) {
                // Only the first selected item is used, and it goes to the slot stored in
                // photoIndex by the tap that opened the picker.
                String photoUrl = selectList.get(0).getPath();
                uploadPhoto(photoIndex, photoUrl);
            }
        }

    }

    private void uploadPhoto(int position, String photoUrl) {
        File file = new File(photoUrl);
        // A gif larger than 2 * 1024 * 1024 = 2,097,152 bytes is rejected before any network call;
        // other formats have no size check here.
        if (photoUrl.endsWith("gif") && file.length() > 2 * 1024 * 1024) {
            ToastUtils.showToast("图片太大了，请上传2M以内的图片");
            return;
        }
        // Errors go to an EditProfileErrorHandler built with this fragment.
        LiveApi.uploadUserPhoto(position, file).to(RxLife.toMain(this))
                .subscribe(userPhotos -> {
                    // Only slot 0 is the main avatar: it updates the cached User, tells the socket
                    // and refreshes the header image, while slots 1 and 2 only show the success
                    // toast.
                    if (position == 0) {
                        String newPhoto = userPhotos.get(position).getPhoto();
                        User user = User.get();
                        user.setPhoto(newPhoto);
                        user.setBigPic(userPhotos.get(position).getPhoto());
                        BaseSocket.getInstance().updateHeadPhoto(newPhoto);
                        binding.headImage.setImage(newPhoto);
                    }
                    ToastUtils.showResToast(R.string.upload_success);
                }, new EditProfileErrorHandler(this));
    }

    /**
     * An error whose message is "120" shows the audit marker and sets the head check status to 1;
     * every error shows its message and returns false.
     */
    public boolean onUploadError(Throwable throwable) throws Exception {
        String msg = throwable.getLocalizedMessage();
        if ("120".equals(msg)) {
            binding.auditStatusView.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(String.valueOf(120), msg)) {
            User.get().setCheckHeadStatus(1);
        }
        ToastUtils.showToast(throwable.getMessage());
        return false;
    }

    @Override
    public void onClick(View v) {
        final FragmentActivity activity = getActivity();
        // Every branch below needs the host activity, so taps that arrive while the fragment is
        // detached are ignored.
        if (activity == null) return;
        switch (v.getId()) {
            case R.id.idx_layout:
                DeviceUtils.copyToClipboard(getActivity(), String.valueOf(User.get().getIdx()));
                ToastUtils.showResToast(R.string.copy_idx_success);
                break;
            case R.id.idx_origin_layout:
                DeviceUtils.copyToClipboard(getActivity(), String.valueOf(User.get().getOldIdx()));
                ToastUtils.showResToast(R.string.copy_origin_idx_success);
                break;
            case R.id.sex_layout:
                // The dialog opens only when the user is allowed to change gender; otherwise a tip
                // is shown.
                if (!User.get().isCanModGender()) {
                    ToastUtils.showToast(getActivity().getString(R.string.modify_sex_tip));
                    return;
                }
                ModifySexDialogFragment modifySexDialogFragment = new ModifySexDialogFragment();
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(modifySexDialogFragment, ModifySexDialogFragment.class.getSimpleName());
                // The commit is scheduled rather than run at once, so the listener set on the next
                // line is in place before the dialog is created; allowing state loss avoids an
                // exception if the state was already saved.
                transaction.commitAllowingStateLoss();
                // The dialog reports 1 for boy and any other value for girl.
                modifySexDialogFragment.setGenderChangeListener(sex -> binding.sexText
                        .setText(sex == 1 ? getActivity().getString(R.string.boy)
                                : getActivity().getString(R.string.girl)));
                break;
            case R.id.nickname_layout:
                FragmentManager nickManager = activity.getSupportFragmentManager();
                // The tag check stops a double tap from stacking a second nickname editor.
                if (nickManager.findFragmentByTag("EditNickFragment") != null) {
                    return;
                }

                EditNickFragment editNickFragment = new EditNickFragment();
                FragmentTransaction nickTrans = nickManager.beginTransaction();
                // This fragment is hidden rather than replaced, and the back stack entry lets Back
                // remove the editor and show it again.
                nickTrans.hide(this);
                nickTrans.add(R.id.edit_content_layout, editNickFragment, "EditNickFragment");

                nickTrans.addToBackStack(null);
                nickTrans.commit();

                activity.setTitle(R.string.edit_nick);

                break;
            case R.id.sign_layout:
                FragmentManager signManager = activity.getSupportFragmentManager();
                // Same duplicate guard as the nickname editor, keyed on the signature editor's
                // tag.
                if (signManager.findFragmentByTag("EditSignFragment") != null) {
                    return;
                }

                EditSignFragment editSignFragment = new EditSignFragment();
                FragmentTransaction signTransaction = signManager.beginTransaction();
                signTransaction.hide(this);
                signTransaction.add(R.id.edit_content_layout, editSignFragment, "EditSignFragment");

                signTransaction.addToBackStack(null);
                signTransaction.commit();

                activity.setTitle(R.string.edit_sign);

                break;
            case R.id.head:
                // photoIndex must be set before the permission request because onActivityResult
                // reads it later to pick the upload slot.
                photoIndex = 0;
                requestPhotoPermission();
                break;
            case R.id.head2:
                photoIndex = 1;
                requestPhotoPermission();
                break;
            case R.id.head3:
                photoIndex = 2;
                requestPhotoPermission();
                break;
            case R.id.phone_layout:
                // Tourists are sent to the tourist bind dialog instead of the phone binding page.
                if (currentUser.isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                // getParentFragmentManager needs the fragment to be attached, so the page opens
                // only when isAdded is true.
                if (isAdded()) {
                    DialogUtils.showBindPhonePage(getParentFragmentManager());
                }
                break;
            case R.id.real_name_layout:
                if (currentUser.isTourist()) {
                    TouristBindDialogFragment.show(getActivity());
                    return;
                }
                // Real-name verification needs a bound phone; without one a tip dialog is shown
                // and nothing opens.
                if (!currentUser.isBindPhone()) {
                    new AlertDialog.Builder(activity).setMessage(R.string.auth_tip)
                            .setPositiveButton(R.string.i_know, null).show();
                    return;
                }
                Intent intent = new Intent(activity, RealNameActivity.class);
                // Real-name status 0 is passed to RealNameActivity as the isAuditFlag extra.
                boolean isAuditFlag = currentUser.getRealNameAuth().getStatus() == 0;
                intent.putExtra("isAuditFlag", isAuditFlag);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 申请头像选取权限
     */
    private void requestPhotoPermission() {
        // Both photo access and camera must be granted before the picker opens.
        String[] permissions = {PermissionHelper.photoPermission(), Manifest.permission.CAMERA};
        PermissionBuilder requester = PermissionRequester.with(this).permissions(permissions);
        // When permissions are denied but can still be requested, a dialog explains why they are
        // needed before asking again.
        requester.onExplainRequestReason((scope, deniedList) -> {
            String permissionMessage = getString(R.string.permission_upload_photo);
            scope.showRequestReasonDialog(deniedList, permissionMessage, getString(R.string.ok), getString(R.string.cancel));
        });
        // When permissions can no longer be requested in-app, the user is offered a dialog that
        // leads to system settings.
        requester.onForwardToSettings((scope, deniedList) -> {
            String permissionMessage = getString(R.string.permission_setting);
            scope.showForwardToSettingsDialog(deniedList, permissionMessage, getString(R.string.ok), getString(R.string.cancel));
        });
        // The picker opens only when all requested permissions are granted; partial grants just
        // show the no-permission toast.
        requester.request((allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                openPhotoPicker();
            } else {
                ToastUtils.showResToast(R.string.no_permission);
            }
        });
    }

    private void openPhotoPicker() {
        Intent intent = PhotoListActivity.getIntent(getActivity(), new Crop(720));
        // The request code must stay equal to the one checked in onActivityResult.
        startActivityForResult(intent, 274);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditNick event) {
        // Runs on the main thread per the annotation; a successful change updates both the cached
        // User and the label, and a failed one only shows a toast.
        if (event.isSuccess()) {
            ToastUtils.showResToast(R.string.change_success);
            User.get().setNick(event.getNick());
            binding.nicknameText.setText(event.getNick());
        } else {
            ToastUtils.showResToast(R.string.change_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventEditSign event) {
        // Same flow as the nickname handler, applied to the signature.
        if (event.isSuccess()) {
            ToastUtils.showResToast(R.string.change_success);
            User.get().setSign(event.getSign());
            binding.signText.setText(event.getSign());
        } else {
            ToastUtils.showResToast(R.string.change_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneBindInfo phoneBindInfo) {
        // Only bind events are handled; an event with isBind false leaves the phone row unchanged.
        if (phoneBindInfo.isBind()) {
            currentUser.setPhoneNum(phoneBindInfo.getPhoneNum());
            currentUser.setBindPhone(true);
            showBoundPhone();
        }
    }

    private void showBoundPhone() {
        // Disabling the row stops a bound phone from reopening the binding page.
        binding.phoneLayout.setEnabled(false);
        binding.phoneText.setText(CommonUtils.maskPhone(currentUser.getPhoneNum()));
        binding.phoneText.setTextColor(Color.parseColor("#2ac800"));
    }
}
