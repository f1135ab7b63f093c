package app.module

/** Holds no state: the app-wide bindings are built in AppComponent's SwitchingProvider. */
class AppModule
