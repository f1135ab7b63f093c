package com.news.base.ui.search

/**
 * The activity component is cast to this type to inject SearchActivity.
 */
interface SearchActivityInjector {
    fun inject(activity: SearchActivity)
}
