/*
 * Inflates the dialog layout, then reads the user and the action bit mask from the arguments. Each
 * of the three items is shown only when its bit is set. A tap dismisses the dialog and then runs
 * that item's action. Invite and mic go to the listener from setOnUserActionListener, and report
 * starts ReportActivity. The arguments must be set before the view is created, because
 * requireArguments throws otherwise.
 */
package com.zalveren.miaolive.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.model.RoomUser;
import com.zalveren.miaolive.ui.activity.ReportActivity;
import com.zalveren.miaolive.ui.fragment.BaseDialogFragment;

/**
 * Actions on a user of the private room's player list. The "peport_dialog_type" argument holds the
 * actions as bits: 1 invite to go live, 2 mic on or off, 8 report.
 */
public class InviteMoreDialogFragment extends BaseDialogFragment {

    /**
     * Bits are combined with OR. For example, 1 | 8 = 9 shows invite and report and hides mic.
     */
    public static final int ACTION_INVITE = 1;
    public static final int ACTION_MIC = 2;
    public static final int ACTION_REPORT = 8;

    private OnUserActionListener listener;

    public interface OnUserActionListener {
        void onInvite(RoomUser user);

        void onMicClick(RoomUser user);
    }

    public void setOnUserActionListener(OnUserActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_invite_more, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        // Bundle.getParcelable returns null when the key is absent, and the value goes to the
        // listener as it is.
        RoomUser user = args.getParcelable("peport_dialog_roomuser");
        int actions = args.getInt("peport_dialog_type");
        bindAction(view.findViewById(R.id.tv_invite), actions, ACTION_INVITE, () -> {
            // The listener field is read at tap time, so a listener set after the view was created
            // is still called.
            if (listener != null) listener.onInvite(user);
        });
        bindAction(view.findViewById(R.id.tv_mic), actions, ACTION_MIC, () -> {
            if (listener != null) listener.onMicClick(user);
        });
        bindAction(view.findViewById(R.id.tv_report), actions, ACTION_REPORT,
                () -> startActivity(new Intent(getActivity(), ReportActivity.class)));
    }

    private void bindAction(View item, int actions, int action, Runnable onClick) {
        // Example: actions 3 shows invite (3 & 1) and mic (3 & 2) and hides report (3 & 8 = 0).
        item.setVisibility((actions & action) != 0 ? View.VISIBLE : View.GONE);
        item.setOnClickListener(v -> {
            // The dismiss comes first, so the dialog is already closing when the listener or the
            // new activity runs.
            dismiss();
            onClick.run();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        applyDefaultWindow();
    }
}
