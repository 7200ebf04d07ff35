/*
 * Result dialog shown after a PK round, built from a serialized PkVictor passed in the arguments.
 * newInstance stores the victor, onCreate reads it back, and onViewCreated calls bindData.
 * bindData sets the title, button label and stats and caches pkStatus and isWinner. onClick then
 * combines those cached flags with AppHolder's isPK to decide whether to call OnOkListener after
 * dismissing.
 */
package com.zalveren.miaolive.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.databinding.PkSuccessBinding;
import com.zalveren.miaolive.model.PkVictor;
import com.zalveren.miaolive.util.ClickThrottle;
import com.zalveren.miaolive.util.NumberFormatUtil;

public class PkSuccessDialogFragment extends BaseDialogFragment {

    private PkSuccessBinding binding;
    private PkVictor victor;
    private OnOkListener okListener;
    /**
     * isWinner and pkStatus are filled in by bindData so onClick can test them without rereading
     * the victor.
     */
    private boolean isWinner;
    private boolean pkStatus;

    /**
     * Does nothing when no victor was passed, leaving the layout defaults. State 0 gives the
     * punished title, 1 the success title and any other value the failed title. When getStatus is
     * false, the exception title is used whatever the state.
     */
    private void bindData() {
        if (victor == null) return;
        pkStatus = victor.getStatus();
        isWinner = victor.getState() == 1;
        if (pkStatus) {
            int title;
            if (victor.getState() == 0) {
                title = R.string.pk_punished_title;
            } else {
                title = victor.getState() == 1 ? R.string.pk_success_title : R.string.pk_failed_title;
            }
            binding.tvTitle.setText(title);
            // The go_punish label appears only for a winner while isPK is true, the same condition
            // onClick checks before calling the listener.
            if (AppHolder.getInstance().isPK()) {
                int ok = victor.getState() == 1 ? R.string.go_punish : R.string.ok;
                binding.btOk.setText(ok);
            } else {
                binding.btOk.setText(R.string.ok);
            }
        } else {
            binding.tvTitle.setText(R.string.pk_exception_title);
            binding.btOk.setText(R.string.ok);
        }
        binding.ivPortrait.setImage(victor.getPortrait());
        binding.tvNickname.setText(victor.getNickName());
        binding.tvCoin.setText(getString(R.string.pk_get_ml, NumberFormatUtil.formatTenThousand(victor.getnCoin())));
        binding.tvTotal.setText(getString(R.string.pk_total, String.valueOf(victor.getSessionCount())));
        // Win rate as a percentage: 3 wins out of 4 sessions gives 3/4*100 = 75 before formatting.
        // The float cast keeps integer division from truncating it to 0.
        String probability = NumberFormatUtil.formatInteger((float) victor.getVictorCount() / victor.getSessionCount() * 100);
        binding.tvProbability.setText(getString(R.string.pk_winning_probability, TextUtils.concat(probability, "%")));
    }

    /**
     * A null victor leaves the fragment without arguments, so onCreate leaves victor null and
     * bindData returns early.
     */
    public static PkSuccessDialogFragment newInstance(PkVictor victor) {
        PkSuccessDialogFragment fragment = new PkSuccessDialogFragment();
        if (victor != null) {
            Bundle args = new Bundle();
            args.putSerializable("pkVictor", victor);
            fragment.setArguments(args);
        }
        return fragment;
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.okListener = onOkListener;
    }

    public void onClick(View view) {
        if (ClickThrottle.isFastClickDefault()) return;

        if (view.getId() == R.id.bt_ok) {
            // Dismisses first, then calls the listener only when status, isPK, isWinner and a set
            // listener all hold.
            dismissAllowingStateLoss();
            if (pkStatus && AppHolder.getInstance().isPK() && isWinner && okListener != null) {
                okListener.onOk();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            victor = (PkVictor) args.getSerializable("pkVictor");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (PkSuccessBinding) DataBindingUtil.inflate(inflater, R.layout.pk_success, container, false);
        binding.setClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        bindData();
    }

    public interface OnOkListener {
        void onOk();
    }
}
