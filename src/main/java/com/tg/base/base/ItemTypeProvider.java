/*
 * Lets an implementer report its item kind as a plain integer.
 */
package com.tg.base.base;

public interface ItemTypeProvider {

    int getItemType();
}
