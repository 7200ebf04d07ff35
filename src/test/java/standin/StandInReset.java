// Robolectric calls a shadow's @Resetter after each test only through a ShadowProvider (META-INF/services): this one
// resets the room-server stand-in (and with it the API stand-in), empties MMKV's stores and closes the one-tap sign-in
// page, which the tests' shadows list names. Then it lets the finished test's last background replies (HTTP answers,
// image loads) land, dropping what they post to the main looper until none comes for a while: a post landing during
// the next test's set-up would run there, before Robolectric has made that test's ActivityThread.
package standin;

import android.os.Looper;

import com.hudong.qianmeng.shadows.ShadowMMKV;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StandInReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        ShadowBaseJNISocket.reset();
        com.geetest.onelogin.OneLoginHelper.with().removeOneLoginListener(); // the one-tap page the test left open goes too
        com.geetest.onelogin.OneLoginHelper.with().dismissAuthActivity();
        ShadowMMKV.reset();
        ShadowPausedMessageQueue main = Shadow.extract(Looper.getMainLooper().getQueue());
        // quiet marks the last time a post was seen; the loop ends after 400 ms with none, or at
        // the 3 s cap. Example: posts seen at 100 ms and 350 ms move quiet to 350, so it ends near
        // 750 ms.
        long quiet = System.currentTimeMillis(), end = quiet + 3000;
        for (long now = quiet; now - quiet < 400 && now < end; now = System.currentTimeMillis()) {
            if (main.internalGetSize() > 0) {
                // Drops the queued messages rather than running them, so no stale callback runs.
                main.reset();
                quiet = now;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and gives up the rest of the wait.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // Empty, because this provider shadows nothing.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return List.of();
    }
}
