package com.news.base.ui.splash

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.databinding.SplashBinding
import app.log.Logger
import app.splash.InjectableSplashAdActivity
import app.ui.AdBannerManager
import app.ui.InterstitialLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.news.base.ui.main.MainActivity

class SplashAdActivity : InjectableSplashAdActivity<SplashBinding>() {

    private val adManager by lazy { AdBannerManager(this) }

    /**
     * Fallback: if no ad is shown within 5 s, go to the main screen. Clearing goToMainScheduled
     * first stops a late ad from being shown.
     */
    private val countDownTimer = object : CountDownTimer(5000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            goToMainScheduled = false
            goToMainActivity(this@SplashAdActivity)
        }
    }

    private val viewModel: SplashAdViewModel by viewModels<SplashAdViewModel>()

    /**
     * Stays true until the fallback timer fires. An ad loaded after that point is not shown.
     */
    private var goToMainScheduled = true

    override val bindingInflater: (LayoutInflater) -> SplashBinding = SplashBinding::inflate

    override fun loadAndShowAd() {
        Logger.log("SplashAdActivity goToMainActivity")
        // The timer starts before the load request, so a slow or stuck load cannot keep the splash
        // open past 5 s.
        countDownTimer.start()
        adManager.apply {
            // A failed load and a closed ad both lead on to the main screen, a failure only while
            // the fallback timer has not already gone there.
            onFailedCallback = { if (goToMainScheduled) goToMainActivity(this@SplashAdActivity) }
            onClosedCallback = { goToMainActivity(this@SplashAdActivity) }
            InterstitialAd.load(
                activity,
                "ca-app-pub-0000000000000000/0000000000",
                adRequest,
                InterstitialLoadCallback(this)
            )
            // The ad is shown only while this app owns a running task and the timer has not fired,
            // and only if both the ad and the activity are non-null; showing it stops the fallback
            // timer, which otherwise still leads on to the main screen.
            onLoadedCallback = {
                if (this@SplashAdActivity.isAppInForeground() && goToMainScheduled) {
                    val ad = interstitialAd
                    if (ad != null) {
                        val adActivity = activity
                        if (adActivity != null) {
                            countDownTimer.cancel()
                            ad.show(adActivity)
                        }
                    }
                }
            }
        }
    }

    // True when one of the running tasks was started from this app's package.
    private fun Activity.isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Integer.MAX_VALUE puts no cap on how many tasks are checked.
        val runningTasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
        for (taskInfo in runningTasks) {
            if (packageName == taskInfo.baseActivity!!.packageName) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Forwards the article id and URL from saved state, which are null if absent. Finishing
         * afterwards keeps Back from returning to the splash.
         */
        fun goToMainActivity(activity: SplashAdActivity) {
            Logger.log("goToMainActivity")
            // The fallback timer must not open the main screen a second time.
            activity.countDownTimer.cancel()
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra(
                "EXTRA_ARTICLE_ID",
                activity.viewModel.savedStateHandle.get<Long>("EXTRA_ARTICLE_ID")
            )
            intent.putExtra(
                "EXTRA_ARTICLE_URL",
                activity.viewModel.savedStateHandle.get<String>("EXTRA_ARTICLE_URL")
            )
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
