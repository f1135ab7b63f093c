package com.news.base.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import splash.AppInfoRepository
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource
import com.news.base.network.pojo.AppDTO

class SplashViewModel(
    val repository: AppInfoRepository,
    val savedStateHandle: SavedStateHandle,
    val preferences: AppPreferences
) : ViewModel() {
    /**
     * SplashActivity fills this from the repository. newPackageLiveData drives DeprecatedAppDialog.
     */
    val appLiveData: MutableLiveData<AppDTO> = MutableLiveData()
    val newPackageLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * A single event, so a message reaching ErrorMessageObserver is not delivered again when a new
     * observer subscribes.
     */
    val messageLiveData: SingleLiveEvent<StringResource> =
        SingleLiveEvent()
    private val updateEvent = SingleLiveEvent<Any>()

}
