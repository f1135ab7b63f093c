/*
 * Loads one article's details into an ArticleDetailViewModel. It reads the article id from saved
 * state and starts an ArticleDetailFetchCall in the given scope. It then collects the call's
 * liveResult as a flow and sends each state to the model's articleDetail, events or loading
 * LiveData. The function keeps suspending for as long as that collection runs.
 */
package app.articledetail

import androidx.lifecycle.asFlow
import app.ext.toErrorMessage
import app.network.result.ResourceState
import com.news.base.ui.article.detail.ArticleDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

suspend fun loadArticleDetail(
    model: ArticleDetailViewModel,
    scope: CoroutineScope
) {
    val repository = model.repository
    val articleId = model.savedStateHandle.get<Long>("EXTRA_ARTICLE_ID")
    // The !! throws NullPointerException if EXTRA_ARTICLE_ID was never put into saved state, and
    // this happens before any request starts.
    val fetchCall = ArticleDetailFetchCall(repository, articleId!!)
    fetchCall.launchIn(scope)
    val liveResult = fetchCall.liveResult

    liveResult.asFlow()
        .collect { state ->
            when (state) {
                is ResourceState.Success -> {
                    model.articleDetail.value = state.data
                }
                is ResourceState.Error -> {
                    model.events.value = state.toErrorMessage()
                }
                is ResourceState.Loading -> {
                    // Loading states carry a flag, so this one branch both turns the loading
                    // indicator on and turns it off.
                    model.loading.value = state.isLoading
                }
            }
        }
}
