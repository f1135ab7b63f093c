/*
 * Opens the activity's time picker for the blocked-time text view when it is clicked, preset to
 * the stored blocked start time.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import com.news.base.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.SettingBindingBase;

public final class AlarmStartClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AlarmStartClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = ((SettingBindingBase) activity.getBinding()).blockTimeText;
        // This check throws if the binding field is null, so the picker is never opened without a
        // view to show the result.
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAlarmStartAt");

        // ViewModelから保存されている時間を取得する
        activity.showTimePicker(textView, activity.getViewModel().getPreferences().getAlarmBlockedStart());
    }
}
