// Stands in for the QQ open SDK's IUiListener (com.tencent.tauth), which no registry serves: the
// outcome of a sign-in or share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();

    void onWarning(int code);
}
