/*
 * Declares the error state's views and the three values a concrete binding renders. The views are
 * a retry button, a progress bar and a message text. The values are a message, an error flag and a
 * loading flag, each with an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 錯誤狀態的 Data Binding
 */
@SuppressWarnings("unchecked")
public abstract class ErrorStateBinding extends androidx.databinding.ViewDataBinding {
  public static final int STABLE;
  // views
  @NonNull
  public final android.widget.Button retryButton;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView messageText;
  // variables
  @Nullable
  public String errorMessage;
  public boolean hasError;
  public boolean loading;

  static {
    STABLE = 0;
  }

  public ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button retryButton, android.widget.ProgressBar progressBar,
      android.widget.TextView messageText) {
    // The views arrive already resolved and are kept in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  public abstract void setErrorMessage(@Nullable String errorMessage);

  public abstract void setHasError(boolean hasError);

  public abstract void setLoading(boolean loading);
}
