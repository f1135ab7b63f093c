/*
 * Holds two web views passed in by the caller and exposes the first as the root view the
 * ViewBinding interface requires.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

public final class DualWebViewBinding implements ViewBinding {

    public final WebView firstWebView;
    public final WebView secondWebView;

    public DualWebViewBinding(WebView firstWebView, WebView secondWebView) {
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    @Override
    public View getRoot() {
        return firstWebView;
    }
}
