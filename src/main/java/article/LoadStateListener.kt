package article

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateListener(val fragment: ArticleFragment) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadState: CombinedLoadStates) {
        // Reload when the refresh failed
        if (loadState.refresh is LoadState.Error) {
            fragment.adapter.refresh()
        }

        fragment
            .binding
            .apply {
                // The spinner follows only the refresh state, so appending pages never shows it.
                swipeRefresh.isRefreshing =
                    loadState.refresh is LoadState.Loading
                // setEmpty gets true when the adapter holds no item.
                setEmpty(
                    fragment.adapter.itemCount == 0
                )
            }
    }
}
