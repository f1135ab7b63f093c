/*
 * Immutable article list item whose imageUrl and contentLink may be null.
 */
package com.news.base.network.pojo

data class ArticleDTO(
    val id: Long,
    val title: String,
    val imageUrl: String?,
    val articleDateTime: String,
    val link: String,
    val contentLink: String? // 외부 연결 기사 링크
)
