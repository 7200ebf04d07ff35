// Stands in for Geetest OneLogin's CustomInterface (com.geetest.onelogin.listener): a tap on a view
// the app adds to the sign-in page.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
