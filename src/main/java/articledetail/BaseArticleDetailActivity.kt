package articledetail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.ArticleDetailBinding
import com.news.base.ui.article.detail.ArticleDetailActivity
import com.news.base.ui.article.detail.ArticleDetailActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the article detail screen: injects the activity once its context is available, shows
 * the binding and runs setupViews. View models come from the component's factory.
 */
abstract class BaseArticleDetailActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: ArticleDetailBinding

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener {
            // Only the first context injects.
            if (!injected) {
                injected = true
                (generatedComponent() as ArticleDetailActivityInjector).inject(this as ArticleDetailActivity)
            }
        }
    }

    abstract fun getBindingInflater(): (LayoutInflater) -> ArticleDetailBinding

    abstract fun setupViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getBindingInflater().invoke(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
