/*
 * Binding for a layout whose root holds a native ad template view and which declares no variables.
 * A pass has nothing to write, so executeBindings just clears the dirty flags, and
 * hasPendingBindings reports true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.ads.nativetemplates.TemplateView;
import com.taiwan.brknews.R;

public class NativeAdBindingImpl extends NativeAdBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Lets mapBindings find the ad view by id and put it in slot 1; slot 0 holds the root
        // layout.
        VIEW_IDS.put(R.id.ad_native_view, 1);
    }

    public long dirtyFlags = -1L;

    public NativeAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    // The mapped views are needed for the super call, so they come in through this constructor.
    private NativeAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewArray) {
        super(bindingComponent, root, 0,
                (TemplateView) viewArray[1]
                );

        ((RelativeLayout) viewArray[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(this.dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flags are only compared with zero here, so this value just makes hasPendingBindings
            // true until the next pass.
            this.dirtyFlags = 1L;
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
