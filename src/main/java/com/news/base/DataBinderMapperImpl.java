/*
 * Turns a data-binding layout into the binding object that drives it, and maps binding variable
 * ids back to their names. DataBindingUtil passes the root view's tag to getLayoutId to get a
 * layout resource id, then passes that resource id to getDataBinder. getDataBinder uses LAYOUT_IDS
 * to turn the resource id into a small index, then checks the view's tag against the layout's
 * expected string before building the binding. LAYOUT_TAGS, LAYOUT_IDS and the switch cases must
 * list the same layouts. collectDependencies adds the base-adapters mapper, so lookups this class
 * cannot answer can be tried there.
 */
package com.news.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ArticleDetailBindingImpl;
import app.databinding.ArticleDetailItemBindingImpl;
import app.databinding.ArticleItemBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.CardImageTextBindingImpl;
import app.databinding.ErrorStateBindingImpl;
import app.databinding.FragmentArticleBinding;
import app.databinding.FortuneItem3Binding;
import app.databinding.FortunesBindingImpl;
import app.databinding.FortuneMainBindingImpl;
import app.databinding.ListItemBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.NativeAdBindingImpl;
import app.databinding.SearchBindingImpl;
import app.databinding.SettingBindingImpl;

import com.taiwan.brknews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps each layout resource to the index of its binding class.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(16);

    static {
        // The indexes 1 to 16 are the case labels in getDataBinder. SparseIntArray.get returns 0
        // for an unmapped key, so numbering starts at 1 and callers test id > 0. For example,
        // R.layout.article_item maps to 9, which selects case 9.
        LAYOUT_IDS.put(R.layout.activity_article_detail, 1);
        LAYOUT_IDS.put(R.layout.activity_fortune_detail, 2);
        LAYOUT_IDS.put(R.layout.activity_fortune_main, 3);
        LAYOUT_IDS.put(R.layout.activity_main, 4);
        LAYOUT_IDS.put(R.layout.activity_search, 5);
        LAYOUT_IDS.put(R.layout.activity_setting, 6);
        LAYOUT_IDS.put(R.layout.ad_dialog_item, 7);
        LAYOUT_IDS.put(R.layout.article_detail_item, 8);
        LAYOUT_IDS.put(R.layout.article_item, 9);
        LAYOUT_IDS.put(R.layout.fortune_detail_item, 10);
        LAYOUT_IDS.put(R.layout.fortune_item_1, 11);
        LAYOUT_IDS.put(R.layout.fortune_item_2, 12);
        LAYOUT_IDS.put(R.layout.fortune_item_3, 13);
        LAYOUT_IDS.put(R.layout.fragment_article, 14);
        LAYOUT_IDS.put(R.layout.fragment_fortune, 15);
        LAYOUT_IDS.put(R.layout.loading_item, 16);
    }

    // Root tags of the mapped layouts, for DataBindingUtil.bind(view), which knows only the tag.
    private static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(16);

    // Variable ids of the bindings' setVariable and notifyPropertyChanged calls.
    private static final SparseArray<String> BR_NAMES = new SparseArray<String>(9);

    static {
        // Each key is the layout name wrapped as "layout/<name>_0", and each value is the same
        // resource that LAYOUT_IDS holds. For example, "layout/article_item_0" gives
        // R.layout.article_item, which LAYOUT_IDS turns into 9.
        LAYOUT_TAGS.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
        LAYOUT_TAGS.put("layout/activity_fortune_detail_0", R.layout.activity_fortune_detail);
        LAYOUT_TAGS.put("layout/activity_fortune_main_0", R.layout.activity_fortune_main);
        LAYOUT_TAGS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_TAGS.put("layout/activity_search_0", R.layout.activity_search);
        LAYOUT_TAGS.put("layout/activity_setting_0", R.layout.activity_setting);
        LAYOUT_TAGS.put("layout/ad_dialog_item_0", R.layout.ad_dialog_item);
        LAYOUT_TAGS.put("layout/article_detail_item_0", R.layout.article_detail_item);
        LAYOUT_TAGS.put("layout/article_item_0", R.layout.article_item);
        LAYOUT_TAGS.put("layout/fortune_detail_item_0", R.layout.fortune_detail_item);
        LAYOUT_TAGS.put("layout/fortune_item_1_0", R.layout.fortune_item_1);
        LAYOUT_TAGS.put("layout/fortune_item_2_0", R.layout.fortune_item_2);
        LAYOUT_TAGS.put("layout/fortune_item_3_0", R.layout.fortune_item_3);
        LAYOUT_TAGS.put("layout/fragment_article_0", R.layout.fragment_article);
        LAYOUT_TAGS.put("layout/fragment_fortune_0", R.layout.fragment_fortune);
        LAYOUT_TAGS.put("layout/loading_item_0", R.layout.loading_item);

        // Id 0, "_all", is the data-binding id that stands for every property at once. The ids 1
        // to 8 name the individual variables.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(1, "article");
        BR_NAMES.put(2, "clickListener");
        BR_NAMES.put(3, "errorMessage");
        BR_NAMES.put(4, "item");
        BR_NAMES.put(5, "empty");
        BR_NAMES.put(6, "hasError");
        BR_NAMES.put(7, "loading");
        BR_NAMES.put(8, "viewModel");
    }

    /**
     * Returns the layout resource for a root tag. A null tag, or one not in LAYOUT_TAGS, both end
     * as 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 tells DataBindingUtil that the tag names no layout of this mapper.
        Integer layoutId = tag == null ? null : LAYOUT_TAGS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * SparseArray.get returns null for any id outside 0 to 8, so an unknown id yields null rather
     * than an exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    /**
     * Builds a new one-element list on each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dataBinders = new ArrayList<DataBinderMapper>(1);
        dataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dataBinders;
    }

    /**
     * Works in two steps: the resource id becomes an index through LAYOUT_IDS, then the view's tag
     * must equal the string for that index. An unmapped resource returns null. A mapped resource
     * whose view has no tag throws RuntimeException, and a tag that differs throws
     * IllegalArgumentException naming the layout and the tag received. Each successful call builds
     * a new binding instance.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped layoutId comes back as 0, which skips the switch and reaches the final
        // return null.
        int id = LAYOUT_IDS.get(layoutId);
        if(id > 0) {
            Object tag = view.getTag();
            // Throwing here rather than returning null separates a view with no tag from a layout
            // this mapper does not know.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The tag is compared with String.equals against a literal, so a tag that is not a
            // String never matches. The class built in each case is fixed by this switch and need
            // not share the layout's name; case 16 (loading_item), for example, builds
            // ErrorStateBindingImpl.
            switch(id) {
                case  1: {
                    if ("layout/activity_article_detail_0".equals(tag)) {
                        return new ArticleDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_fortune_detail_0".equals(tag)) {
                        return new ArticleDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fortune_detail is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_fortune_main_0".equals(tag)) {
                        return new FortuneMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_fortune_main is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new SearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/ad_dialog_item_0".equals(tag)) {
                        return new NativeAdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ad_dialog_item is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/article_detail_item_0".equals(tag)) {
                        return new ArticleDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for article_detail_item is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/article_item_0".equals(tag)) {
                        return new ArticleItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fortune_detail_item_0".equals(tag)) {
                        return new CardImageTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fortune_detail_item is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/fortune_item_1_0".equals(tag)) {
                        return new CardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fortune_item_1 is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fortune_item_2_0".equals(tag)) {
                        return new ListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fortune_item_2 is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fortune_item_3_0".equals(tag)) {
                        return new FortuneItem3Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fortune_item_3 is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_article_0".equals(tag)) {
                        return new FragmentArticleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/fragment_fortune_0".equals(tag)) {
                        return new FortunesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fortune is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/loading_item_0".equals(tag)) {
                        return new ErrorStateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for loading_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when LAYOUT_IDS has no entry for layoutId.
        return null;
    }

    /**
     * Handles layouts whose root is several views. A null or empty array returns null, and for a
     * mapped layout only views[0] must carry a tag. No binding is built here, so every path that
     * does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int id = LAYOUT_IDS.get(layoutId);
        if(id > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
