/*
 * Binds the search screen to SearchViewModel. The title shows the search keyword, the loading bar
 * follows the loading LiveData and the empty text follows the emptyState LiveData. The two
 * LiveData values are observed in local fields 0 and 1. The keyword is read only when the model
 * itself changes or everything is invalidated. Each source owns a dirty bit, and executeBindings
 * swaps the bits out under the lock and updates just the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdaptersKt;

/**
 * Binds the search title, its loading indicator and its empty text to SearchViewModel.
 */
public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 6 are views with ids but no expressions. Slots 1 to 3 are the title, empty
        // text and loading bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taiwan.brknews.R.id.app_bar_home, 4);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_back, 5);
        sViewsWithIds.put(com.taiwan.brknews.R.id.rv_articles, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.ProgressBar loadingBar;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: 0 is the root, 1 to 3 the bound views found by tag, and 4 to 6
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the emptyState and loading cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // emptyText and loadingBar exist only in this class and are read from slots 2 and 3.
        this.emptyText = (android.widget.TextView) bindings[2];
        this.emptyText.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[3];
        this.loadingBar.setTag(null);
        this.titleText.setTag(null);
        // After the view tags are cleared, the root is tagged with this binding so it can be found
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full refresh and is part of every mask used in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Id 8 is the id setViewModel notifies; other ids return false.
        if (8 == variableId) {
            setViewModel((com.news.base.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.news.base.ui.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so a new model re-registers both LiveData and rereads
            // the keyword.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registration slots in executeBindings: 0 is emptyState, 1 is
        // loading.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyState, int fieldId) {
        // Sets bit 0x1, which only the empty text mask 0xd contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Sets bit 0x2, which only the loading mask 0xe contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by observers while this method runs survive into the next pass.
            mDirtyFlags = 0;
        }
        boolean viewModelNotEmptyState = false;
        boolean viewModelLoading = false;
        java.lang.String viewModelSearchKeyword = null;
        java.lang.String titleTextValue = null;
        com.news.base.ui.search.SearchViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyState = null;
        java.lang.Boolean viewModelEmptyStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoadingLiveData = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelSearchKeywordNull = false;

        // 0xf is the union of the three masks 0xd, 0xe and 0xc.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyState
                    viewModelEmptyState = viewModel.getEmptyState();
                }
                // Passing null removes any observer left on the previous model's emptyState.
                updateLiveDataRegistration(0, viewModelEmptyState);


                if (viewModelEmptyState != null) {
                    // read viewModel.emptyState.getValue()
                    viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.emptyState.getValue()))
                viewModelNotEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyStateGetValue));
            }
            // Example: loading becomes true and sets 0x2. 0x2 & 0xe is nonzero while 0x2 & 0xd and
            // 0x2 & 0xc are zero, so only the loading bar changes.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoadingLiveData = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoadingLiveData);


                if (viewModelLoadingLiveData != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoadingLiveData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
            // The keyword comes from a plain getter, not LiveData, so a new keyword shows only
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchKeyword
                    viewModelSearchKeyword = viewModel.getSearchKeyword();
                }


                // read searchKeyword == null
                viewModelSearchKeywordNull = (viewModelSearchKeyword) == (null);
                if(viewModelSearchKeywordNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // An empty but non-null keyword is shown as is, leaving the title blank.
        if ((dirtyFlags & 0xcL) != 0) {

                // without a keyword the title falls back to the read title text
                titleTextValue = ((viewModelSearchKeywordNull) ? (titleText.getResources().getString(com.taiwan.brknews.R.string.read_title)) : (viewModelSearchKeyword));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.setVisible(this.loadingBar, viewModelLoading);
        }
        // Example: emptyState true makes viewModelNotEmptyState false, and its negation, true,
        // shows the empty text.
        if ((dirtyFlags & 0xdL) != 0) {

            // With no emptyState value, safeUnbox gives false and the empty text stays hidden.
            BindingAdaptersKt.setVisible(this.emptyText, !viewModelNotEmptyState);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
