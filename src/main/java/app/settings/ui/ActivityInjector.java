/*
 * Declares the injection target that the activity's generated component is cast to.
 */
package app.settings.ui;

import com.news.base.ui.setting.SettingActivity;

public interface ActivityInjector {
    void inject(SettingActivity activity);
}
