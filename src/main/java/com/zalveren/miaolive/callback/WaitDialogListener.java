/*
 * Callback contract that asks its implementer to show or dismiss a waiting dialog.
 */
package com.zalveren.miaolive.callback;

public interface WaitDialogListener {

    void showWaitDialog();

    void dismissWaitDialog();

}
