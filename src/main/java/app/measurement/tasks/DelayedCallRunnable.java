/*
 * Runnable that, when run, passes its stored timestamp to the target's dispatch, so that call can
 * be scheduled for later.
 */
package app.measurement.tasks;

public final class DelayedCallRunnable implements Runnable {
    public final DeferredDispatcher target;
    public final long timestamp;

    @Override
    public void run() {
        target.dispatch(timestamp);
    }

    public DelayedCallRunnable(DeferredDispatcher target, long timestamp) {
        this.target = target;
        this.timestamp = timestamp;
    }
}
