/*
 * Binds an item model and a click listener onto a three-view row: the item's image URL goes to the
 * image and its title to the text view. setClickListener sets bit 1, setItem bit 2 and
 * invalidateAll bit 4. executeBindings snapshots and clears them, refreshing content under mask 6
 * and the listener under mask 5.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taiwan.brknews.R;

import adapter.ImageBindingAdapter;
import model.ItemModel;

public class ListItemBindingImpl extends ListItemBindingBase {

    public long dirtyFlags = -1L;

    public final LinearLayoutCompat rootLayout;

    public ListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the image, 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        super(bindingComponent, root, 0,
                (ImageView) viewArray[1],
                (TextView) viewArray[2]
                );
        imageView.setTag(null);
        rootLayout = (LinearLayoutCompat) viewArray[0];
        rootLayout.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsSnapshot;
        // Clearing the flags in the same locked step as the read keeps a concurrent setter's bit
        // for the next pass.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }

        View.OnClickListener listener = clickListener;
        ItemModel listItem = item;

        String imgUrl = null;
        String title = null;

        // When the item is null both strings stay null, and the image and text are cleared.
        if ((dirtyFlagsSnapshot & 6L) != 0L && listItem != null) {
            imgUrl = listItem.getImageUrl();
            title = listItem.getTitle();
        }
        if ((dirtyFlagsSnapshot & 6L) != 0L) {
            ImageBindingAdapter.setImageUrl(imageView, imgUrl, null);
            TextViewBindingAdapter.setText(textView, title);
        }

        // Example: the constructor leaves 4, and 4 & 5 is 4, so the first pass attaches the
        // listener even if it is still null.
        if((dirtyFlagsSnapshot & 5L) != 0L) {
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
        // Ids 2 and 4 map to the two setters; other ids return false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setItem((ItemModel) variable);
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
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setItem(ItemModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(4);
        requestRebind();
    }
}
