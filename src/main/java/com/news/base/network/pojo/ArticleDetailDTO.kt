/*
 * Immutable article detail; only imageUrl is nullable, and every other field is required.
 */
package com.news.base.network.pojo

data class ArticleDetailDTO(
    val title: String,
    val imageUrl: String?,
    val articleDateTime: String,
    val link: String
)
