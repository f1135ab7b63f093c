/*
 * Click handler that opens the activity's search with the text of one hot keyword. Both fields are
 * fixed at construction, so each keyword shown needs its own listener instance.
 */
package app.ui.main;

import android.view.View;

import com.news.base.network.pojo.HotKeywordDTO;
import com.news.base.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HotKeywordClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final HotKeywordDTO keyword;

    public HotKeywordClickListener(MainActivity activity, HotKeywordDTO keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public final void onClick(View v) {
        // These checks throw if the captured activity or keyword is null, before any search is
        // opened.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(keyword, "$hotKeyword");
        activity.openSearch(keyword.getKeyword());
    }
}
