/*
 * Builds the fortune main screen, with a menu list and a hot keyword list, a search box, an ad
 * banner and an exit-on-double-back rule. initUi wires observers to the view model's LiveData and
 * then fills that data itself: menus come from the repository in a coroutine, and keywords are a
 * random sample of a fixed list. The search view, its drop icon and the profile icon all lead to
 * startSearch, which opens SearchActivity. Back presses share timing state with the injected
 * ExitToastHelper through its lastPressedTime field.
 */
package com.news.base.ui.fortune

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import app.databinding.FortuneMainBinding as ActivityFortuneMainBinding
import com.news.base.network.pojo.HotKeywordDTO
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.setting.SettingViewModel
import com.taiwan.brknews.R
import core.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.AdBannerManager
import app.ui.AppPreferences
import app.ui.AppUtils
import app.ui.ExitToastHelper
import app.ui.InAppReviewHelper
import app.ui.StringResource

@AndroidEntryPoint
class FortuneMainActivity : BaseActivity<ActivityFortuneMainBinding>() {
    /**
     * Scoped to this activity by viewModels(), so the same instance survives configuration changes
     * and is the one bound to the layout below.
     */
    private val viewModel: FortuneMainViewModel by viewModels()

    private val settingViewModel: SettingViewModel by viewModels()

    @Inject
    lateinit var pref: AppPreferences
    @Inject
    lateinit var exitToastHelper: ExitToastHelper
    @Inject
    lateinit var reviewHelper: InAppReviewHelper

    private var exitTimer: Timer? = null

    override val bindingInflater: (LayoutInflater) -> ActivityFortuneMainBinding =
        ActivityFortuneMainBinding::inflate

    /**
     * Lazy, so the manager is built on first use in initUi, after the activity exists, and not
     * during construction.
     */
    private val adBannerManager by lazy { AdBannerManager(this) }

    override fun initUi() {
        // Each emission of menus or hotKeywords makes the whole binding re-evaluate its
        // expressions, besides the dedicated observers registered next.
        viewModel.menus.observe(this) { binding.invalidateAll() }
        viewModel.hotKeywords.observe(this) { binding.invalidateAll() }
        viewModel.menus.observe(this, FortuneMenusObserver(this))
        viewModel.hotKeywords.observe(this, FortuneKeywordsObserver(this))
        viewModel.events.observe(this) { event ->
            Toast.makeText(this, AppUtils.getString(this, event.resId), Toast.LENGTH_SHORT).show()
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // getMenus needs a non-null id, hence the `!!` below; without an id no request is made and
        // the events observer shows a network_error toast instead.
        if (viewModel.pref.getAppInfoId() == null) {
            viewModel.events.value = StringResource(R.string.network_error)
        } else {
            // viewModelScope runs on the main dispatcher and is cancelled when the view model is
            // cleared, so setting value directly is allowed and a late result is dropped.
            viewModel.viewModelScope.launch {
                viewModel.menus.value = viewModel.repository.getMenus(viewModel.pref.getAppInfoId()!!)
            }
        }

        // Picks up to 10 entries in random order each time initUi runs; a list shorter than 10
        // would simply be used whole. Each keyword gets an empty second field.
        viewModel.hotKeywords.value = HotKeywordsDTO(
            "꿈해몽",
            FortuneMainViewModel.KEYWORDS.shuffled().take(10).map {
                HotKeywordDTO(it, "")
            },
        )

        binding.titleView.text = AppUtils.getAppName(this)

        binding.extensionDropIcon.setOnClickListener {
            binding.searchView.isIconified = false
        }

        // Both arguments are ignored, so gaining or losing focus hides the drop icon; title and
        // profile are hidden together and nothing here shows them again.
        binding.searchView.setOnQueryTextFocusChangeListener { _, _ ->
            binding.extensionDropIcon.isVisible = false
            if (binding.profileIcon.isVisible) {
                binding.profileIcon.isVisible = false
                binding.titleView.isVisible = false
            }
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                startSearch(query)
                // Returning true tells SearchView the submit was handled, so it does not run its
                // own default search action.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })

        binding.profileIcon.setOnClickListener {
            // Acts as a submit button that reuses whatever text is currently in the search box.
            startSearch(binding.searchView.query?.toString())
        }
        settingViewModel.updateFcmSubscription()

        adBannerManager.loadBanner(binding.mainAdBanner)

        pref.incrementOpenCount()

        reviewHelper.requestReview(this)
    }

    fun startSearch(query: String?) {
        // Null, empty or whitespace-only queries stop here with a hint toast; any other query is
        // passed on unchanged under the extra key.
        if (query.isNullOrBlank()) {
            Toast.makeText(this, AppUtils.getString(this, R.string.search_hint), Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, SearchActivity::class.java).apply {
            putExtra("EXTRA_SEARCH_KEYWORD", query)
        }
        startActivity(intent)
    }

    override fun onBackPressed() {
        val toastHelper = exitToastHelper
        // Cancels and clears any exit timer before the default back handling closes the screen.
        val onExit = {
            exitTimer?.cancel()
            exitTimer = null
            super.onBackPressed()
        }
        // The first press shows a hint toast; a second press within 2 seconds leaves the screen.
        val currentTimeMillis = System.currentTimeMillis()
        // For example, with lastPressedTime at 7000, a press at 10000 is past 9000, so it stores
        // the new time and shows the toast. A second press at 11500 is within 12000, so the toast
        // is cancelled and the screen exits.
        if (currentTimeMillis > toastHelper.lastPressedTime + 2000) {
            toastHelper.lastPressedTime = System.currentTimeMillis()
            toastHelper.toast.show()
        } else if (System.currentTimeMillis() <= toastHelper.lastPressedTime + 2000) {
            toastHelper.toast.cancel()
            onExit()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
