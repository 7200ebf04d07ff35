/*
 * A field marker kept at run time, which StructCodec reads by reflection to find, order and size
 * the fields of a record.
 */
package com.zalveren.struct;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a socket record. Fields go on the wire by index (superclass fields included);
 * length is the byte width of a String field's slot, 0 for a string that takes the rest of the
 * record.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Struct {
    int index();

    /**
     * The length is used only for String fields and for strings inside a list or array field, so a
     * String field that sets no length gets a 4-byte slot.
     */
    int length() default 4;
}
