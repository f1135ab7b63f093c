package app.splashad

typealias SplashAdHelper = app.data.ComponentGenerator
