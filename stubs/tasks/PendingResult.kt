// Stand-in for the signals SDK's pending result: a Play services task read without waiting.
package tasks

import com.google.android.gms.tasks.Task

class PendingResult<T>(private val task: Task<T>) {
    fun isReady(): Boolean = task.isSuccessful

    fun result(): T = task.result
}
