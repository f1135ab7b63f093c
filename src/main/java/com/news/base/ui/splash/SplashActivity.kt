/*
 * A splash screen that, once observeData runs, starts loading app info in the view model's
 * coroutine scope. It routes SplashViewModel's three LiveData outputs to handlers: app info to
 * NavigationObserver, a package name to DeprecatedAppDialog and messages to ErrorMessageObserver.
 */
package com.news.base.ui.splash

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.SplashBinding
import splash.DeprecatedAppDialog
import app.splash.InjectableSplashActivity
import splash.ErrorMessageObserver
import splash.NavigationObserver
import kotlinx.coroutines.launch
import splash.LoadAppInfoCoroutine

class SplashActivity : InjectableSplashActivity<SplashBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    internal val viewModel: SplashViewModel by viewModels<SplashViewModel>()

    override val bindingInflater: (LayoutInflater) -> SplashBinding =
        SplashBinding::inflate

    override fun observeData() {
        val model = getViewModel()
        // viewModelScope ties the load to the view model, so it is cancelled when the view model
        // is cleared rather than when the activity is recreated.
        model.viewModelScope.launch {
            LoadAppInfoCoroutine(model).load()
        }

        getViewModel().appLiveData.observe(
            this,
            NavigationObserver(
                this
            )
        )

        getViewModel().newPackageLiveData.observe(
            this,
            DeprecatedAppDialog(
                this
            )
        )

        getViewModel().messageLiveData.observe(
            this,
            ErrorMessageObserver(
                this
            )
        )
    }

    fun getViewModel() = viewModel
}
