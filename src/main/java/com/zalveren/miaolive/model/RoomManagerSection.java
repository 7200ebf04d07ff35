/*
 * Wraps one row for a sectioned list adapter: isHeader picks the header or item layout, and
 * getObject returns the untyped payload, which callers cast to the matching kind.
 */
package com.zalveren.miaolive.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * An entry of the room-management list: a header carries its title String, an item a LiveRoom,
 * MyVoiceRoom or MyMultiRoom.
 */
public class RoomManagerSection extends JSectionEntity {

    private boolean header;
    private Object object;

    public RoomManagerSection(boolean header, Object object) {
        this.header = header;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public boolean isHeader() {
        return header;
    }
}
