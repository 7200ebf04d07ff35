package com.tg.base.socket.exception;

/**
 * An answer of the app's API that reports a failure.
 */
public class ApiException extends RuntimeException {
}
