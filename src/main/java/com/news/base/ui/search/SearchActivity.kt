/*
 * Shows search results for the keyword passed in the launching intent. initViews binds
 * SearchViewModel and gives the list its adapter and divider. It then picks one path: show the
 * hint, report a network error, or launch LoadArticles in viewModelScope. Finally it observes
 * articles, and routes both error and message events to ErrorObserver.
 */
package com.news.base.ui.search

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.SearchBinding as ActivitySearchBinding
import com.taiwan.brknews.R
import app.ui.AppUtils
import app.ui.StringResource
import kotlinx.coroutines.launch
import searchscreen.ArticlesObserver
import articledetail.BackClickListener
import searchscreen.ErrorObserver
import searchscreen.InjectableSearchActivity
import searchscreen.LoadArticles
import searchscreen.SearchAdapter

class SearchActivity : InjectableSearchActivity() {

    private val searchViewModel by viewModels<SearchViewModel>()
    override fun getInflater(): (LayoutInflater) -> ActivitySearchBinding = ActivitySearchBinding::inflate
    /**
     * Created lazily, on the first access when initViews assigns it to the list.
     */
    val resultAdapter by lazy { SearchAdapter() }


    override fun initViews() {
        getBinding().setLifecycleOwner(this)
        getBinding().setViewModel(searchViewModel)
        getBinding().backButton.setOnClickListener(BackClickListener(this))
        getBinding().articlesList.addItemDecoration(AppUtils.getDividerDecoration(getBinding().root.context))
        getBinding().articlesList.adapter = resultAdapter

        // Without a keyword only the hint is shown; without a network only the error
        val model = searchViewModel
        val keyword = model.searchKeyword
        if (keyword.isNullOrBlank()) {
            model.messageEvents.value = StringResource(R.string.search_hint, arrayOf())
            // loading starts as true in SearchViewModel, so every branch that skips LoadArticles
            // must clear it itself.
            model.loading.value = false
        } else if (model.pref.activeNetwork() == null) {
            model.errorEvents.value = StringResource(R.string.network_error, arrayOf())
            model.loading.value = false
        } else {
            model.viewModelScope.launch(block = LoadArticles(model))
        }

        searchViewModel.articles.observe(this, ArticlesObserver(this))
        searchViewModel.errorEvents.observe(this, ErrorObserver(this))
        searchViewModel.messageEvents.observe(this, ErrorObserver(this))
    }
}
