/*
 * Asks the user to confirm opening a game named in a barrage passed through newInstance. The
 * message uses the game name when there is one and a generic text otherwise. Confirming opens the
 * barrage's URL in a web page when it has one, or otherwise opens the game by its id through
 * GameCenterHelper. onCreateDialog reads barrage directly, so the fragment must be created with
 * newInstance.
 */
package com.zalveren.miaolive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.manager.GameCenterHelper;
import com.zalveren.miaolive.model.Barrage;
import com.zalveren.miaolive.util.WebNavigator;

public class EnterGameDialogFragment extends BaseDialogFragment {

    private Barrage barrage;

    public static EnterGameDialogFragment newInstance(Barrage barrage) {
        EnterGameDialogFragment dialogFragment = new EnterGameDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("barrage", barrage);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The barrage stays null when the fragment has no arguments.
            barrage = (Barrage) arguments.getSerializable("barrage");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String gameName = barrage.getGameName();
        String content;
        if (TextUtils.isEmpty(gameName)) {
            content = getString(R.string.game_award_content_no_anme);
        } else {
            content = getString(R.string.game_award_content, gameName);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.game_award_title)).setMessage(content)
                .setNegativeButton(R.string.game_cancel, null).setPositiveButton(R.string.game_ok, (dialog, which) -> {
                    // An empty URL means the game is opened by id; any other URL is opened as a
                    // web page.
                    if (TextUtils.isEmpty(barrage.getUrl())) {
                        GameCenterHelper.openBannerGame(getActivity(), barrage.getGameId());
                    } else {
                        WebNavigator.open(getActivity(), barrage.getUrl());
                    }
                })

                .create();
    }
}
