package app.di

/** Holds no state: the network bindings are built in AppComponent's SwitchingProvider. */
class NetworkModule
