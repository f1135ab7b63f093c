package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taiwan.brknews.R;

/**
 * Abstract view holder for the article detail screen. ArticleDetailBindingImpl casts each view out
 * of its bindings array and passes them in this constructor order.
 */
public abstract class ArticleDetailBinding extends androidx.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.RelativeLayout articleDetailAdBanner;
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final ArticleDetailItemBindingBase includedItem;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  @NonNull
  public final android.widget.TextView title;
  // variables
  @Nullable
  protected com.news.base.ui.article.detail.ArticleDetailViewModel viewModel;

  public ArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarHome,
      android.widget.RelativeLayout articleDetailAdBanner, android.widget.ImageView backButton,
      ArticleDetailItemBindingBase includedItem, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleDetailAdBanner = articleDetailAdBanner;
    this.backButton = backButton;
    this.includedItem = includedItem;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Reached through setVariable with id 8 as well as by direct calls.
   */
  public abstract void setViewModel(@Nullable com.news.base.ui.article.detail.ArticleDetailViewModel viewModel);

  @Nullable
  public com.news.base.ui.article.detail.ArticleDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * The included main article item under the name the screen uses.
   */
  @NonNull
  public ArticleDetailItemBindingBase getDetailItem() {
    return includedItem;
  }

  /**
   * Inflates activity_article_detail with no parent and binds it, as the screen's content view.
   */
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_article_detail, null, false);
  }
}
