/*
 * Base binding that keeps an image view and a title view passed in by subclasses, which map them
 * from their own layouts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView titleView;

    public ImageTextBindingBase(Object bindingComponent, View root, int count, ImageView imageView, TextView titleView) {
        super(bindingComponent, root, count);
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
