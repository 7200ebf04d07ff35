/*
 * Wraps a named static parse method so that StructCodec can call it with raw bytes. The Method is
 * looked up on the first invoke and kept for later calls. getDeclaredMethod searches owner only,
 * not its superclasses, and needs a single parameter of exactly byte[].
 */
package com.zalveren.struct.handler;

import java.lang.reflect.Method;

/**
 * A static method named name on owner that takes the record bytes and returns a type.
 */
public class HandlerMethod {
    private final String name;
    private final Class<?> type;
    private final Class<?> owner;
    private Method method;

    public HandlerMethod(String name, Class<?> type, Class<?> owner) {
        this.name = name;
        this.type = type;
        this.owner = owner;
    }

    public Class<?> getType() {
        return type;
    }

    public Object invoke(byte[] data) throws ReflectiveOperationException {
        if (method == null) {
            method = owner.getDeclaredMethod(name, byte[].class);
            method.setAccessible(true);
        }
        // The cast to Object keeps data from being spread as the varargs array, and the null
        // receiver fits a static method. type.cast throws ClassCastException for a result of
        // another type and lets null through.
        return type.cast(method.invoke(null, (Object) data));
    }
}
