/*
 * Fixed int ids for two binding variables, read by the com.tg.base mapper's convertBrIdToString.
 */
package com.app.base;

/**
 * Data-binding variable ids (BR values) of the home root layout, as in the app's BR table
 * (DataBinderMapperImpl.InnerBrLookup): 4 for the click listener, 12 for paddingTop.
 */
public final class BR {
    public static final int click = 4;
    public static final int paddingTop = 12;
}
