/*
 * Holds main-screen state: nullable menu and hot-keyword LiveData that MainActivity observes and
 * that its LoadMenus and LoadHotKeywords coroutines run against, plus one-shot SingleLiveEvent
 * channels for string-resource messages.
 */
package com.news.base.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.news.base.network.pojo.HotKeywordsDTO
import com.news.base.network.pojo.MenuDTO
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource
import app.ui.main.MainRemoteSource

class MainViewModel(
    val repository: MainRemoteSource,
    val savedStateHandle: SavedStateHandle,
    val pref: AppPreferences
) : ViewModel() {


    val menus = MutableLiveData<List<MenuDTO>?>()

    val hotKeywords = MutableLiveData<HotKeywordsDTO?>()

    val events = SingleLiveEvent<StringResource>()

    val messageEvents = SingleLiveEvent<StringResource>()

}
