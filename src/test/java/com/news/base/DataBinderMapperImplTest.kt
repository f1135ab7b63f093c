/*
 * Checks the generated data binding classes under Robolectric. An article row must show what is
 * bound, and DataBinderMapperImpl must refuse a view tagged for another layout. Each screen and
 * row layout must inflate to its expected binding class.
 */
package com.news.base

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.databinding.ArticleDetailBinding
import app.databinding.ArticleDetailBindingImpl
import app.databinding.ArticleDetailItemBindingImpl
import app.databinding.ArticleItemBindingBase
import app.databinding.ArticleItemBindingImpl
import app.databinding.CardBindingImpl
import app.databinding.CardImageTextBindingImpl
import app.databinding.ErrorStateBindingImpl
import app.databinding.FortuneItem3Binding
import app.databinding.FortuneMainBinding
import app.databinding.FortuneMainBindingImpl
import app.databinding.FortunesBindingImpl
import app.databinding.FragmentArticleBinding
import app.databinding.ListItemBindingImpl
import app.databinding.MainBinding
import app.databinding.MainBindingImpl
import app.databinding.NativeAdBindingImpl
import app.databinding.SearchBinding
import app.databinding.SearchBindingImpl
import app.databinding.SettingBindingBase
import app.databinding.SettingBindingImpl
import app.databinding.SplashBinding
import com.news.base.network.pojo.ArticleDTO
import com.taiwan.brknews.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    /**
     * Wraps the application context in AppTheme so the theme attributes the layouts use resolve.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    )

    @Test
    fun articleRowShowsTheBoundArticle() {
        val list = FrameLayout(inflater.context)
        // Inflated against a parent but not attached, the way RecyclerView rows are.
        val row = DataBindingUtil.inflate<ArticleItemBindingBase>(inflater, R.layout.article_item, list, false)

        // a recycled row takes the second article, as the adapters bind it
        for (n in 1..2) {
            row.article = ArticleDTO(n.toLong(), "颱風警報 $n", null, "2024-07-2$n 08:30", "./articles/$n", null)
            // Bindings apply lazily, and executePendingBindings pushes the new article into the
            // views now.
            row.executePendingBindings()
        }

        assertEquals("颱風警報 2", row.titleView.text.toString())
        // The date view is declared only on the Impl class, hence the cast.
        assertEquals("2024-07-22 08:30", (row as ArticleItemBindingImpl).dateTextView.text.toString())
    }

    @Test
    fun viewOfAnotherLayoutIsRefused() {
        // loading_item's root carries its own layout tag, so passing it with article_item's id
        // must fail.
        val footer = inflater.inflate(R.layout.loading_item, null)

        val error = assertThrows(IllegalArgumentException::class.java) {
            DataBinderMapperImpl().getDataBinder(null, footer, R.layout.article_item)
        }
        assertEquals("The tag for article_item is invalid. Received: layout/loading_item_0", error.message)
    }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Each screen inflates through its binding's static inflate and is keyed to the exact
        // class it must produce.
        val screens = mapOf<(LayoutInflater) -> Any, Class<*>>(
            { it: LayoutInflater -> MainBinding.inflate(it) } to MainBindingImpl::class.java,
            { it: LayoutInflater -> FortuneMainBinding.inflate(it) } to FortuneMainBindingImpl::class.java,
            { it: LayoutInflater -> SearchBinding.inflate(it) } to SearchBindingImpl::class.java,
            { it: LayoutInflater -> SettingBindingBase.inflate(it) } to SettingBindingImpl::class.java,
            { it: LayoutInflater -> ArticleDetailBinding.inflate(it) } to ArticleDetailBindingImpl::class.java,
            { it: LayoutInflater -> FragmentArticleBinding.inflate(it, null, false) } to FragmentArticleBinding::class.java,
            { it: LayoutInflater -> SplashBinding.inflate(it) } to SplashBinding::class.java,
        )
        // Row layouts go through DataBindingUtil, which picks the binding class from the layout
        // id.
        val rows = mapOf(
            R.layout.activity_fortune_detail to ArticleDetailBindingImpl::class.java,
            R.layout.ad_dialog_item to NativeAdBindingImpl::class.java,
            R.layout.article_detail_item to ArticleDetailItemBindingImpl::class.java,
            R.layout.article_item to ArticleItemBindingImpl::class.java,
            R.layout.fortune_detail_item to CardImageTextBindingImpl::class.java,
            R.layout.fortune_item_1 to CardBindingImpl::class.java,
            R.layout.fortune_item_2 to ListItemBindingImpl::class.java,
            R.layout.fortune_item_3 to FortuneItem3Binding::class.java,
            R.layout.fragment_fortune to FortunesBindingImpl::class.java,
            R.layout.loading_item to ErrorStateBindingImpl::class.java,
        )
        // Screens and rows are paired with their expected classes into one list that is checked
        // the same way.
        val inflated = screens.map { (inflate, type) -> inflate(inflater) to type } +
            rows.map { (layout, type) -> DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false) to type }

        for ((binding, type) in inflated) {
            // Exact class equality, so any other binding class fails here. Bindings that are not
            // ViewDataBinding are skipped, and the rest run executePendingBindings with every
            // variable left null.
            assertEquals(type, binding.javaClass)
            (binding as? ViewDataBinding)?.executePendingBindings()
        }
        // ad_banner_popup has no entry in either map, so only its view ids are checked.
        val popup = inflater.inflate(R.layout.ad_banner_popup, null)
        for (id in listOf(R.id.ad_banner_container, R.id.button_positive, R.id.button_neutral, R.id.button_negative)) {
            assertNotNull(popup.findViewById<View>(id))
        }
    }
}
