/*
 * Holds the main screen's views together with its MainViewModel. The views include a search view,
 * sliding tabs, a view pager, an ad banner container and a hot-keyword area. A concrete subclass
 * resolves the views and implements setViewModel, and inflate builds one from activity_main.
 * Unlike the fortune screen's holder, it has no profile icon.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taiwan.brknews.R;

@SuppressWarnings("unchecked")
public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
  public static final int STABLE;
  // views
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout hotKeywordsContainer;
  @NonNull
  public final android.widget.TextSwitcher hotKeywordsSwitcher;
  @NonNull
  public final android.widget.ImageView extensionDropIcon;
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
  public com.news.base.ui.main.MainViewModel viewModel;

  static {
    STABLE = 0;
  }

  /**
   * Each view argument is kept in the final field of the same name, set only here.
   */
  public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout hotKeywordsContainer,
      android.widget.TextSwitcher hotKeywordsSwitcher, android.widget.ImageView extensionDropIcon,
      android.widget.ImageView settingsIcon, android.widget.RelativeLayout mainAdBanner,
      androidx.appcompat.widget.SearchView searchView,
      com.news.base.ui.common.SlidingTabLayout slidingTabs, android.widget.TextView titleView,
      android.widget.TextView hotKeywordsText, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotKeywordsContainer = hotKeywordsContainer;
    this.hotKeywordsSwitcher = hotKeywordsSwitcher;
    this.extensionDropIcon = extensionDropIcon;
    this.settingsIcon = settingsIcon;
    this.mainAdBanner = mainAdBanner;
    this.searchView = searchView;
    this.slidingTabs = slidingTabs;
    this.titleView = titleView;
    this.hotKeywordsText = hotKeywordsText;
    this.viewPager = viewPager;
  }

  /**
   * MainBindingImpl stores the model, sets its dirty bit, notifies the change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.news.base.ui.main.MainViewModel viewModel);

  /**
   * The title view under the name the main screen uses.
   */
  @NonNull
  public android.widget.TextView getMainTitle() {
    // Returns the same instance as titleView; no new lookup happens.
    return titleView;
  }

  /**
   * Inflates activity_main with no parent and binds it, as the screen's content view.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and the caller attaches it.
    return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
  }
}
