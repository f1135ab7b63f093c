package app.network

typealias ApiService = app.api.ApiService
