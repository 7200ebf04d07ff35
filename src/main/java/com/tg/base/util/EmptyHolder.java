/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.tg.base.util;

public class EmptyHolder {
}
