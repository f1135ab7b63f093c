/*
 * Base for components with a one-time setup step: construction counts the component on the shared
 * context, and initialize runs the subclass hook.
 */
package app.measurement.tasks;

public abstract class InitializableComponent extends MeasurementComponent {

    public boolean initialized;

    public InitializableComponent(AppContext context) {
        super(context);
        this.context.componentCount++;
    }

    /**
     * Guard that throws until initialize has completed with a false return from performInitialize.
     */
    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }

        // Only a false return marks the component initialized and increments the shared counter; a
        // true return leaves it uninitialized, so initialize can be called again.
        if (!performInitialize()) {
            context.initCount.incrementAndGet();
            initialized = true;
        }
    }

    public abstract boolean performInitialize();
}
