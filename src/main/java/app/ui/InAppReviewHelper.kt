/*
 * Requests the in-app review flow unless a review has already finished or the open count is off
 * the cycle; forceShow skips both checks. Completion goes to ReviewFlowListener along with the
 * manager, the activity and this helper.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.google.android.play.core.review.ReviewManagerFactory

class InAppReviewHelper(
    private val preferences: AppPreferences
) {
    fun requestReview(activity: Activity, forceShow: Boolean = false) {
        if (preferences.pref.getBoolean("PREF_REVIEW_FINISHED", false) && !forceShow) return
        // Because the open count cycles from 0 to 3, this check passes only at 0 and 3.
        if (preferences.getOpenedCount() % 3 != 0 && !forceShow) return

        val context: Context = activity.applicationContext ?: activity
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(manager, activity, this))
    }

    /**
     * Called once the review flow has run; later requests then stop unless forced.
     */
    fun onReviewFinished() {
        preferences.pref.edit { putBoolean("PREF_REVIEW_FINISHED", true) }
    }
}
