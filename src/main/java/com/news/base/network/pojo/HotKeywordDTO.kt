/*
 * One hot keyword with its link, and both fields are non-null.
 */
package com.news.base.network.pojo

data class HotKeywordDTO(
    val keyword: String,
    val link: String
)
