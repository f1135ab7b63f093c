package app.fortune

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.ArticleDetailBinding
import com.news.base.network.pojo.ArticleDetailDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taiwan.brknews.R

/**
 * Shows the fortune passed as JSON in "EXTRA_FORTUNE": its title in the bar, and its image, title
 * and text in the detail row.
 */
class FortuneDetailActivity : AppCompatActivity() {
    private val fortuneAdapter by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(FortuneItem::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ArticleDetailBinding>(this, R.layout.activity_fortune_detail)
        // The layout's own expressions read an article view model this screen does not have; they
        // run once here so they do not blank the texts set below.
        binding.executePendingBindings()
        binding.backButton.setOnClickListener { finish() }
        val item = intent.getStringExtra("EXTRA_FORTUNE")?.let { fortuneAdapter.fromJson(it) } ?: return
        binding.title.text = item.title
        binding.detailItem.setArticle(ArticleDetailDTO(item.title, item.imageUrl, item.description, ""))
    }
}
