/*
 * Expandable family list built on BaseNodeAdapter: getItemType gives 0 for a FamilyAnchorInfo and
 * 1 for any other node, which chooses FamilySectionProvider or HotAnchorNodeProvider. The header
 * provider is full span, so in a grid a header takes a whole row.
 */
package com.zalveren.miaolive.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalveren.miaolive.model.FamilyAnchorInfo;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Family list: each family (FamilyAnchorInfo, type 0) is a header that expands to its online
 * anchors (type 1).
 */
public class FamilyAnchorAdapter extends BaseNodeAdapter {

    public FamilyAnchorAdapter() {
        addFullSpanNodeProvider(new FamilySectionProvider());
        addNodeProvider(new HotAnchorNodeProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return data.get(position) instanceof FamilyAnchorInfo ? 0 : 1;
    }
}
