/*
 * Sets up the main news screen and handles incoming article links. initViews binds MainViewModel
 * to the layout and registers observers for its menus, hot keywords and events. It then starts
 * loading coroutines in viewModelScope and wires the search, toggle and settings listeners. It
 * also builds the medium-rectangle AdView held by AdBannerManager, and onBackPressed passes that
 * same view to the exit dialog. Article URLs reach openArticleUrl from the saved state at setup
 * and from onNewIntent later, while openSearch hands keywords to SearchActivity.
 */
package com.news.base.ui.main

import android.Manifest
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import app.databinding.MainBinding as ActivityMainBinding
import com.news.base.ui.search.SearchActivity
import com.news.base.ui.setting.SettingViewModel
import com.news.base.util.permission.PermissionResultActivity
import com.taiwan.brknews.R
import app.ui.AdBannerDialog
import app.ui.AdBannerManager
import app.ui.AppPreferences
import app.ui.AppUtils
import app.ui.BannerAdListener
import app.ui.InAppReviewHelper
import app.ui.NewsUtils
import app.ui.StringResource
import kotlinx.coroutines.launch
import mainscreen.EventsObserver
import mainscreen.HotKeywordsObserver
import mainscreen.InjectableMainActivity
import mainscreen.LoadHotKeywords
import mainscreen.LoadMenus
import mainscreen.MenusObserver
import app.ui.main.NavigationClickListener
import app.ui.main.SearchFocusListener
import mainscreen.SearchQueryListener
import app.ui.main.ToggleClickListener
import permissions.PermissionRequester

class MainActivity : InjectableMainActivity() {

    private val mainViewModel by viewModels<MainViewModel>()
    private val settingViewModel by viewModels<SettingViewModel>()
    /**
     * Created on first use and kept for the activity's life, so initViews and onBackPressed share
     * one manager and its adView.
     */
    private val adsHelper by lazy { AdBannerManager(this) }
    override fun getInflater(): (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate

    /**
     * Both must be assigned before initViews runs, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var reviewHelper: InAppReviewHelper
    lateinit var pref: AppPreferences

    override fun initViews() {
        mainViewModel.menus.observe(this, MenusObserver(this))
        mainViewModel.hotKeywords.observe(this, HotKeywordsObserver(this))
        // Observers are attached before anything below can set a value, including the network
        // error posted to events.
        mainViewModel.events.observe(this, EventsObserver(this))

        getBinding().setViewModel(mainViewModel)
        getBinding().setLifecycleOwner(this)

        // Hot keywords are only requested when a network is available
        val model = mainViewModel
        if (model.pref.activeNetwork() == null) {
            model.events.value = StringResource(R.string.network_error, arrayOf())
        } else {
            // LoadHotKeywords is the coroutine body; viewModelScope cancels it when the ViewModel
            // is cleared, not when the activity is recreated.
            model.viewModelScope.launch(block = LoadHotKeywords(model))
        }

        getBinding().mainTitle.text = AppUtils.getAppName(this)
        mainViewModel.viewModelScope.launch(block = LoadMenus(mainViewModel))
        getBinding().extensionDropIcon.setOnClickListener(ToggleClickListener(this, 0))

        getBinding().searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this))
        getBinding().searchView.setOnQueryTextListener(SearchQueryListener(this))
        getBinding().settingsIcon.setOnClickListener(NavigationClickListener(this, 0))
        settingViewModel.updateFcmSubscription()
        // A null or empty URL is ignored. The same extra arriving later in a new intent goes
        // through onNewIntent. It is taken out of the saved state, so a recreated screen does not
        // open it again.
        openArticleUrl(mainViewModel.savedStateHandle.remove<String>("EXTRA_ARTICLE_URL"))

        // Each run replaces the manager's adView with a new view; the !! accesses below rely on
        // this assignment.
        adsHelper.adView = AdView(adsHelper.activity)
        adsHelper.adView!!.adSize = AdSize.MEDIUM_RECTANGLE
        adsHelper.adView!!.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        adsHelper.adView!!.adListener = BannerAdListener(adsHelper)
        adsHelper.adView!!.loadAd(adsHelper.adRequest)
        adsHelper.loadBanner(getBinding().mainAdBanner)

        pref.incrementOpenCount()
        reviewHelper.requestReview(this)

        // The notification permission has to be requested at runtime from Android 13 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The context is held by the shared PermissionRequester only while the intent is built
            // and started, then cleared so that object no longer refers to this activity.
            PermissionRequester.context = this
            PermissionRequester.permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val intent = Intent(PermissionRequester.context, PermissionResultActivity::class.java)
            intent.putExtra(PermissionResultActivity.EXTRA_PERMISSIONS, PermissionRequester.permissions)
            intent.putExtra(PermissionResultActivity.EXTRA_PERMISSION_ALERT_MESSAGE, null as String?)
            PermissionRequester.context?.startActivity(intent)
            PermissionRequester.context = null
        }
    }


    /**
     * Used both at setup and by onNewIntent; the raw URL is rewritten by NewsUtils and the result
     * is opened through AppUtils.
     */
    fun openArticleUrl(articleUrl: String?) {
        if (!articleUrl.isNullOrEmpty()) {
            AppUtils.openUrl(this, NewsUtils.buildGoogleNewsUrl(articleUrl))
        }
    }


    /**
     * A blank keyword such as "   " only shows the hint toast. Any other keyword starts
     * SearchActivity under EXTRA_SEARCH_KEYWORD, the key SearchViewModel reads back from its saved
     * state.
     */
    fun openSearch(keyword: String?) {
        if (keyword.isNullOrBlank()) {
            Toast.makeText(this, AppUtils.getStringOrEmpty(this, R.string.search_hint), Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(this, SearchActivity::class.java).also {
            it.putExtra("EXTRA_SEARCH_KEYWORD", keyword)
        }
        startActivity(intent)
    }

    // Leaving is confirmed in a dialog that also shows the banner ad
    override fun onBackPressed() {
        // The first lambda carries on with the normal back handling through the dispatcher; the
        // second does nothing, so the screen stays open.
        AdBannerDialog(
            adsHelper.activity,
            adsHelper.adView,
            { onBackPressedDispatcher.onBackPressed() },
            { }
        ).show()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without the extra is a no-op.
        openArticleUrl(intent?.getStringExtra("EXTRA_ARTICLE_URL"))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
