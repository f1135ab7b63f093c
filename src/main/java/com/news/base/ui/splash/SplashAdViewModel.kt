/*
 * Holds state for SplashAdActivity, which reads the article id and URL from savedStateHandle and
 * passes them on to MainActivity.
 */
package com.news.base.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.splashad.SplashAdHelper
import app.ui.AppPreferences
import app.ui.SingleLiveEvent

/**
 * splashAdHelper is only a constructor parameter, not a stored property.
 */
class SplashAdViewModel(
    splashAdHelper: SplashAdHelper,
    val savedStateHandle: SavedStateHandle,
    private val preferences: AppPreferences
) : ViewModel() {
    private val adState = MutableLiveData<Any>()
    private val adLoadedEvent = SingleLiveEvent<Any>()
    private val adClosedEvent = SingleLiveEvent<Any>()
}
