/*
 * Listener registered by InjectableActivity's constructor that injects the host, cast to
 * MainActivity, one time only.
 */
package app.ui.main;

import android.content.Context;

import com.news.base.ui.main.MainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public class MainActivityInjector implements OnContextAvailableListener {

    public final InjectableActivity host;

    public MainActivityInjector(InjectableActivity host) {
        this.host = host;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Injects the activity only once, on the first available context.
        if (!host.injected) {
            // The flag is set before injecting, so any later context callback skips the inject
            // call; a host that is not a MainActivity fails the cast.
            host.injected = true;
            ((MainActivityInjectionTarget) host.generatedComponent()).inject((MainActivity) host);
        }
    }
}
