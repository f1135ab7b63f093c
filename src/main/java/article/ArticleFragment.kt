/*
 * Shows the articles of one menu as a paged list, with a retry footer, pull-to-refresh and toasts
 * from view-model events. setupUi wires the adapter, load-state listener, footer and swipe
 * refresh, then calls loadArticles. loadArticles cancels the previous collector, builds a Pager
 * over ArticlePagingSourceFactory and submits each PagingData to the adapter. LoadStateListener
 * and RetryAction reach the same adapter through this fragment to refresh, retry, stop the spinner
 * and set the empty state.
 */
package article

import adapters.ArticleAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.news.base.network.pojo.ArticleDTO
import com.news.base.network.pojo.ArticleRequestDTO
import com.news.base.ui.article.ArticleViewModel
import com.taiwan.brknews.R
import app.databinding.FragmentArticleBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import loadstate.ArticleRetryAdapter
import app.ui.AppUtils
import app.ui.StringResource

class ArticleFragment : BaseArticleFragment() {

    override val bindingInflater: (LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentArticleBinding
    = FragmentArticleBinding::inflate

    /**
     * Created on first use and then kept, so the listener, footer and collector all act on one
     * instance.
     */
    val adapter: ArticleAdapter by lazy {
        ArticleAdapter()
    }

    val viewModel: ArticleViewModel by viewModels()

    // The collector of the last pager built, cancelled when a refresh builds the next one.
    private var articlesJob: Job? = null

    override fun setupUi() {
        binding.viewModel = viewModel
        // Lets data-bound LiveData in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Setup adapter listeners
        adapter.addLoadStateListener(LoadStateListener(this))

        // Setup recycler view
        with(binding) {
            // The footer follows the append load state, and its retry button calls adapter.retry
            // through RetryAction.
            recyclerView.adapter =
                adapter.withLoadStateFooter(
                    ArticleRetryAdapter(RetryAction(this@ArticleFragment))
                )
            recyclerView.addItemDecoration(
                AppUtils.getDividerDecoration(root.context)
            )
            // Pull-to-refresh builds a whole new pager rather than calling adapter.refresh.
            swipeRefresh.setOnRefreshListener {
                loadArticles()
            }
        }

        // Load articles
        loadArticles()

        // Handle toast
        viewModel.events.observe(viewLifecycleOwner, ToastObserver(this))
    }

    fun loadArticles() {
        // Cancelling first keeps two collectors from submitting to the same adapter.
        articlesJob?.cancel()
        articlesJob = lifecycleScope.launch {
            val articles: Flow<PagingData<ArticleDTO>> = with(viewModel) {
                // Without the app id no request can be built, so a network-error toast is posted, the
                // spinner stops and an empty flow is collected, leaving the list as it was.
                if (pref.getAppInfoId() == null) {
                    events.value = StringResource(R.string.network_error)
                    binding.swipeRefresh.isRefreshing = false
                    emptyFlow()
                } else {
                    // The menu id comes from the saved-state key, and the double-bang throws if
                    // that argument is missing.
                    val dto = ArticleRequestDTO(
                        pref.getAppInfoId()!!,
                        savedStateHandle.get<Long>("ARG_MENU_ID")!!
                    )
                    // A page size of 10 matches the 10 items that ArticlePagingSource asks for in
                    // each request.
                    Pager(
                        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
                        pagingSourceFactory = ArticlePagingSourceFactory(repository, dto)
                    ).flow.cachedIn(viewModelScope)
                }
            }
            // collectLatest drops an unfinished submitData as soon as newer PagingData arrives.
            articles.collectLatest {
                adapter.submitData(it)
            }
        }
    }
}
