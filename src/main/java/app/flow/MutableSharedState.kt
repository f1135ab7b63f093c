/*
 * Declares a shared flow that can also be written to, with its subscriber count, a non-suspending
 * emit and a replay-cache reset.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MutableSharedState<T : Any> : SharedFlow<T>, FlowCollector<T> {
    val subscriptionCount: StateFlow<Int>
    override suspend fun emit(value: T)
    fun tryEmit(value: T): Boolean
    fun resetReplayCache()
}
