package com.zalveren.miaolive.base;

/**
 * Told when a dialog closes; tag names the dialog (its simple class name).
 */
public interface DismissListener {
    void onDismiss(String tag);
}
