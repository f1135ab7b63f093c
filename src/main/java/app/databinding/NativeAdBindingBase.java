/*
 * Base binding for a layout holding a native ad template view; it forwards the common arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public NativeAdBindingBase(Object bindingComponent, View root, int count, TemplateView nativeView) {
        super(bindingComponent, root, count);
    }
}
