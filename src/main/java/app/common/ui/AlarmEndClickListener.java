package app.common.ui;

import android.view.View;
import android.widget.TextView;

import com.news.base.ui.setting.SettingActivity;

import app.databinding.SettingBindingBase;

/**
 * Opens the time picker on the end time text, prefilled with the stored end time. The settings
 * screen passes kind 1, its end row.
 */
public final class AlarmEndClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public AlarmEndClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = ((SettingBindingBase) activity.getBinding()).alarmTimeText;
        activity.showTimePicker(textView, activity.getViewModel().getPreferences().getAlarmBlockedEnd());
    }
}
