/*
 * Unchecked; the type alone marks the empty page, and the message is always "empty list".
 */
package com.tg.base.socket.exception;

/**
 * A page of a list that came back with no items, raised so that it takes the error path.
 */
public class EmptyListException extends RuntimeException {

    public EmptyListException() {
        super("empty list");
    }
}
