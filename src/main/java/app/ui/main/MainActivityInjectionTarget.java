/*
 * Contract that the generated component is cast to, so that it can inject a MainActivity's
 * dependencies.
 */
package app.ui.main;

import com.news.base.ui.main.MainActivity;

public interface MainActivityInjectionTarget {

    void inject(MainActivity activity);
}
