package app.splash

/**
 * The splash screen's error message observer: the toast that splash.ErrorMessageObserver shows.
 */
typealias MessageObserver<T> = splash.ErrorMessageObserver<T>
