/*
 * Builds the article detail screen. The view model is bound to the layout, the back button and the
 * list's divider and adapter are wired, and the detail data and error events are observed. Loading
 * starts inside the view model's coroutine scope, and the banner ad loads last.
 */
package com.news.base.ui.article.detail

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.articledetail.ArticleDetailAdapter
import app.articledetail.ArticleDetailObserver
import app.articledetail.ArticleErrorObserver
import app.articledetail.loadArticleDetail
import articledetail.BackClickListener
import articledetail.BaseArticleDetailActivity
import app.databinding.ArticleDetailBinding as ActivityArticleDetailBinding
import kotlinx.coroutines.launch
import app.ui.AdBannerManager
import app.ui.AppUtils

class ArticleDetailActivity : BaseArticleDetailActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The `viewModels` delegate creates the view model on first use and scopes it to this
     * activity, so it outlives configuration changes.
     */
    private val viewModel by viewModels<ArticleDetailViewModel>()
    val adapter by lazy { ArticleDetailAdapter() }
    private val adBannerManager by lazy { AdBannerManager(this) }

    override fun setupViews() {
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData referenced from the layout binding would not push
        // updates into the views.
        binding.lifecycleOwner = this
        binding.backButton.setOnClickListener(BackClickListener(this))
        binding.recyclerView.addItemDecoration(AppUtils.getDividerDecoration(binding.root.context))
        binding.recyclerView.adapter = adapter
        viewModel.articleDetail.observe(this, ArticleDetailObserver(this))
        viewModel.events.observe(this, ArticleErrorObserver(this))
        // `viewModelScope` ties the load to the view model's lifetime, so it is cancelled when the
        // view model is cleared rather than when the activity is destroyed.
        viewModel.viewModelScope.launch {
            loadArticleDetail(viewModel, this)
        }
        adBannerManager.loadBanner(binding.articleDetailAdBanner)
    }

    /**
     * Supplies the generated binding's inflate function as the factory for this screen's layout.
     */
    override fun getBindingInflater(): (LayoutInflater) -> ActivityArticleDetailBinding =
        ActivityArticleDetailBinding::inflate
}
