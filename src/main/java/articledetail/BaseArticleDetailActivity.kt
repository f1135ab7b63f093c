package articledetail

import android.os.Bundle
import android.view.LayoutInflater
import app.databinding.ArticleDetailBinding
import inject.InjectedActivity
import com.news.base.ui.article.detail.ArticleDetailActivity
import com.news.base.ui.article.detail.ArticleDetailActivityInjector

/**
 * Base of the article detail screen: injects the activity once its context is available, shows
 * the binding and runs setupViews. View models come from the component's factory.
 */
abstract class BaseArticleDetailActivity : InjectedActivity() {

    lateinit var binding: ArticleDetailBinding

    final override fun inject(component: Any) = (component as ArticleDetailActivityInjector).inject(this as ArticleDetailActivity)

    abstract fun getBindingInflater(): (LayoutInflater) -> ArticleDetailBinding

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBindingInflater().invoke(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }
}
