package com.news.base.ui.fortune

import android.widget.TextView
import androidx.lifecycle.Observer
import com.news.base.network.pojo.HotKeywordsDTO

/**
 * Lays the keywords out under the title, one tappable label each; a tap searches that keyword.
 */
class FortuneKeywordsObserver(private val activity: FortuneMainActivity) : Observer<HotKeywordsDTO> {

    override fun onChanged(value: HotKeywordsDTO) {
        val container = activity.binding.hotKeywordsContainer
        val padding = (8 * activity.resources.displayMetrics.density).toInt()
        container.removeAllViews()
        value.keywords.forEach { hotKeyword ->
            container.addView(TextView(activity).apply {
                text = hotKeyword.keyword
                setPadding(padding, padding, padding, padding)
                setOnClickListener { activity.startSearch(hotKeyword.keyword) }
            })
        }
    }
}
