/*
 * Holds the fortune main screen's views together with its FortuneMainViewModel. The views include
 * a search view, sliding tabs, a view pager, an ad banner container and a hot-keyword area. A
 * concrete subclass resolves the views and supplies setViewModel, and inflate creates one from the
 * activity_fortune_main layout. The views are passed in once through the constructor and never
 * reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taiwan.brknews.R;

@SuppressWarnings("unchecked")
public abstract class FortuneMainBinding extends androidx.databinding.ViewDataBinding {
  public static final int STABLE;
  // views
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout hotKeywordsContainer;
  @NonNull
  public final android.widget.TextSwitcher hotKeywordsSwitcher;
  @NonNull
  public final android.widget.ImageView extensionDropIcon;
  @NonNull
  public final android.widget.ImageView profileIcon;
  @NonNull
  public final android.widget.ImageView settingsIcon;
  @NonNull
  public final android.widget.RelativeLayout mainAdBanner;
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;
  @NonNull
  public final com.news.base.ui.common.SlidingTabLayout slidingTabs;
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.widget.TextView hotKeywordsText;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;
  // variables
  @Nullable
  protected com.news.base.ui.fortune.FortuneMainViewModel viewModel;

  static {
    STABLE = 0;
  }

  /**
   * The local field count tells the base class how many observables it may track. Each view
   * argument lands in the field of the same name.
   */
  public FortuneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout hotKeywordsContainer,
      android.widget.TextSwitcher hotKeywordsSwitcher, android.widget.ImageView extensionDropIcon,
      android.widget.ImageView profileIcon, android.widget.ImageView settingsIcon,
      android.widget.RelativeLayout mainAdBanner, androidx.appcompat.widget.SearchView searchView,
      com.news.base.ui.common.SlidingTabLayout slidingTabs, android.widget.TextView titleView,
      android.widget.TextView hotKeywordsText, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotKeywordsContainer = hotKeywordsContainer;
    this.hotKeywordsSwitcher = hotKeywordsSwitcher;
    this.extensionDropIcon = extensionDropIcon;
    this.profileIcon = profileIcon;
    this.settingsIcon = settingsIcon;
    this.mainAdBanner = mainAdBanner;
    this.searchView = searchView;
    this.slidingTabs = slidingTabs;
    this.titleView = titleView;
    this.hotKeywordsText = hotKeywordsText;
    this.viewPager = viewPager;
  }

  /**
   * FortuneMainBindingImpl stores the model, sets its dirty bit, notifies the change and requests
   * a rebind.
   */
  public abstract void setViewModel(@Nullable com.news.base.ui.fortune.FortuneMainViewModel viewModel);

  @Nullable
  public com.news.base.ui.fortune.FortuneMainViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return viewModel;
  }

  /**
   * Inflates activity_fortune_main with no parent and binds it, as the screen's content view.
   */
  @NonNull
  public static FortuneMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and the caller attaches it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_fortune_main, null, false);
  }
}
