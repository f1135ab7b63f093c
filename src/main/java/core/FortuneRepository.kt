package core

typealias FortuneRepository = app.fortunemain.FortuneMainRepository
