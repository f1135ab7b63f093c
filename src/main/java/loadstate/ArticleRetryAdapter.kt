/*
 * LoadStateAdapter asks for a holder for the footer; each holder inflates loading_item once, wires
 * its retry button to the given callback, and each bind writes the error flag, loading flag and
 * message into the layout.
 */
package loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ErrorStateBinding
import com.taiwan.brknews.R

/**
 * The list footer: a progress bar while the next page loads, the error and a retry button when it
 * failed.
 */
class ArticleRetryAdapter(
    private val retry: () -> Unit
) : LoadStateAdapter<ArticleRetryAdapter.LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding: ErrorStateBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.loading_item, parent, false)
        // Set once per holder, since retry does not depend on the bound state.
        binding.retryButton.setOnClickListener { retry() }
        return LoadStateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        with(holder.binding) {
            // All three variables are written on every bind, so a reused holder drops an old
            // error; NotLoading clears both flags and leaves the message null.
            setHasError(loadState is LoadState.Error)
            setLoading(loadState is LoadState.Loading)
            setErrorMessage((loadState as? LoadState.Error)?.error?.message)
            // Applies the variables now instead of on the next frame, so the row is measured with
            // its new content.
            executePendingBindings()
        }
    }

    class LoadStateViewHolder(val binding: ErrorStateBinding) : RecyclerView.ViewHolder(binding.root)
}
