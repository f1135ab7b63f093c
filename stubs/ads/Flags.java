// Stand-in for the ad SDK's feature flags; the initialization feature is off.
package ads;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> initializationEnabled = new Flag<>("initialization_enabled", false);

    public static void initialize(Context context) {
    }
}
