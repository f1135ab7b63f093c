/*
 * Copies upstream values into the shared flow according to the SharingStarted policy. For policies
 * other than Eagerly and Lazily, it reacts to commands derived from the flow's subscriber count.
 * launchSharing suspends for as long as sharing runs, so it has to be called from a coroutine.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

class SharingLauncher<T : Any>(
    private val started: SharingStarted,
    private val upstream: Flow<T>,
    private val sharedFlow: MutableSharedState<T>,
    private val initialValue: T?
) {
    suspend fun launchSharing() {
        when (started) {
            SharingStarted.Eagerly -> upstream.collect(sharedFlow)
            SharingStarted.Lazily -> {
                // Suspends until the first subscriber appears. After that, upstream is collected
                // and never stopped.
                sharedFlow.subscriptionCount.first { it > 0 }
                upstream.collect(sharedFlow)
            }
            else -> {
                // collectLatest cancels the running upstream collection when a new command
                // arrives, so STOP ends an earlier START. distinctUntilChanged keeps a repeated
                // START from restarting it.
                started.command(sharedFlow.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                    when (command) {
                        SharingCommand.START -> upstream.collect(sharedFlow)
                        SharingCommand.STOP -> {}
                        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                            // When initialValue is NO_VALUE the replay cache is cleared; otherwise
                            // initialValue is emitted again.
                            if (initialValue === NO_VALUE) sharedFlow.resetReplayCache() else sharedFlow.tryEmit(initialValue as T)
                        }
                    }
                }
            }
        }
    }
}
