package app.ui

import android.content.ComponentName
import android.content.Context

class InAppReviewHelper(
    private val pref: AppPreferences
) {
    fun requestReview(activity: e.e_2, forceShow: Boolean = false) {
        // forceShow bypasses both the finished flag and the open-count rule.
        if (pref.pref.getBoolean("PREF_REVIEW_FINISHED", false) && !forceShow) return
        // Passes when the count is 0 or 3, as incrementOpenCount cycles 0 to 3.
        if (pref.getOpenedCount() % 3 != 0 && !forceShow) return

        // enable the Play Core dialog wrapper activity
        e7.r_2.a(
            activity.packageManager,
            ComponentName(activity.packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"),
            1
        )
        // Falls back to the activity when it has no application context.
        val context: Context = activity.applicationContext ?: activity
        val manager = b7.n0_2(g7.e_2(context))
        val reviewService = manager.x as g7.e_2
        g7.e_2.c.a(4, "requestInAppReview (%s)", arrayOf<Any?>(reviewService.b))
        val taskSource = h5.qv(5)
        reviewService.a.b(b7.i_2(reviewService, taskSource, taskSource, 1))
        val request = taskSource.y as i7.o_2
        request.b.a(i7.g_2(i7.e_2.a, ReviewFlowListener(manager, activity, this)))
        request.d()
    }
}
