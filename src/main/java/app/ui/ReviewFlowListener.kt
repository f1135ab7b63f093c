package app.ui

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Launches the review flow once its request succeeds; a failed request (no Play Store) ends
 * quietly. When the flow has run, the helper records the review as finished.
 */
class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val helper: InAppReviewHelper
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        if (!task.isSuccessful) return
        manager.launchReviewFlow(activity, task.result).addOnCompleteListener { helper.onReviewFinished() }
    }
}
