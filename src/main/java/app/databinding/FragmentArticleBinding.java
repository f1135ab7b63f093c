package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.taiwan.brknews.R;

import binding.BindingAdaptersKt;

/**
 * Binds the article list of one menu: the list under pull-to-refresh, and a text shown while the
 * list is empty.
 */
public class FragmentArticleBinding extends androidx.databinding.ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are views with ids but no expressions. Slot 1 is the empty text and slot 0
        // the root, four slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    protected com.news.base.ui.article.ArticleViewModel viewModel;
    protected boolean empty;

    public FragmentArticleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentArticleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots: both variables are plain values.
        super(bindingComponent, root, 0);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.emptyText = (android.widget.TextView) bindings[1];
        this.emptyText.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Inflates fragment_article into parent, attached or not, and binds it.
     */
    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_article, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full refresh. 0x1 marks a new view model and 0x2 a new empty value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.news.base.ui.article.ArticleViewModel) variable);
        }
        else if (5 == variableId) {
            setEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.news.base.ui.article.ArticleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public com.news.base.ui.article.ArticleViewModel getViewModel() {
        return viewModel;
    }

    /**
     * True while the list holds no article: the empty text shows.
     */
    public void setEmpty(boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean empty = this.empty;
        // 0x6 is empty or full refresh. The view model has no expression here.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdaptersKt.setVisible(this.emptyText, empty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
