/*
 * Click listener shared by two screens, where kind decides how target is cast. Kind 0 opens the
 * settings screen from the main activity. Any other value runs the dialog's negative-click
 * callback and then dismisses the dialog.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import app.ui.AdBannerDialog;

import com.news.base.ui.main.MainActivity;
import com.news.base.ui.setting.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The cast in each branch throws ClassCastException if target does not match kind, for
        // example kind 1 paired with a MainActivity.
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
            default: {
                AdBannerDialog dialog = (AdBannerDialog) target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The callback is run before dismiss is called.
                dialog.onNegativeClick.invoke();
                dialog.dismiss();
                return;
            }
        }
    }
}
