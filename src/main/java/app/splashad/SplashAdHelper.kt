package app.splashad

/**
 * Handed to SplashAdViewModel; it holds nothing.
 */
class SplashAdHelper
