package app.search

typealias SearchRepository = searchscreen.SearchRepository
