/*
 * Fills a FortuneMainBinding from the activity_fortune_main view tree. It keeps one text view, the
 * hot-keywords text, showing the title of the view model's hotKeywords LiveData. Most views are
 * located by id only and carry no expressions; slot 1 alone is found by binding tag. A new view
 * model or a new hotKeywords value sets a dirty bit, and executeBindings reads the title again and
 * writes it to the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FortuneMainBindingImpl extends FortuneMainBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 are views looked up by id; slot 0 is the root and slot 1 the bound text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_profile, 2);
        sViewsWithIds.put(com.taiwan.brknews.R.id.title, 3);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_settings, 4);
        sViewsWithIds.put(com.taiwan.brknews.R.id.sliding_tabs, 5);
        sViewsWithIds.put(com.taiwan.brknews.R.id.hot_keywords_switcher, 6);
        sViewsWithIds.put(com.taiwan.brknews.R.id.iv_extension_drop_icon, 7);
        sViewsWithIds.put(com.taiwan.brknews.R.id.search_view, 8);
        sViewsWithIds.put(com.taiwan.brknews.R.id.fl_hot_keywords_container, 9);
        sViewsWithIds.put(com.taiwan.brknews.R.id.view_pager, 10);
        sViewsWithIds.put(com.taiwan.brknews.R.id.main_ad_banner, 11);
    }

    public FortuneMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots from the root. The slot order passed to super below must
        // match the base constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FortuneMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field: the hotKeywords LiveData at local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (android.widget.TextSwitcher) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.SearchView) bindings[8]
            , (com.news.base.ui.common.SlidingTabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Only the bound views have their lookup tags cleared.
        this.hotKeywordsText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; 0x1 is the hotKeywords value and 0x2 the view
                // model.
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
        // Id 8 matches the id setViewModel notifies; other ids return false.
        if (8 == variableId) {
            setViewModel((com.news.base.ui.fortune.FortuneMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.news.base.ui.fortune.FortuneMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the hotKeywords LiveData to be fetched from the new model and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHotKeywords((androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHotKeywords(androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO> ViewModelHotKeywords, int fieldId) {
        // Field id 0 signals that the LiveData value changed, so bit 0x1 is set and returning true
        // requests a rebind.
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
        com.news.base.ui.fortune.FortuneMainViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<com.news.base.network.pojo.HotKeywordsDTO> viewModelHotKeywords = null;
        com.news.base.network.pojo.HotKeywordsDTO viewModelHotKeywordsGetValue = null;

        // 0x7 covers all three bits, so any change rereads the whole chain: model, LiveData,
        // value, title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.hotKeywords
                    viewModelHotKeywords = viewModel.getHotKeywords();
                }
                // Registering null when there is no model removes the observer on the previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelHotKeywords);


                if (viewModelHotKeywords != null) {
                    // read viewModel.hotKeywords.getValue()
                    viewModelHotKeywordsGetValue = viewModelHotKeywords.getValue();
                }


                // A null model, LiveData or value leaves the title null, which clears the text
                // view.
                if (viewModelHotKeywordsGetValue != null) {
                    // read viewModel.hotKeywords.getValue().getTitle()
                    viewModelHotKeywordsTitle = viewModelHotKeywordsGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.hotKeywordsText, viewModelHotKeywordsTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
