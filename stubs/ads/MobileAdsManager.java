// Stand-in for the ad SDK's settings manager: the init state, its listeners and a settings service that reaches no ad server.
package ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class MobileAdsManager {
    private static final MobileAdsManager INSTANCE = new MobileAdsManager();

    public final Object lock = new Object();
    public final List<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public StatusProvider initStatus;
    public SettingsService service;
    public Object requestConfiguration = new Object();

    public static MobileAdsManager getInstance() {
        return INSTANCE;
    }

    public StatusProvider getStatus() {
        return initStatus;
    }

    public String getVersionString() {
        return "1.0.1";
    }

    public void bindService(Context context) {
        if (service == null) {
            service = new SettingsService();
        }
    }
}
