package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Holds two web views and inflates nothing itself.
 */
public final class DualWebViewBinding implements r1.a_2 {

    public final WebView firstWebView;
    public final WebView secondWebView;

    public DualWebViewBinding(WebView firstWebView, WebView secondWebView) {
        this.firstWebView = firstWebView;
        this.secondWebView = secondWebView;
    }

    @Override
    public View b() {
        // The first web view serves as this binding's root.
        return firstWebView;
    }
}
