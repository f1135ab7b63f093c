package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ItemModel;

/**
 * Binding for a fortune row with an image beside its title and text. Set item and clickListener
 * through their setters so a rebind is scheduled.
 */
public abstract class ItemThreeBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView textView;

    protected ItemModel item;
    protected View.OnClickListener clickListener;

    public ItemThreeBindingBase(Object bindingComponent, View root, int count, ImageView imageView, TextView titleView,
                                TextView textView) {
        super(bindingComponent, root, count);
        this.imageView = imageView;
        this.titleView = titleView;
        this.textView = textView;
    }

    public abstract void setClickListener(View.OnClickListener listener);

    public abstract void setItem(ItemModel item);

    public ItemModel getItem() {
        return item;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
