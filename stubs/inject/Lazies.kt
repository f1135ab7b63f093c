// Stand-ins for the signals SDK's instance provider and its lazy wrapper.
package inject

interface InstanceProvider {
    fun build(): Any?
}

object Lazies {
    /** Builds the instance on first use, once. */
    @JvmStatic
    fun lazyOf(provider: InstanceProvider): Lazy<Any?> = lazy { provider.build() }
}
