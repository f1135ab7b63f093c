// Stand-in for the ad SDK's main-thread handler.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
