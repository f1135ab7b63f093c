package app.data

/**
 * Handed to SplashAdViewModel; it holds nothing.
 */
class ComponentGenerator
