/*
 * Feeds each non-null list from the view model into the fragment's adapter. A null value leaves
 * the current list on screen.
 */
package app.fortune

import androidx.lifecycle.Observer

class FortuneListObserver constructor(private val fragment: FortuneFragment) : Observer<List<FortuneItem>?> {
    override fun onChanged(t: List<FortuneItem>?) {
        if(t != null) {
            fragment.fortuneAdapterLazy.value.submitList(t)
        }
    }
}
