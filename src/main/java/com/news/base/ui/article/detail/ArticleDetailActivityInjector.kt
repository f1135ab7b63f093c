package com.news.base.ui.article.detail

/**
 * The activity component is cast to this type to inject ArticleDetailActivity.
 */
interface ArticleDetailActivityInjector {
    fun inject(activity: ArticleDetailActivity)
}
