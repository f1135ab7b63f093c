package com.news.base.ui.fortune

/**
 * The activity component is cast to this type to inject FortuneMainActivity.
 */
interface FortuneMainActivityInjector {
    fun inject(activity: FortuneMainActivity)
}
