/*
 * Shows an error state driven by three setters. The retry button and message appear when hasError
 * is true, and the progress bar follows loading. The message text shows errorMessage, or a
 * network-error string when it is null. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings then updates only the views whose mask shares a bit with the
 * collected flags. No LiveData is observed, so every change arrives through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdaptersKt;

public class ErrorStateBindingImpl extends ErrorStateBinding  {

    public ErrorStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are found purely from binding tags; there is no include table and no id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private ErrorStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.retryButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, contained in each of the masks 0x9, 0xa and
                // 0xc.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 6 and 7 match the ids the setters pass to notifyPropertyChanged. Boolean values
        // are unboxed by cast, so a null for ids 6 or 7 throws NullPointerException.
        if (3 == variableId) {
            setErrorMessage((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setHasError((boolean) variable);
        }
        else if (7 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setErrorMessage(@Nullable java.lang.String ErrorMessage) {
        this.errorMessage = ErrorMessage;
        synchronized(this) {
            // Bit 0x2 is the message; hasError uses 0x1 and loading uses 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setHasError(boolean HasError) {
        this.hasError = HasError;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String messageTextValue = null;
        boolean hasError = this.hasError;
        java.lang.String errorMessage = this.errorMessage;
        boolean loading = this.loading;
        boolean notLoading = false;
        boolean notHasError = false;
        boolean errorMessageIsNull = false;

        // 0x9 is the hasError bit plus full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

                // read !hasError
                notHasError = !hasError;
        }
        // 0xa is the errorMessage bit plus full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

                // read errorMessage == null
                errorMessageIsNull = (errorMessage) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(errorMessageIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read !loading
                notLoading = !loading;
        }
        // Example: setErrorMessage(null) sets 0x2, and 0x2 & 0xa is nonzero, so the text becomes
        // the network_error resource. Any non-null message, even an empty one, is shown as given.
        if ((dirtyFlags & 0xaL) != 0) {

                // a missing message falls back to the network error text
                messageTextValue = ((errorMessageIsNull) ? (messageText.getResources().getString(com.taiwan.brknews.R.string.network_error)) : (errorMessage));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The button and the message share visibility, both following hasError.
            BindingAdaptersKt.setVisible(this.retryButton, hasError);
            BindingAdaptersKt.setVisible(this.messageText, hasError);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setLoading(true) sets 0x4, which matches 0xc but not 0x9 or 0xa, so only the
            // progress bar is touched.
            BindingAdaptersKt.setVisible(this.progressBar, loading);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.messageText, messageTextValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
