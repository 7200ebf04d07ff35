/*
 * A family entry used as an expandable node in a tree list, whose child nodes are the family's
 * online anchors. Only index has a setter here; the other fields are exposed through getters only.
 */
package com.zalveren.miaolive.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.tg.base.model.Anchor;
import com.zalveren.miaolive.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FamilyAnchorInfo extends BaseExpandNode {
    private int catfood;
    private int index;
    private String bigpic;
    private String myName;
    private int liveNum;
    private String familyName;
    private int roomid;
    private int rowNo;
    private List<Anchor> onlineUsers;

    public String getBigpic() {
        return bigpic;
    }

    public int getCatfood() {
        return catfood;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Builds a new list on every call by copying each anchor into it as a BaseNode. When
        // CommonUtils.isNotEmptyList rejects onlineUsers, the result is an empty list, so this
        // method itself never returns null despite the Nullable mark.
        List<BaseNode> list = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(onlineUsers)) {
            for (Anchor anchor : onlineUsers) {
                list.add(anchor);
            }
        }
        return list;
    }

    public String getFamilyName() {
        return familyName;
    }

    public int getIndex() {
        return index;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public String getMyName() {
        return myName;
    }

    public List<Anchor> getOnlineUsers() {
        return onlineUsers;
    }

    public int getRoomid() {
        return roomid;
    }

    public int getRowNo() {
        return rowNo;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
