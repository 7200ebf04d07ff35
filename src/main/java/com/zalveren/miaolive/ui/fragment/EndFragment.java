/*
 * Base for end-of-live screens that pass the user's choice to an EndListener set by the host.
 */
package com.zalveren.miaolive.ui.fragment;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.miaolive.model.RoomUser;

public class EndFragment extends BaseFragment {


    protected EndListener listener;

    public void setListener(EndListener listener) {
        this.listener = listener;
    }

    public interface EndListener{
        void onEndRoom();
        void onStayRoom(RoomUser roomUser);

        void onUpgradeAnchor();
    }


}
