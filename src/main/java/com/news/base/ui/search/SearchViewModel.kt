/*
 * Holds search-screen state. loading starts as true until a load or a skipped load clears it.
 * searchKeyword is read from the SavedStateHandle on each access, so it returns null when the
 * EXTRA_SEARCH_KEYWORD entry is missing.
 */
package com.news.base.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.news.base.network.pojo.ArticleDTO
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource
import searchscreen.SearchRepository

class SearchViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: SearchRepository,
    val pref: AppPreferences
) :
    ViewModel() {


    val articles = MutableLiveData<List<ArticleDTO>>()

    val loading = MutableLiveData(true)

    val errorEvents = SingleLiveEvent<StringResource?>()

    val messageEvents = SingleLiveEvent<StringResource?>()

    val emptyState = MutableLiveData<Boolean>()

    val searchKeyword: String?
        get() = savedStateHandle.get<String>("EXTRA_SEARCH_KEYWORD")
}
