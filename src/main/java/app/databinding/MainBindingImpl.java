/*
 * Fills a MainBinding from the activity_main view tree and keeps the hot-keywords text showing the
 * title held in MainViewModel's hotKeywords LiveData. Ten views are resolved by id and carry no
 * expressions; the text at slot 1 is the only bound view. Setting the view model or a new LiveData
 * value sets a dirty bit, and executeBindings then walks model, LiveData, value and title and
 * writes the result.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MainBindingImpl extends MainBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 are located by id; slot 0 is the root and slot 1 is found by its binding
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taiwan.brknews.R.id.title, 2);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_settings, 3);
        sViewsWithIds.put(com.taiwan.brknews.R.id.sliding_tabs, 4);
        sViewsWithIds.put(com.taiwan.brknews.R.id.hot_keywords_switcher, 5);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_extension_drop_icon, 6);
        sViewsWithIds.put(com.taiwan.brknews.R.id.search_view, 7);
        sViewsWithIds.put(com.taiwan.brknews.R.id.fl_hot_keywords_container, 8);
        sViewsWithIds.put(com.taiwan.brknews.R.id.view_pager, 9);
        sViewsWithIds.put(com.taiwan.brknews.R.id.main_ad_banner, 10);
    }

    public MainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots; the casts in the private constructor depend on this slot
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the hotKeywords LiveData at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[8]
            , (android.widget.TextSwitcher) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (com.news.base.ui.common.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Only the bound text view and the root have their lookup tags cleared.
        this.hotKeywordsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full refresh, 0x2 a new view model and 0x1 a new hotKeywords
                // value.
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
        // Id 8 is the one setViewModel notifies; any other id returns false.
        if (8 == variableId) {
            setViewModel((com.news.base.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.news.base.ui.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The new model's hotKeywords LiveData is fetched and registered on the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable; other ids yield false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHotKeywords((androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHotKeywords(androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO> ViewModelHotKeywords, int fieldId) {
        // Field id 0 means the value changed, so bit 0x1 is set and true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHotKeywordsTitle = null;
        com.news.base.ui.main.MainViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO> viewModelHotKeywords = null;
        com.news.base.network.pojo.HotKeywordsDTO viewModelHotKeywordsGetValue = null;

        // 0x7 is the union of all three bits, so every change rereads the full chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hotKeywords
                    viewModelHotKeywords = viewModel.getHotKeywords();
                }
                // Passing null removes the observer left on a previous model's LiveData.
                updateLiveDataRegistration(0, viewModelHotKeywords);


                if (viewModelHotKeywords != null) {
                    // read viewModel.hotKeywords.getValue()
                    viewModelHotKeywordsGetValue = viewModelHotKeywords.getValue();
                }


                // Any null along the chain leaves the title null.
                if (viewModelHotKeywordsGetValue != null) {
                    // read viewModel.hotKeywords.getValue().getTitle()
                    viewModelHotKeywordsTitle = viewModelHotKeywordsGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null title clears the text view.
            TextViewBindingAdapter.setText(this.hotKeywordsText, viewModelHotKeywordsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
