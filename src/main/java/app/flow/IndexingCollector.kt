/*
 * Pairs each value with a running index taken from a shared counter, then passes the pair
 * downstream.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class IndexingCollector<T>(
    private val downstream: FlowCollector<IndexedValue<T>>,
    private val counter: Ref.IntRef
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The first emit gets index 0. The counter advances before the check, so after
        // Int.MAX_VALUE it wraps negative and the next emit throws.
        val index = counter.element
        counter.element = index + 1
        if (index < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        downstream.emit(IndexedValue(index, value))
    }
}
