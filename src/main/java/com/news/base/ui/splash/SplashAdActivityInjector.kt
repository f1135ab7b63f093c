package com.news.base.ui.splash

/**
 * The activity component is cast to this type to inject SplashAdActivity.
 */
interface SplashAdActivityInjector {
    fun inject(activity: SplashAdActivity)
}
