package splash

import com.news.base.ui.splash.SplashViewModel
import app.network.result.ResourceState
import util.toStringResource

/**
 * Loads the info of the app, saves it and its FCM topic to the preferences
 * and then passes it on to the live variables of the instance.
 * @param viewModel SplashViewModel to pass and load app info.
 */
class LoadAppInfoCoroutine(private val viewModel: SplashViewModel) {

    /**
     * Only Success and Error post a value; any other state leaves every LiveData untouched.
     */
    suspend fun load() {
        val response = AppInfoFetcher(viewModel.repository).tryGetResponse()

        if (response is ResourceState.Success) {
            val appDto = response.data

            // save app info to shared preferences
            with(viewModel.preferences) {
                val appInfoJson = appDtoAdapter.toJson(appDto)
                // Two separate edits, each applied asynchronously; the JSON and the topic are not
                // written atomically.
                pref.edit().apply {
                    putString("PREF_APP_INFO", appInfoJson)
                    apply()
                }
                pref.edit().apply {
                    putString("PREF_FCM_TOPIC", appDto.fcmTopic)
                    apply()
                }
            }

            // A blocked app posts only the replacement package name, never the AppDTO.
            if (appDto.isBlockedApp()) {
                // the app is blocked, so pass on the package name of its replacement
                viewModel.newPackageLiveData.postValue(appDto.newPackageName)
            } else {
                viewModel.appLiveData.postValue(appDto)
            }
        }
        else if (response is ResourceState.Error){
            // The error is converted to a StringResource, the type ErrorMessageObserver casts to.
            viewModel.messageLiveData.postValue(response.toStringResource())
        }
    }
}
