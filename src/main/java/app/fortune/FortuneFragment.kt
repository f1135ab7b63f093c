/*
 * Shows the fortune items for one menu. setupViews picks a grid or linear layout from the fragment
 * type kept in saved state. It then fetches the list once through FortuneListFetcher in the view
 * model's scope and stores either the list or an error message in the view model.
 * FortuneListObserver pushes each stored list into the lazily created adapter.
 */
package app.fortune

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewBinding
import app.network.result.ResourceState
import app.ui.AppUtils
import app.ui.BaseBindingFragment
import app.ui.StringResource
import app.ui.main.MainFragmentType
import com.news.base.ui.fortune.fragment.FortuneViewModel
import com.taiwan.brknews.R
import kotlinx.coroutines.launch

class FortuneFragment : BaseBindingFragment<RecyclerViewBinding>() {
    private val fortuneViewModel: FortuneViewModel by viewModels()
    /**
     * FortuneListObserver reads this property. The adapter is built on first use from the fragment
     * type in saved state and throws if that argument is missing.
     */
    val fortuneAdapterLazy = lazy {
        FortuneListAdapter(MainFragmentType.valueOf(fortuneViewModel.savedStateHandle.get<String>("ARG_MAIN_FRAGMENT_TYPE")!!))
    }

    private val fragmentFortuneBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerViewBinding =
        { inflater, parent, attachToParent ->
            DataBindingUtil.inflate(inflater, R.layout.fragment_fortune, parent, attachToParent)
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RecyclerViewBinding
        get() = fragmentFortuneBindingInflater

    override fun setupViews() {
        binding.lifecycleOwner = this
        // Type ordinal 2 gets a two-column grid. FortuneListAdapter uses the same ordinal to
        // choose its row layout.
        binding.recyclerView.layoutManager = when(MainFragmentType.valueOf(fortuneViewModel.savedStateHandle.get<String>("ARG_MAIN_FRAGMENT_TYPE")!!).ordinal) {
            2 -> GridLayoutManager(viewContext, 2)
            else -> LinearLayoutManager(viewContext)
        }
        binding.recyclerView.addItemDecoration(AppUtils.getDividerDecoration(viewContext))
        binding.recyclerView.adapter = fortuneAdapterLazy.value
        // Without a stored app id there is nothing to ask for, so the fetch is skipped and only the
        // error event is raised.
        if(fortuneViewModel.pref.getAppInfoId() == null) {
            fortuneViewModel.events.value = StringResource(R.string.network_error)
        } else {
            // viewModelScope is cancelled only when the view model is cleared, so the request
            // outlives a recreated view.
            fortuneViewModel.viewModelScope.launch {
                // ARG_MENU_ID is read as any Number and widened to Long, so a stored Int or Long
                // both work.
                val response = FortuneListFetcher(fortuneViewModel.repository, fortuneViewModel.pref.getAppInfoId()!!, fortuneViewModel.savedStateHandle.get<Number>("ARG_MENU_ID")!!.toLong()).tryGetResponse()
                if(response is ResourceState.Success) {
                    fortuneViewModel.categories.value = response.data
                } else if(response is ResourceState.Error) {
                    fortuneViewModel.events.value = StringResource(text = response.message)
                }
            }
        }
        // The observer is registered after the fetch starts. LiveData delivers the latest list
        // once the view lifecycle is active, so a result stored earlier is not lost.
        fortuneViewModel.categories.observe(viewLifecycleOwner, FortuneListObserver(this))
    }
}
