// Stand-in for kotlinx.coroutines' internal NO_VALUE marker that SharingLauncher compares against.
package app.flow

internal val NO_VALUE: Any = Any()
