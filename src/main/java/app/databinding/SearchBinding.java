/*
 * Holds the search screen's back button, article list and title text along with its
 * SearchViewModel. SearchBindingImpl supplies the bindings, and inflate builds one from
 * activity_search.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taiwan.brknews.R;

@SuppressWarnings("unchecked")
public abstract class SearchBinding extends androidx.databinding.ViewDataBinding {
  public static final int STABLE;
  // views
  @NonNull
  public final android.widget.ImageView backButton;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView articlesList;
  @NonNull
  public final android.widget.TextView titleText;
  // variables
  @Nullable
  public com.news.base.ui.search.SearchViewModel viewModel;

  static {
    STABLE = 0;
  }

  /**
   * The app bar argument is received but not stored; only three views become fields.
   */
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarHome, android.widget.ImageView backButton,
      androidx.recyclerview.widget.RecyclerView articlesList, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.articlesList = articlesList;
    this.titleText = titleText;
  }

  /**
   * SearchBindingImpl stores the model, sets its dirty bit, notifies the change and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.news.base.ui.search.SearchViewModel viewModel);

  /**
   * Inflates activity_search with no parent and binds it, as the screen's content view.
   */
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_search, null, false);
  }
}
