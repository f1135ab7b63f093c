package app.common

/** Constructor token of the view-model component; always null. */
class ViewModelComponentToken
