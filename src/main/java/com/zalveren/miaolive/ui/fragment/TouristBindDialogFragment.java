/*
 * Asks a tourist user to bind an account, reusing the parent's platform click handling and login
 * flow. The static show helpers add at most one instance under the class-name tag, and the
 * flagRoom argument is forwarded to the base in onCreate. The view picks the inland or overseas
 * button set, hides that container, and shows a cash guide when the user has a non-zero register
 * coin value. Clicks first pass this class's agreement check, and every click not blocked by it
 * ends in super.onClick.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.model.User;
import com.zalveren.miaolive.ui.activity.LoginActivity;
import com.zalveren.miaolive.ui.view.HtmlTextView;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.MmkvPrefs;

public class TouristBindDialogFragment extends TouristLogOutDialogFragment implements View.OnClickListener {
  
  private ImageView agreeIcon;
  /**
   * This mirrors "login_agree_dialog" in MmkvPrefs, so the choice carries over to later instances
   * of this dialog.
   */
  private boolean agreed;
  
  public static void show(FragmentActivity activity) {
    if (activity == null) {
      return;
    }
    String tag = TouristBindDialogFragment.class.getSimpleName();
    FragmentManager manager = activity.getSupportFragmentManager();
    Fragment fragment = manager.findFragmentByTag(tag);
    // Returning when the tag is already present keeps a second dialog from stacking over an open
    // one.
    if (fragment != null) {
      return;
    }
    fragment = new TouristBindDialogFragment();
    manager.beginTransaction()
      .add(fragment, tag)
      .commitAllowingStateLoss();
  }
  
  /**
   * Same as show.
   */
  public static void showBindDialog(FragmentActivity activity) {
    show(activity);
  }

  /**
   * This works like show, but stores flagRoom in the fragment arguments before adding the dialog.
   */
  public static void showWithRoomFlag(FragmentActivity activity,boolean flagRoom) {
    if (activity == null) {
      return;
    }
    String tag = TouristBindDialogFragment.class.getSimpleName();
    FragmentManager manager = activity.getSupportFragmentManager();
    Fragment fragment = manager.findFragmentByTag(tag);
    if (fragment != null) {
      return;
    }
    fragment = new TouristBindDialogFragment();
    Bundle args=new Bundle();
    // onCreate reads this back from the arguments, which survive recreation where a plain setter
    // call would not.
    args.putBoolean("flagRoom",flagRoom);
    fragment.setArguments(args);
    manager.beginTransaction()
            .add(fragment, tag)
            .commitAllowingStateLoss();
  }
  
  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.dialog_tourist_bind_account, container, false);
    LinearLayout llBindLayout = rootView.findViewById(R.id.ll_bind_container);
    rootView.findViewById(R.id.iv_close).setOnClickListener(this);
    boolean isOverseas = AppHolder.getInstance().isOverseas();
    boolean isMostIn = AppPackageUtils.isMoreInLiveApp();
    int layout;
    // The inland set is used only when isOverseas and isMostIn are both false, and the overseas
    // set otherwise.
    if ((!isOverseas && !isMostIn)) {
      layout = R.layout.inland_bind_layout;
    } else {
      layout = R.layout.overseas_bind_layout;
    }
    LayoutInflater.from(getContext())
      .inflate(layout, llBindLayout, true);
    int childCount = llBindLayout.getChildCount();
    // Only direct children of the container get this listener, so their ids are what onClick sees.
    for (int i = 0; i < childCount; i++) {
      llBindLayout.getChildAt(i).setOnClickListener(this);
    }

    // The container is hidden right after its children are wired, so its platform buttons are not
    // visible in this dialog.
    llBindLayout.setVisibility(View.GONE);
    rootView.findViewById(R.id.plat_account_login).setOnClickListener(this);
    if (isMostIn) {
      rootView.findViewById(R.id.rl_google).setVisibility(View.GONE);
    }

    HtmlTextView tvLogin = rootView.findViewById(R.id.login_tv);
    tvLogin.setHtmlText(R.string.login_agree_sign_tourist);
    agreeIcon = rootView.findViewById(R.id.iv_dialog_agree);
    agreeIcon.setOnClickListener(this);
    agreed = MmkvPrefs.getBoolean("login_agree_dialog", false);
    agreeIcon.setSelected(agreed);
    TextView cashTitle= rootView.findViewById(R.id.tv_cash_title);
    // A register coin of zero hides the cash guide and uses the plain login title, and any other
    // value shows the guide with the success title.
    if(User.get().getRegisterCoin()==0){
      rootView.findViewById(R.id.iv_guide_cash).setVisibility(View.GONE);
      cashTitle.setText(R.string.please_use_follow_login);
    }else{
      rootView.findViewById(R.id.iv_guide_cash).setVisibility(View.VISIBLE);
      cashTitle.setText(R.string.register_success_title);
    }
    return rootView;
  }
  
  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after the parent's onCreate, replacing the true it sets, so this dialog works with
    // finishOnSuccess false.
    finishOnSuccess = false;
    Bundle bundle = getArguments();
    if(bundle!=null){
      setFlagRoom(bundle.getBoolean("flagRoom"));
    }
  }
  
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.plat_account_login:
        // A click blocked here returns before super.onClick, so no sign-in or account login starts
        // without agreement.
        if (!agreed) {
          ToastUtils.showResToast(R.string.please_agree_agreement);
          return;
        }
        dismissAllowingStateLoss();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.putExtra("isFlagBack", true);
        startActivity(intent);
        break;
      case R.id.rl_qq:
      case R.id.rl_wx:
      case R.id.rl_wb:
      case R.id.rl_facebook:
      case R.id.rl_twitter:
      case R.id.rl_google:
        if (!agreed) {
          ToastUtils.showResToast(R.string.please_agree_agreement);
          return;
        }
        // An agreed platform click does nothing here, and super.onClick below starts the sign-in.
        break;
      case R.id.iv_dialog_agree:
        agreed = !agreed;
        MmkvPrefs.putBoolean("login_agree_dialog", agreed);
        agreeIcon.setSelected(agreed);
        break;
      case R.id.iv_close:
        dismissAllowingStateLoss();
        break;
    }
    // The parent's switch has no case for the account login, agree or close ids, so for those
    // clicks only its click throttle runs.
    super.onClick(v);
  }
}
