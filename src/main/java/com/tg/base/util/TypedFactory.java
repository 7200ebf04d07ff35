/*
 * Wraps RxHttp's static builders so that callers get a request object for a url. The options are a
 * body-less GET, a form POST, a JSON POST, a JSON-array POST and an encrypted-JSON POST. Several
 * names are aliases of the same builder: create and newRequest both build a form POST, and parseE
 * and createRequest both build an encrypted-JSON POST.
 */
package com.tg.base.util;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;
import rxhttp.wrapper.param.RxHttpJsonArrayParam;
import rxhttp.wrapper.param.RxHttpJsonParam;
import rxhttp.wrapper.param.RxHttpNoBodyParam;
import rxhttp.wrapper.param.RxHttpPostEncryptJsonParam;

/**
 * Shortcuts that build request objects for the given url.
 */
public class TypedFactory {

    /**
     * Builds the same GET request as get.
     */
    public static RxHttpNoBodyParam parseD(String url){
        return RxHttp.get(url);
    }

    public static RxHttpPostEncryptJsonParam parseE(String url){
        return RxHttp.postEncryptJson(url);
    }

    /**
     * Builds the same JSON-array POST as createFormRequest, which despite its name does not build
     * a form request.
     */
    public static RxHttpJsonArrayParam parseB(String url){
        return RxHttp.postJsonArray(url);
    }

    /**
     * The only shortcut here that builds a plain JSON-object POST.
     */
    public static RxHttpJsonParam parseC(String url){
        return RxHttp.postJson(url);
    }

    public static RxHttpNoBodyParam get(String url){
        return RxHttp.get(url);
    }

    public static RxHttpFormParam create(String url){
        return RxHttp.postForm(url);
    }

    public static RxHttpFormParam newRequest(String url){
        return RxHttp.postForm(url);
    }

    public static RxHttpPostEncryptJsonParam createRequest(String url){
        return RxHttp.postEncryptJson(url);
    }

    public static RxHttpJsonArrayParam createFormRequest(String url){
        return RxHttp.postJsonArray(url);
    }
}
