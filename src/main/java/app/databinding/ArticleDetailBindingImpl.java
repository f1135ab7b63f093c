/*
 * Binds the article detail screen to ArticleDetailViewModel and drives one included
 * article_detail_item layout. The screen shows an article's overall title and main title plus a
 * loading bar. Construction maps the inflated views into slots, then invalidateAll marks
 * everything dirty and requests a rebind. Setting the view model, or a change in one of its
 * observed LiveData values, sets a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, refreshes only the views whose mask overlaps them, then runs the included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdaptersKt;

public class ArticleDetailBindingImpl extends ArticleDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has ten slots, one per entry in the bindings array that mapBindings
        // builds.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 2, the LinearLayout, hosts the included article_detail_item, whose binding lands in
        // slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"article_detail_item"},
            new int[] {5},
            new int[] {com.taiwan.brknews.R.layout.article_detail_item});
        // Views that carry an id but no binding expression are located by id into slots 6 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taiwan.brknews.R.id.app_bar_home, 6);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_back, 7);
        sViewsWithIds.put(com.taiwan.brknews.R.id.rv_content_articles, 8);
        sViewsWithIds.put(com.taiwan.brknews.R.id.article_detail_ad_banner, 9);
    }
    // views
    @NonNull
    public final android.widget.TextView contentTitle;
    @NonNull
    public final android.widget.ProgressBar loadingBar;

    public ArticleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-entry array from the binding tags, the include
        // table and the id table. The private constructor then reads fixed slots from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArticleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (ArticleDetailItemBindingBase) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the included item binding as contained in this one.
        setContainedBinding(this.includedItem);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[2]).setTag(null);
        // contentTitle and loadingBar exist only in this class, so they are read here from slots 3
        // and 4 rather than passed to super.
        this.contentTitle = (android.widget.TextView) bindings[3];
        this.contentTitle.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        // The tags served only to locate views during mapping, so each bound view has them
        // cleared.
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full refresh and is part of every mask in executeBindings.
                // It replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        // The included item keeps its own flags, so it is invalidated separately.
        includedItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if the included item has work of its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the same id setViewModel reports through notifyPropertyChanged; any other id is
        // rejected with false.
        if (8 == variableId) {
            setViewModel((com.news.base.ui.article.detail.ArticleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.news.base.ui.article.detail.ArticleDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the title mask and the loading mask, so a new model renews both
            // LiveData registrations.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots: 0 is loading, 1 the included item and 2
        // articleDetail.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedItem((ArticleDetailItemBindingBase) object, fieldId);
            case 2 :
                return onChangeViewModelArticleDetail((androidx.lifecycle.LiveData<com.news.base.network.pojo.ArticleDetailResponseDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Field id 0 means the observed value itself changed; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedItem(ArticleDetailItemBindingBase IncludedItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArticleDetail(androidx.lifecycle.LiveData<com.news.base.network.pojo.ArticleDetailResponseDTO> ViewModelArticleDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means bits set during the refresh are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        com.news.base.ui.article.detail.ArticleDetailViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.news.base.network.pojo.ArticleDetailResponseDTO> viewModelArticleDetail = null;
        com.news.base.network.pojo.ArticleDetailResponseDTO viewModelArticleDetailGetValue = null;
        // 0x1d joins the loading mask 0x19 and the title mask 0x1c. For example, a change in
        // loading alone sets 0x1, so only the loading block runs and the article LiveData is not
        // reread.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = viewModel != null ? viewModel.getLoading() : null;
                // Re-registering slot 0 drops the observer on any previous loading LiveData and
                // observes the new one, or none if it is null.
                updateLiveDataRegistration(0, viewModelLoadingLiveData);
                // With no view model or no value yet, safeUnbox yields false and the bar stays
                // hidden.
                viewModelLoading = safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.articleDetail
                    viewModelArticleDetail = viewModel.getArticleDetail();
                }
                // Slot 2 is registered even when the LiveData is null, which clears any earlier
                // observer.
                updateLiveDataRegistration(2, viewModelArticleDetail);
                if (viewModelArticleDetail != null) {
                    viewModelArticleDetailGetValue = viewModelArticleDetail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A missing view model or article value sets both titles to null.
            TextViewBindingAdapter.setText(this.contentTitle, viewModelArticleDetailGetValue != null ? viewModelArticleDetailGetValue.getAllArticleTitle() : null);
            TextViewBindingAdapter.setText(this.title, viewModelArticleDetailGetValue != null ? viewModelArticleDetailGetValue.getMainTitle() : null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdaptersKt.setVisible(this.loadingBar, viewModelLoading);
        }
        // The included binding is brought up to date after this binding's own views are set.
        executeBindingsOn(includedItem);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
