// Stands in for Geetest OneLogin's AbstractOneLoginListener (com.geetest.onelogin.listener), which
// no registry serves: the outcome of a one-tap sign-in, and the privacy box being ticked.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject jsonObject);

    public void onPrivacyCheckBoxClick(boolean isChecked) {
    }
}
