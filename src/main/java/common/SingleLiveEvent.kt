package common

typealias SingleLiveEvent<T> = app.ui.SingleLiveEvent<T>
