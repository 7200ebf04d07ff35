/*
 * A named ArrayList type for RedPacketPreItem entries; it adds no members of its own.
 */
package com.zalveren.miaolive.model;

import java.util.ArrayList;

public class RedPacketPreList extends ArrayList<RedPacketPreItem> {
}
