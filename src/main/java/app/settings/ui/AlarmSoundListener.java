/*
 * Saves the alarm sound switch state under PREF_IS_ON_ALARM_SOUND each time the switch changes; no
 * view is updated here.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import com.news.base.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmSoundListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AlarmSoundListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The pref and editor strings are only the names reported if the preferences or the editor
        // is null.
        PrefsHelper.savePrefBoolean(activity.getViewModel().getPreferences().getPref(), "pref", "editor", "PREF_IS_ON_ALARM_SOUND", isChecked);
    }
}
