package com.news.base.ui.fortune

import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.news.base.network.pojo.HotKeywordsDTO

/**
 * Lays the keywords out under the title, one chip each; a chip searches its keyword.
 */
class FortuneKeywordsObserver(private val activity: FortuneMainActivity) : Observer<HotKeywordsDTO> {

    override fun onChanged(value: HotKeywordsDTO) {
        val container = activity.binding.hotKeywordsContainer
        container.removeAllViews()
        value.keywords.forEach { hotKeyword ->
            container.addView(Chip(activity).apply {
                text = hotKeyword.keyword
                setOnClickListener { activity.startSearch(hotKeyword.keyword) }
            })
        }
    }
}
