package app.fortune

/**
 * One row of a fortune list, as the API sends it.
 */
data class FortuneItem(
    val id: Long,
    val title: String,
    val imageUrl: String?,
    val description: String
)
