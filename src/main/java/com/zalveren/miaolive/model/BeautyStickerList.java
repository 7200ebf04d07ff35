/*
 * An ArrayList of BeautyStickerItem with no members of its own; its element type is fixed in the
 * declaration.
 */
package com.zalveren.miaolive.model;

import java.util.ArrayList;

public class BeautyStickerList extends ArrayList<BeautyStickerItem>{
}
