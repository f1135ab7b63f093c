package app.fortune

import model.ItemModel

/**
 * One row of a fortune list, as the API sends it.
 */
data class FortuneItem(
    val id: Long,
    override val title: String,
    override val imageUrl: String?,
    override val description: String
) : ItemModel
