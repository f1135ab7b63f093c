// Stand-in for the ad SDK's mediation adapter manager; there are no adapters.
package ads;

import android.content.Context;

public class AdapterManager {
    public static AdapterManager instance;

    public void initialize(Context context, String appId) {
    }
}
