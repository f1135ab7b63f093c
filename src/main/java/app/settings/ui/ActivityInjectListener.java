/*
 * Runs member injection for an activity once, when its context first becomes available: the
 * activity's flag is set before inject is called, so later context callbacks do nothing.
 */
package app.settings.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.news.base.ui.setting.SettingActivity;

public class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjectListener(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((ActivityInjector) activity.generatedComponent()).inject((SettingActivity) activity);
        }
    }
}
