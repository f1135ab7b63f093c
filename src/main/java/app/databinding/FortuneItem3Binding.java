/*
 * Binds one fortune row: the item's image, title and description go into three views, and the
 * click listener goes onto the root layout. Each setter stores its value, sets a dirty bit and
 * asks for a rebind. executeBindings takes the bits under the lock, clears them, and then updates
 * only the views whose inputs changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taiwan.brknews.R;

import adapter.ImageBindingAdapter;
import model.ItemModel;

public class FortuneItem3Binding extends ItemThreeBindingBase {

    /**
     * Bits: 1 is the click listener, 2 the item, 4 invalidateAll, as in CardBindingImpl.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 is the layout root and holds the row's click listener; the base class has no field
     * for it.
     */
    public final ConstraintLayout rootLayout;

    public FortuneItem3Binding(DataBindingComponent bindingComponent, View root) {
        // Four tagged views fill slots 0 to 3. There is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private FortuneItem3Binding(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        // Zero local fields are observed, so onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0,
                (ImageView) viewArray[1],
                (TextView) viewArray[2],
                (TextView) viewArray[3]
                );
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) viewArray[0];
        rootLayout.setTag(null);
        titleView.setTag(null);
        textView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so DataBindingUtil can find it
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets only bit 4 and schedules a rebind, so the first pass fills every view even if no
        // variable was ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsSnapshot;
        // The flags are read and cleared in one locked step. A setter that runs during the pass
        // sets its bit on the fresh zero and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each field is read once into a local, so the whole pass uses one listener and one item.
        View.OnClickListener listener = clickListener;
        ItemModel rowItem = item;

        String title = null;
        String imgUrl = null;
        String description = null;

        // Mask 6 means item or full rebind, mask 5 listener or full rebind.
        if ((dirtyFlagsSnapshot & 6L) != 0L && rowItem != null) {
            title = rowItem.getTitle();
            imgUrl = rowItem.getImageUrl();
            description = rowItem.getDescription();
        }
        // A null item still reaches this block with all three values null, so the image and texts
        // are cleared. For example, setItem(null) gives snapshot 2: 2&6 is nonzero, so the views
        // clear, and 2&5 is 0, so the listener is left as it was.
        if ((dirtyFlagsSnapshot & 6L) != 0L) {
            ImageBindingAdapter.setImageUrl(imageView, imgUrl, null);
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(textView, description);
        }

        // After only setClickListener the snapshot is 1: 1&6 is 0, so the texts stay, and 1&5 is
        // 1, so the listener is set.
        if ((dirtyFlagsSnapshot & 5L) != 0L) {
            rootLayout.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because bit 4 alone passes both masks: 4&6 and 4&5 are
            // both nonzero.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 2 and 4 are the listener and the item. Any other id returns false, so the
        // caller knows nothing was set.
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
