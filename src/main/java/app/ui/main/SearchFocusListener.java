/*
 * Focus listener for the main search view. It hides the hot keyword text, switcher and drop icon
 * while the search has focus, and shows them again when the search loses focus.
 */
package app.ui.main;

import android.view.View;

import com.news.base.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final MainActivity activity;

    public SearchFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int visibility = hasFocus ? View.GONE : View.VISIBLE;
        activity.getBinding().hotKeywordsText.setVisibility(visibility);
        activity.getBinding().hotKeywordsSwitcher.setVisibility(visibility);
        activity.getBinding().extensionDropIcon.setVisibility(visibility);

        // An open keyword list is also collapsed on focus, and the drop icon is deselected so that
        // its state matches the hidden list.
        if (
                activity.getBinding().hotKeywordsContainer.getVisibility() == View.VISIBLE
                        && hasFocus
        ) {
            activity.getBinding().hotKeywordsContainer.setVisibility(View.GONE);
            activity.getBinding().extensionDropIcon.setSelected(false);
        }
        // Losing focus collapses the search view back to its icon; gaining focus leaves the search
        // view as it is.
        if (!hasFocus) activity.getBinding().searchView.setIconified(true);
    }

}
