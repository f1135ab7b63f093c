/*
 * Saves the blocked-time switch state and shows or hides the layout holding the blocked-time
 * settings to match it.
 */
package app.settings.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.news.base.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SettingBindingBase;

public final class AlarmBlockedTimeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AlarmBlockedTimeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The two name strings only label the null checks inside savePrefBoolean; the value is
        // stored under PREF_IS_ALARM_BLOCKED_TIME.
        PrefsHelper.savePrefBoolean(activity.getViewModel().getPreferences().getPref(), "pref", "editor", "PREF_IS_ALARM_BLOCKED_TIME", isChecked);
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        if (isChecked) {
            ((SettingBindingBase) activity.getBinding()).alarmBlockLayout.setVisibility(View.VISIBLE);
        } else if (!isChecked) {
            ((SettingBindingBase) activity.getBinding()).alarmBlockLayout.setVisibility(View.GONE);
        }
    }
}
