/*
 * Declares the binding surface for a list row showing one item: the image and text views from
 * construction, plus the bound item and click listener held in protected fields. Subclasses
 * implement both setters, and the getters return what those setters stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.ItemModel;

public abstract class ListItemBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView textView;

    protected ItemModel item;
    protected View.OnClickListener clickListener;

    public static final int DEFAULT_INDEX = 0;

    public ListItemBindingBase(Object bindingComponent, View root, int count, ImageView imageView, TextView textView) {
        super(bindingComponent, root, count);
        this.imageView = imageView;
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
