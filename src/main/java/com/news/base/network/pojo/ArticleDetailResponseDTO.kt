/*
 * Groups one titled main article with a titled list of further articles.
 */
package com.news.base.network.pojo

data class ArticleDetailResponseDTO(
    val mainTitle: String,
    val mainArticle: ArticleDetailDTO,
    val allArticleTitle: String,
    val allArticles: List<ArticleDetailDTO>
)
