/*
 * Narrows Hilt's builder interfaces. The setters are typed as this same builder, and build() is
 * typed as the matching base in ComponentBases, so generated code can chain the calls without
 * casts.
 */
package app.inject

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment

interface ServiceComponentBuilder : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    /**
     * The return type is narrowed to this builder, so the call chains straight into build().
     */
    override fun service(service: Service?): ServiceComponentBuilder

    override fun build(): ServiceInjectorBase
}

interface ActivityRetainedComponentBuilder : dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponentBase
}

interface ActivityComponentBuilder : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    override fun activity(activity: Activity?): ActivityComponentBuilder

    override fun build(): ActivityComponentBase
}

interface FragmentComponentBuilder : dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    override fun fragment(fragment: Fragment?): FragmentComponentBuilder

    override fun build(): FragmentComponentBase
}

/** Constructor tokens: they only tell the generated constructors apart and are always null. */
class AppComponentToken

class ServiceBuilderToken

class RetainedBuilderToken
