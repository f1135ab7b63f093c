/*
 * Adds a readable and writable current value and compare-and-set to the shared-state contract.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

interface MutableStateStore<T : Any> : StateFlow<T>, MutableSharedState<T> {
    override var value: T
    fun compareAndSet(expect: T, update: T): Boolean
}
