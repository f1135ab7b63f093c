package searchscreen

typealias BackClickListener = articledetail.BackClickListener
