package com.tg.base.util;

import j.f.h.b0;
import j.f.h.c0;
import j.f.h.d0;
import j.f.h.e0;
import j.f.h.z;

/**
 * Shortcuts that build request objects for the given url.
 */
public class TypedFactory {

    public static d0 parseD(String url){
        return z.u(url);
    }

    public static e0 parseE(String url){
        return z.B(url);
    }

    public static b0 parseB(String url){
        return z.C(url);
    }

    public static c0 parseC(String url){
        return z.D(url);
    }
}
