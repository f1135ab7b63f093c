/*
 * Click listener with two roles chosen by kind. Kind 0 toggles the main activity's hot keyword
 * list using the clicked view's selected state. Any other value runs the dialog's positive-click
 * callback and then dismisses the dialog.
 */
package app.ui.main;

import android.view.View;

import app.ui.AdBannerDialog;

import com.news.base.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ToggleClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            // Arrow-form cases do not fall through, so kind 0 runs only this branch.
            case 0 -> {
                final MainActivity activity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(v, "it");
                // The selected state is flipped first and then drives both views: selected shows
                // the keyword container and hides the switcher, and unselected does the reverse.
                v.setSelected(!v.isSelected());
                activity.getBinding().hotKeywordsContainer.setVisibility(
                        v.isSelected() ? View.VISIBLE : View.GONE);
                activity.getBinding().hotKeywordsSwitcher.setVisibility(
                        v.isSelected() ? View.GONE : View.VISIBLE);
            }
            default -> {
                AdBannerDialog dialog = (AdBannerDialog) target;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.onPositiveClick.invoke();
                dialog.dismiss();
            }
        }
    }
}
