/*
 * Holds an article repository, saved state and app preferences for an article screen, and offers
 * screens a public stream of string-resource events.
 */
package com.news.base.ui.article

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import article.ArticleRepository
import javax.inject.Inject
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource

class ArticleViewModel @Inject constructor(
    val repository: ArticleRepository,
    val savedStateHandle: SavedStateHandle,
    val pref: AppPreferences,
) : ViewModel() {
    val events = SingleLiveEvent<StringResource>()
    private val pendingEvents = SingleLiveEvent<StringResource>()
}
