/*
 * Base for bindings whose only exposed view is one RecyclerView; subclasses resolve it from their
 * layout and pass it to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
  public static final int STABLE;
  // views
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  static {
    STABLE = 0;
  }

  public RecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
