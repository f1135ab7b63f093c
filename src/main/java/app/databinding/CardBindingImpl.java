/*
 * Binds an item model and a click listener onto a card of five mapped views. setClickListener sets
 * bit 1, setItem sets bit 2 and invalidateAll sets bit 4. As a result, mask 6 gates the image,
 * title and description, while mask 5 gates the listener. Each setter also notifies the same id
 * that setVariable accepts for it: 2 for the listener and 4 for the item.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taiwan.brknews.R;

import adapter.ImageBindingAdapter;
import model.ItemModel;

public class CardBindingImpl extends CardBindingBase {

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the card, 1 the inner layout, 2 the image, 3 the description text and 4
        // the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        super(bindingComponent, root, 0,
                (ImageView) viewArray[2],
                (TextView) viewArray[3]
                );
        imageView.setTag(null);
        ((CardView) viewArray[0]).setTag(null);
        rootLayout = (ConstraintLayout) viewArray[1];
        rootLayout.setTag(null);
        titleView = (TextView) viewArray[4];
        titleView.setTag(null);
        textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsSnapshot;
        // Snapshot and reset happen together under the setters' lock, so an update made during
        // this pass schedules another.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }

        View.OnClickListener listener = clickListener;
        ItemModel cardItem = item;

        String title = null;
        String imgUrl = null;
        String description = null;

        // A null item with a dirty bit leaves all three strings null, which clears the card's
        // image and texts.
        if ((dirtyFlagsSnapshot & 6L) != 0L && cardItem != null) {
            title = cardItem.getTitle();
            imgUrl = cardItem.getImageUrl();
            description = cardItem.getDescription();
        }
        if ((dirtyFlagsSnapshot & 6L) != 0L) {
            ImageBindingAdapter.setImageUrl(imageView, imgUrl, null);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(textView, description);
        }

        // Example: after only setClickListener the snapshot is 1; 1 & 6 is 0, so the item is not
        // reread, and 1 & 5 is 1, so the listener is attached.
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
        // Any id other than 2 or 4 returns false and is ignored.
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
