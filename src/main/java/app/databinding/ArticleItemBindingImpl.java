/*
 * Binds a list article and a click listener onto a row of four mapped views. Setters record their
 * value, set bit 1 for the article or bit 2 for the listener, and request a rebind; invalidateAll
 * sets bit 4. executeBindings snapshots and clears the bits. It refreshes the image, title and
 * date when the snapshot meets mask 5, and the listener when it meets mask 6.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.news.base.network.pojo.ArticleDTO;
import com.taiwan.brknews.R;

import adapter.ImageBindingAdapter;

public class ArticleItemBindingImpl extends ArticleItemBindingBase {

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final TextView dateTextView;

    public ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the four-slot array is the root layout, 1 the image, 2 the title and 3 the
        // date text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private ArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        super(bindingComponent, root, 0,
                (ImageView) viewArray[1],
                (TextView) viewArray[2]
                );
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) viewArray[0];
        rootLayout.setTag(null);
        dateTextView = (TextView) viewArray[3];
        dateTextView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsSnapshot;
        // The snapshot is taken and cleared under the same lock the setters use, so no flag set
        // during binding is lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }

        ArticleDTO articleDto = article;
        View.OnClickListener listener = clickListener;

        String title = null;
        String imgUrl = null;
        String date = null;

        if ((dirtyFlagsSnapshot & 5L) != 0L) {
            // If no article is set, the strings stay null and the image and texts are cleared.
            if (articleDto != null) {
                title = articleDto.getTitle();
                imgUrl = articleDto.getImageUrl();
                date = articleDto.getArticleDateTime();
            }
        }

        // Example: setClickListener alone leaves the snapshot at 2, and 2 & 5 is 0, so the image
        // is not reloaded.
        if((dirtyFlagsSnapshot & 5L) != 0L){
            ImageBindingAdapter.setImageUrl(imageView, imgUrl, null);
            TextViewBindingAdapter.setText(dateTextView, date);
            TextViewBindingAdapter.setText(titleView, title);
        }

        if ((dirtyFlagsSnapshot & 6L) != 0L) {
            rootLayout.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 go to the setters and any other id returns false; a value of the wrong type
        // fails its cast with a ClassCastException.
        if (1 == variableId) {
            setArticle((ArticleDTO) variable);
        }
        else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setArticle(ArticleDTO articleDTO) {
        this.article = articleDTO;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
