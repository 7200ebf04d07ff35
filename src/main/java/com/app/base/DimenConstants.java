package com.app.base;

/**
 * Data-binding variable ids (BR values) of the home root layout: smallSpacing is the click
 * listener, largeSpacing the top padding. They are the ids of the app's BR table
 * (DataBinderMapperImpl.InnerBrLookup): 4 for the click listener, 12 for paddingTop.
 */
public final class DimenConstants {
    public static final int smallSpacing = 4;
    public static final int largeSpacing = 12;
}
