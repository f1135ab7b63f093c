package com.news.base.util.chrometab

/**
 * The object from generatedComponent() is cast to this to inject WebviewActivity.
 */
interface WebviewActivityInjector {
    fun inject(activity: WebviewActivity)
}
