/*
 * Holds state for a fortune screen: a LiveData list of FortuneItem categories and a one-shot
 * SingleLiveEvent for string-resource messages, next to the saved state, preferences and
 * repository it receives.
 */
package com.news.base.ui.fortune.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.ui.AppPreferences
import app.ui.SingleLiveEvent
import app.ui.StringResource
import app.fortune.FortuneItem
import app.fortune.FortuneRepository

class FortuneViewModel(
    val savedStateHandle: SavedStateHandle,
    val pref: AppPreferences,
    val repository: FortuneRepository,
) : ViewModel() {

    val categories = MutableLiveData<List<FortuneItem>>()

    val events = SingleLiveEvent<StringResource>()

}
