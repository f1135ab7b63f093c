/*
 * Writes or clears a user property, choosing the store by a feature flag. With the flag off, the
 * value goes into the preference store, which also records the key as its last key. With the flag
 * on, a UserAttribute built from the app id, value and timestamp is set on the context. A null
 * value clears the key on either path.
 */
package app.measurement.tasks;

public final class UserPropertyTask implements Runnable {
    public final String value;
    public final String key;
    public final String appId;
    public final long timestamp;
    public final AppBridge owner;

    public UserPropertyTask(AppBridge owner, String value, String key, String appId, long timestamp) {
        this.owner = owner;
        this.value = value;
        this.key = key;
        this.appId = appId;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        ThreadAssert.check();
        if (!owner.context.getFeatureFlags().isEnabled(null, FeatureFlags.FEATURE_FLAG)) {
            if (this.value == null) {
                owner.context.services.getPreferences().putValue(key, null);
                return;
            }
            PreferenceStore store = owner.context.services.getPreferences();
            String key = this.key;
            // ensureReady is called before the store's monitor is taken to update lastKey.
            store.ensureReady();
            // lastKey is replaced under the store's own monitor, so other code that locks the
            // store sees the old or the new key.
            synchronized (store) {
                String previous = store.lastKey;
                if (previous != null) {
                    previous.equals(key);
                }
                store.lastKey = key;
            }
            store.putValue(key, this.value);
        } else {
            if (this.value == null) {
                owner.context.setUserAttribute(key, null);
                return;
            }
            UserAttribute attribute = new UserAttribute(this.appId, this.value, this.timestamp);
            owner.context.setUserAttribute(key, attribute);
        }
    }
}
