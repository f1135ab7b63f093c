package mainscreen

import android.widget.TextView
import androidx.lifecycle.Observer
import app.ui.main.HotKeywordClickListener
import com.google.android.material.chip.Chip
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.ui.main.MainActivity

/**
 * Shows the hot keywords: the first one in the switcher and one chip each in the expandable
 * container; a chip searches its keyword.
 */
class HotKeywordsObserver(private val activity: MainActivity) : Observer<HotKeywordsDTO?> {
    override fun onChanged(value: HotKeywordsDTO?) {
        if (value == null) return
        val binding = activity.getBinding()
        binding.hotKeywordsContainer.removeAllViews()
        value.keywords.forEach { keyword ->
            binding.hotKeywordsContainer.addView(Chip(activity).apply {
                text = keyword.keyword
                setOnClickListener(HotKeywordClickListener(activity, keyword))
            })
        }
        val switcher = binding.hotKeywordsSwitcher
        if (switcher.childCount == 0) {
            switcher.setFactory { TextView(activity).apply { maxLines = 1 } }
        }
        switcher.setCurrentText(value.keywords.firstOrNull()?.keyword.orEmpty())
    }
}
