package app.splash

typealias SplashRepository = splash.AppInfoRepository
