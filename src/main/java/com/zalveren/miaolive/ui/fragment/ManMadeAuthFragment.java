/*
 * Collects a real name, a phone number and, for the mainland option, an ID card number, then
 * passes them as extras to ManMadeAuthFinishActivity. The nation field (0 or 1) decides which row
 * is visible and which checks run. It is changed through a context menu attached to the country
 * row, and it starts at 1 when the overseas check passes. An EventBus subscription lets a later
 * HuManAuthSuccessInfo with its flag set close the host activity, so the flow ends once the next
 * screen reports success.
 */
package com.zalveren.miaolive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ui.fragment.BaseFragment;
import com.hudong.qianmeng.R;
import com.tg.base.util.ToastUtils;
import com.zalveren.miaolive.model.HuManAuthSuccessInfo;
import com.zalveren.miaolive.ui.activity.ManMadeAuthFinishActivity;
import com.zalveren.miaolive.util.AppPackageUtils;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.IdCardUtil;
import com.zalveren.miaolive.util.NumberFormatUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManMadeAuthFragment extends BaseFragment implements View.OnClickListener {

    private EditText realNameEdit;
    private EditText idCardEdit;
    private EditText phoneEdit;
    private TextView countryText;
    private RelativeLayout countryLayout;
    private RelativeLayout idCardLayout;
    private int nation = 0; //0 中国 1 中国以外

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_man_made_auth, container, false);
    }

    /**
     * Runs on the main thread. A false flag is ignored and the form stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HuManAuthSuccessInfo info) {
        if (info.isFlag()) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        this.countryLayout = (RelativeLayout) view.findViewById(R.id.rl_country);
        this.idCardLayout = (RelativeLayout) view.findViewById(R.id.rl_idcard);
        this.countryText = (TextView) view.findViewById(R.id.tv_country);
        this.realNameEdit = (EditText) view.findViewById(R.id.edit_realName);
        this.idCardEdit = (EditText) view.findViewById(R.id.edit_idcard);
        this.phoneEdit = (EditText) view.findViewById(R.id.edit_phone);
        Button button = (Button) view.findViewById(R.id.nextStep);
        countryLayout.setOnClickListener(this);
        button.setOnClickListener(this);
        // Registering the row lets showContextMenu in onClick open the menu built by
        // onCreateContextMenu.
        registerForContextMenu(this.countryLayout);
        // When AppPackageUtils.isOverseasOrMoreIn() is true, the form starts in the abroad state
        // with the ID card row hidden. Otherwise nation keeps its default 0 and the row stays as
        // laid out.
        if (AppPackageUtils.isOverseasOrMoreIn()) {
            selectCountry(1);
        }
    }

    /**
     * A value of 0 shows the ID card row and the China label. Any other value hides the row and
     * shows the abroad label. In both cases nation ends up equal to value.
     */
    private void selectCountry(int value) {
        if (value == 0) {
            this.idCardLayout.setVisibility(View.VISIBLE);
            this.countryText.setText(R.string.china);
            this.nation = 0;
        } else {
            this.idCardLayout.setVisibility(View.GONE);
            this.countryText.setText(R.string.abroad);
            this.nation = 1;
        }
        this.nation = value;
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.abroad:
                selectCountry(1);
                break;
            case R.id.china:
                selectCountry(0);
                break;
        }
        // Both menu ids are handled here before the base result is returned. The listener set in
        // onCreateContextMenu ignores that result and always reports the click as consumed.
        return super.onContextItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any branch runs, so a double tap can't open two
        // finish screens.
        if (ClickThrottle.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.rl_country:
                countryLayout.showContextMenu();
                break;
            case R.id.nextStep:
                String realNameStr = realNameEdit.getText().toString();
                // Spaces are stripped, so a grouped entry such as "123 456" reaches the emptiness
                // and format checks as "123456".
                String phoneStr = phoneEdit.getText().toString().replace(" ", "");
                String idCardStr = idCardEdit.getText().toString();
                if (TextUtils.isEmpty(realNameStr)) {
                    ToastUtils.showResToast(R.string.input_name2);
                    return;
                }
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showResToast(R.string.input_phone);
                    return;
                }
                // Only nation 0 requires an ID card and checks the phone format. For nation 1, a
                // non-empty name and phone are enough.
                if (nation == 0) {
                    if (TextUtils.isEmpty(idCardStr)) {
                        ToastUtils.showResToast(R.string.input_idcard);
                        return;
                    }
                    // A failed check returns without a toast from this method.
                    if (!IdCardUtil.checkIdCard(getActivity(), idCardStr)) {
                        return;
                    }
                    if (!NumberFormatUtil.isPhoneNumber(phoneStr)) {
                        ToastUtils.showResToast(R.string.phone_format_error);
                        return;
                    }
                }

                Intent intenteComSignFinish = new Intent(getActivity(), ManMadeAuthFinishActivity.class);
                // For nation 1, the ID card extra is sent as an empty string even if the hidden
                // field still holds text from before the switch.
                boolean isCountry = nation == 0;
                intenteComSignFinish.putExtra("nation", nation);
                intenteComSignFinish.putExtra("realName", realNameStr);//真实姓名
                intenteComSignFinish.putExtra("phoneNum", phoneStr);//手机号
                intenteComSignFinish.putExtra("idCardNum", isCountry ? idCardStr : "");//身份证号
                startActivity(intenteComSignFinish);
                break;
        }
    }


    @Override
    public void onCreateContextMenu(@NonNull ContextMenu menu, @NonNull View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // The menu comes from the action_country resource. Each item gets a listener that routes
        // the click to onContextItemSelected and returns true.
        getActivity().getMenuInflater().inflate(R.menu.action_country, menu);
        MenuItem.OnMenuItemClickListener listener = item -> {
            onContextItemSelected(item);
            return true;
        };
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setOnMenuItemClickListener(listener);
        }
    }

}
