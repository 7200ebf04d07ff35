package com.zalveren.miaolive.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.hudong.qianmeng.R;
import com.zalveren.miaolive.AppHolder;
import com.zalveren.miaolive.ui.JsInjection;
import com.zalveren.miaolive.ui.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;

import standin.ApiServer;

/** Sharing: a page asks to share a link; the share sheet offers the targets and hands the tracked link to LINE. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    /**
     * Looks through both share rows, treating each child as a TextView, for the exact label.
     * contentEquals compares against the CharSequence without toString. If no target matches, it
     * throws an AssertionError that names the label.
     */
    private static View target(ShareBottomDialogFragment sheet, String label) {
        for (int row : new int[]{R.id.ll_share1, R.id.ll_share2}) {
            ViewGroup group = sheet.requireView().findViewById(row);
            for (int i = 0; i < group.getChildCount(); i++) {
                if (label.contentEquals(((TextView) group.getChildAt(i)).getText())) return group.getChildAt(i);
            }
        }
        throw new AssertionError("no share target " + label);
    }

    @Test
    public void aPageSharesItsLinkToLine() throws Exception {
        String base = ApiServer.start();
        AppHolder.getInstance().setAreaId("1"); // outside the home region the sheet offers WeChat, Facebook and LINE
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("web_url", base + "/H5/Active/week.html");
            WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            JsInjection bridge = (JsInjection) shadowOf((WebView) activity.findViewById(R.id.web)).getJavascriptInterface("android");
            String link = base + "/H5/Share/index.html?roomid=1001";
            bridge.share("Weekly star", "Come and vote", link, base + "/img/a1001.png");
            // Runs the posted work that shows the sheet before the fragments are searched.
            shadowOf(Looper.getMainLooper()).idle();
            ShareBottomDialogFragment sheet = (ShareBottomDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ShareBottomDialogFragment).findFirst().get();
            View line = target(sheet, activity.getString(R.string.line_name));

            // LINE is not installed: the sheet says so
            line.performClick();
            assertEquals(activity.getString(R.string.not_line), ShadowToast.getTextOfLatestToast());

            PackageInfo lineApp = new PackageInfo();
            lineApp.packageName = "jp.naver.line.android";
            shadowOf(activity.getPackageManager()).installPackage(lineApp);
            // Advances looper time so the second click is not swallowed as a double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // past the double-tap guard
            line.performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            // Drops the scheme prefix and URL-decodes the rest to get the shared text. Since the
            // link already has a query, the tracking parameters follow it with "&": first
            // sharetype, then sharetime.
            String text = URLDecoder.decode(sent.getData().toString().substring("line://msg/text/".length()), "UTF-8");
            assertTrue(text, text.startsWith(link + "&sharetype=" + activity.getString(R.string.share_line) + "&sharetime="));
        } finally {
            AppHolder.getInstance().setAreaId("0");
        }
    }
}
