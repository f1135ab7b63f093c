package com.news.base.ui.splash

/**
 * The activity component is cast to this type to inject SplashActivity.
 */
interface SplashActivityInjector {
    fun inject(activity: SplashActivity)
}
