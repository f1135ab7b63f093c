package model

typealias FortuneCategory = app.fortune.FortuneItem
