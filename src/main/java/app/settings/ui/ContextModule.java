/*
 * Provides the application held by an ApplicationHolder as a Context, failing with
 * NullPointerException instead of returning null when no application is set.
 */
package app.settings.ui;

import android.content.Context;

import java.util.Objects;

import modules.ApplicationHolder;

public final class ContextModule implements ga.Factory {
    public static Context provideContext(ApplicationHolder applicationHolder) {
        Context context = applicationHolder.application;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
