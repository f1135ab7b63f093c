/*
 * Holds state for the article detail screen. It keeps the fetched detail response, a loading flag
 * and a public event stream that the detail activity observes for errors.
 */
package com.news.base.ui.article.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.articledetail.ArticleDetailRepository
import com.news.base.network.pojo.ArticleDetailResponseDTO
import javax.inject.Inject
import app.ui.SingleLiveEvent
import app.ui.StringResource

class ArticleDetailViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val repository: ArticleDetailRepository,
) : ViewModel() {
    val articleDetail = MutableLiveData<ArticleDetailResponseDTO>()
    val events = SingleLiveEvent<StringResource>()
    private val pendingEvents = SingleLiveEvent<StringResource>()
    val loading = MutableLiveData<Boolean>()
}
