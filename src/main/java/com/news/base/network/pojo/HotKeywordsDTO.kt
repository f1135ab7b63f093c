/*
 * Titled list of HotKeywordDTO entries; the list itself is non-null.
 */
package com.news.base.network.pojo

data class HotKeywordsDTO(
    val title: String,
    val keywords: List<HotKeywordDTO>
)
