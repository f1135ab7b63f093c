package model

/**
 * What a fortune row binds: its title, image and description.
 */
interface ItemModel {
    val title: String
    val imageUrl: String?
    val description: String
}
