/*
 * Closes the settings activity when the view this listener is attached to is clicked, by calling
 * finish on the activity captured at construction.
 */
package app.settings.ui;

import android.app.Activity;
import android.view.View;

import com.news.base.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FinishOnClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}
