package util

typealias EventLiveData<T> = app.ui.SingleLiveEvent<T>
