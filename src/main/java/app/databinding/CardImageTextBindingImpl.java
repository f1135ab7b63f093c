/*
 * Drives a card with an image, a title and a text view but declares no variables, so nothing from
 * outside feeds it. invalidateAll sets bit 4, which meets both mask 6 and mask 5. Each pass it
 * starts therefore sets the image URL and both texts to null and removes the root layout's click
 * listener.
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

public class CardImageTextBindingImpl extends ImageTextBindingBase {

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 the card, 1 the inner layout, 2 the image, 3 the title and 4 the text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private CardImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        super(bindingComponent, root, 0,
                (ImageView) viewArray[2],
                (TextView) viewArray[3]
        );
        imageView.setTag(null);
        ((CardView) viewArray[0]).setTag(null);
        rootLayout = (ConstraintLayout) viewArray[1];
        rootLayout.setTag(null);
        textView = (TextView) viewArray[4];
        textView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pass applies the null values.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0L;
        }

        // With no variables to read, these stay null and every update below writes null.
        String title = null;
        String imgUrl = null;
        String text = null;

        if ((dirtyFlagsSnapshot & 6L) != 0L) {
            ImageBindingAdapter.setImageUrl(imageView, imgUrl, null);
            TextViewBindingAdapter.setText(textView, text);
            TextViewBindingAdapter.setText(titleView, title);
        }

        if((dirtyFlagsSnapshot & 5L) != 0L) {
            rootLayout.setOnClickListener(null);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, since invalidateAll leaves bit 4
            // set.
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
        // No variables are declared, so no id is taken.
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }
}
