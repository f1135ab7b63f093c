package app.shared

/** Constructor token of the activity component builder; always null. */
class ActivityBuilderToken
