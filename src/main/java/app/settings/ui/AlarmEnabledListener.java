/*
 * Stores the main alarm switch under PREF_IS_ON_ALARM and then asks the view model to update its
 * FCM subscription.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.news.base.ui.setting.SettingActivity;
import com.news.base.ui.setting.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmEnabledListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public AlarmEnabledListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        SettingViewModel viewModel = activity.getViewModel();

        SharedPreferences pref = viewModel.getPreferences().getPref();
        Intrinsics.checkNotNullExpressionValue(pref, "pref");
        SharedPreferences.Editor editor = pref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("PREF_IS_ON_ALARM", isChecked);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the subscription update that follows already sees the new value if it reads these
        // preferences.
        editor.apply();

        viewModel.updateFcmSubscription();
    }
}
