package article

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class LoadStateListener(val fragment: ArticleFragment) : Function1<CombinedLoadStates, Unit> {
    // Set once a failed refresh has been reloaded, cleared when a refresh ends without an error.
    private var reloaded = false

    override fun invoke(loadState: CombinedLoadStates) {
        // Reload once when the refresh failed; a failed reload is left to pull-to-refresh
        if (loadState.refresh is LoadState.Error && !reloaded) {
            reloaded = true
            fragment.adapter.refresh()
        } else if (loadState.refresh is LoadState.NotLoading) {
            reloaded = false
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
