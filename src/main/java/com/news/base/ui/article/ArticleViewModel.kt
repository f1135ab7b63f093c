package com.news.base.ui.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import article.ArticleRepository
import javax.inject.Inject
import app.ui.AppPreferences
import util.EventLiveData
import app.ui.StringResource

class ArticleViewModel @Inject constructor(
    val repository: ArticleRepository,
    val savedStateHandle: SavedStateHandle,
    val pref: AppPreferences,
) : ViewModel() {
    /**
     * Carries StringResource messages to the screen. Observers subscribe here; pendingEvents stays
     * private to this class.
     */
    val events = EventLiveData<StringResource>()
    private val pendingEvents = EventLiveData<StringResource>()
}
