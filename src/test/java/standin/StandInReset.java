// Robolectric calls a shadow's @Resetter after each test only through a ShadowProvider (META-INF/services): this one
// resets the room-server stand-in (and with it the API stand-in), which the tests' shadows list names.
package standin;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StandInReset implements ShadowProvider {
    @Override
    public void reset(ClassTracker tracker) {
        ShadowBaseJNISocket.reset();
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return List.of();
    }
}
