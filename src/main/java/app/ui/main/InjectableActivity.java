package app.ui.main;

import androidx.lifecycle.ViewModelProvider;

import base.BindingActivity;

import binding.LayoutBinding;

import components.ComponentHolder;

import factories.ViewModelFactories;

public abstract class InjectableActivity<VB extends LayoutBinding> extends BindingActivity<VB> implements ComponentHolder {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Injection waits for the first context-ready callback instead of running in the constructor.
     */
    public InjectableActivity() {
        addOnContextReadyListener(new MainActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets threads skip the lock once it is set,
        // and the second check under the lock keeps one manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
