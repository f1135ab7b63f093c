/*
 * Handles the time chosen in a time picker. The id of the text view that opened the picker decides
 * whether the chosen hour and minute are saved as the blocked end time or the blocked start time,
 * and the time is then shown in that view. Both the stored string and the displayed text use
 * NewsUtils.timeFormatter, so saved and shown values share one format.
 */
package app.settings.ui;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TextView;
import android.widget.TimePicker;

import com.news.base.ui.setting.SettingActivity;
import com.news.base.ui.setting.SettingViewModel;
import com.taiwan.brknews.R;

import java.time.LocalTime;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AppPreferences;
import app.ui.NewsUtils;

public final class AlarmTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * The view whose id selects which preference key receives the time, and whose text is
     * replaced.
     */
    public final TextView targetTextView;
    public final SettingActivity activity;

    public AlarmTimeSetListener(TextView targetTextView, SettingActivity activity) {
        this.targetTextView = targetTextView;
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        TextView targetTextView = this.targetTextView;
        SettingActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(targetTextView, "$targetTextView");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // LocalTime.of accepts hours 0 to 23 and minutes 0 to 59, which a time picker supplies;
        // for example, 22 and 5 give 22:05.
        LocalTime selectedTime = LocalTime.of(hourOfDay, minute);

        // Views whose id matches neither case fall through without saving anything.
        switch (targetTextView.getId()) {
            case R.id.tv_alarm_end_at: {
                // 終了時間を保存
                SettingViewModel viewModel = activity.getViewModel();
                Intrinsics.checkNotNullExpressionValue(selectedTime, "selectedTime");
                AppPreferences preferences = viewModel.getPreferences();
                SharedPreferences pref = preferences.getPref();
                Intrinsics.checkNotNullExpressionValue(pref, "pref");
                SharedPreferences.Editor editor = pref.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("PREF_ALARM_BLOCKED_END_TIME", selectedTime.format(NewsUtils.timeFormatter));
                editor.apply();
                break;
            }
            case R.id.tv_alarm_start_at: {
                // 開始時間を保存
                SettingViewModel viewModel = activity.getViewModel();
                Intrinsics.checkNotNullExpressionValue(selectedTime, "selectedTime");
                AppPreferences preferences = viewModel.getPreferences();
                SharedPreferences pref = preferences.getPref();
                Intrinsics.checkNotNullExpressionValue(pref, "pref");
                SharedPreferences.Editor editor = pref.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("PREF_ALARM_BLOCKED_START_TIME", selectedTime.format(NewsUtils.timeFormatter));
                editor.apply();
                break;
            }
        }
        // Runs for every view after the switch, so the shown time updates even when no preference
        // was written.
        targetTextView.setText(selectedTime.format(NewsUtils.timeFormatter));
    }
}
