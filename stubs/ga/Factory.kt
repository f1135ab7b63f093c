// Stand-in for Dagger's factory interface that ContextModule implements; no member of it is called.
package ga

interface Factory
