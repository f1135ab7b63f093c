/*
 * Menu entry holding an id and title, compared by value as a data class.
 */
package com.news.base.network.pojo

data class MenuDTO(
    val id: Long,
    val title: String
)
