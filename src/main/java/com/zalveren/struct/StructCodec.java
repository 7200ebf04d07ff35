/*
 * Converts between Java values and the little-endian byte records of the room socket. encode
 * collects a bean's @Struct fields through structFields and hands each value to write. write picks
 * the encoding by the value's run-time type and recurses into lists, arrays and nested beans;
 * encodeValues does the same for loose arguments. decode runs the other way: it first asks the
 * shared StructHandler for a custom parser, and otherwise reads each field by its declared type
 * from a running offset. The handler is one static field for the whole process, so it must be set
 * before decode for custom parsers to be used.
 */
package com.zalveren.struct;

import com.zalveren.miaolive.encoding.Utf8Utils;
import com.zalveren.miaolive.util.ByteUtils;
import com.zalveren.struct.handler.HandlerMethod;
import com.zalveren.struct.handler.StructHandler;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Encodes values and @Struct records into the room socket's binary form and decodes records from
 * it. Numbers are little-endian with no padding: int and Integer 4 bytes, long 8, float 4; a null
 * value is an int 0, a null String field an empty slot. A FixedString or a String field takes its
 * slot width, a byte[] goes as it is, a list or array goes element after element, and any other
 * object goes as its @Struct fields in index order.
 */
public final class StructCodec {
    private static StructHandler handler;

    private StructCodec() {
    }

    public static void setHandler(StructHandler structHandler) {
        handler = structHandler;
    }

    /**
     * Every argument gets length 4, so a String passed here travels in a 4-byte slot.
     * encodeValues(1, 2L) gives 12 bytes: 01 00 00 00, then 02 and seven zero bytes.
     */
    public static byte[] encodeValues(Object... values) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object value : values) {
            write(out, value, 4);
        }
        return out.toByteArray();
    }

    public static byte[] encode(Object bean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Field field : structFields(bean.getClass())) {
                Object value = field.get(bean);
                // A null String field is swapped for "" so it still fills its slot with zeros; any
                // other null goes to write, which sends it as a 4-byte int 0. Each field's
                // annotated length reaches write, but only strings use it.
                write(out, value == null && field.getType() == String.class ? "" : value, field.getAnnotation(Struct.class).length());
            }
        } catch (IllegalAccessException e) {
            // A reflection failure after setAccessible is turned into an unchecked exception, so
            // callers do not have to declare it.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    public static byte[] bean2Bytes(Object bean) {
        return encode(bean);
    }

    /**
     * Uses the handler's parse method for type where it has one, otherwise fills a new type from
     * its @Struct fields.
     */
    public static <T> T decode(byte[] data, Class<T> type) {
        try {
            // The handler is asked on every call, before any reflection on type.
            HandlerMethod parser = handler == null ? null : handler.getParser(type);
            if (parser != null) {
                return type.cast(parser.invoke(data));
            }
            // The type needs a no-argument constructor. When it is missing or cannot be called,
            // the ReflectiveOperationException is rethrown below as IllegalArgumentException.
            T bean = type.getDeclaredConstructor().newInstance();
            // Fields are read back to back in index order with no padding. With an int at index 1,
            // a long at 2 and a length-0 String at 3, a 20-byte record gives the int from byte 0,
            // the long from byte 4 and an 8-byte string from byte 12.
            int offset = 0;
            for (Field field : structFields(type)) {
                Class<?> fieldType = field.getType();
                if (fieldType == long.class || fieldType == Long.class) {
                    field.set(bean, ByteUtils.readLong(data, offset));
                    offset += 8;
                } else if (fieldType == float.class || fieldType == Float.class) {
                    field.set(bean, ByteUtils.readFloat(data, offset));
                    offset += 4;
                } else if (fieldType == String.class) {
                    int length = field.getAnnotation(Struct.class).length();
                    // Length 0 takes every byte from the offset to the end of data, which leaves
                    // nothing for later fields.
                    int width = length == 0 ? data.length - offset : length;
                    field.set(bean, ByteUtils.readString(data, offset, width));
                    offset += width;
                } else {
                    field.set(bean, ByteUtils.readInt(data, offset));
                    offset += 4;
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot decode " + type.getName(), e);
        }
    }

    private static void write(ByteArrayOutputStream out, Object value, int length) {
        // Numbers are staged in this 8-byte buffer: putInt and putFloat move its position to 4,
        // and putLong moves it to 8.
        ByteBuffer number = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        if (value == null || value instanceof Integer) {
            number.putInt(value == null ? 0 : (Integer) value);
        } else if (value instanceof Long) {
            number.putLong((Long) value);
        } else if (value instanceof Float) {
            number.putFloat((Float) value);
        } else if (value instanceof FixedString) {
            writeBytes(out, ((FixedString) value).toBytes());
        } else if (value instanceof String) {
            // Length 0 writes the string's UTF-8 bytes at their own length, with no slot; any
            // other length pads or cuts the string through FixedString.
            writeBytes(out, length == 0 ? Utf8Utils.toBytes((String) value) : new FixedString((String) value, length).toBytes());
        } else if (value instanceof byte[]) {
            writeBytes(out, (byte[]) value);
        } else if (value instanceof Collection) {
            // Each element gets the same length, so every String in a list takes its own slot of
            // the field's width. No element count is written before the elements.
            for (Object element : (Collection<?>) value) write(out, element, length);
        } else if (value instanceof Object[]) {
            for (Object element : (Object[]) value) write(out, element, length);
        } else {
            // A nested bean is encoded through its own fields, and the outer field's length does
            // not reach them.
            writeBytes(out, encode(value));
        }
        // This writes only the bytes the buffer holds. For strings, byte arrays, lists and nested
        // beans the position is still 0, so nothing is added after their own bytes.
        out.write(number.array(), 0, number.position());
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    private static List<Field> structFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // The walk goes up the superclasses and stops before Object, so the annotated fields of
        // superclasses join those of the class.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Struct.class) && !Modifier.isStatic(field.getModifiers())) {
                    // setAccessible lets private record fields be read and set through the
                    // returned Field objects.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        // Only the index decides order across the whole hierarchy. The sort is stable, so equal
        // indexes keep the subclass-first getDeclaredFields order, which the JVM does not specify.
        fields.sort(Comparator.comparingInt(field -> field.getAnnotation(Struct.class).index()));
        return fields;
    }
}
