package com.news.base.util.fcm

/**
 * The object from generatedComponent() is cast to this to inject MyFirebaseMessagingService.
 */
interface MyFirebaseMessagingServiceInjector {
    fun inject(service: MyFirebaseMessagingService)
}
