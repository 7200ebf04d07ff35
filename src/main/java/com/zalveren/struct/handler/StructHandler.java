/*
 * StructCodec keeps one of these in a static field and asks it on every decode.
 */
package com.zalveren.struct.handler;

/**
 * Gives StructCodec the parse method for a record class, or null to decode it from its @Struct
 * fields.
 */
public interface StructHandler {
    HandlerMethod getParser(Class<?> type);
}
