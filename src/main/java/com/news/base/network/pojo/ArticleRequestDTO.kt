/*
 * Immutable pair of an app id and a menu id, compared by value.
 */
package com.news.base.network.pojo

data class ArticleRequestDTO(
    val appId: Long,
    val menuId: Long
)
