package com.news.base.util.chrometab

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.DualWebViewBinding
import inject.InjectedActivity

/**
 * Shows the page named by the intent's data URI in a web view, inside the app.
 */
class WebviewActivity : InjectedActivity() {
    lateinit var binding: DualWebViewBinding
        private set

    override fun inject(component: Any) = (component as WebviewActivityInjector).inject(this)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The web view is both the binding's root and its page view.
        val webView = WebView(this)
        binding = DualWebViewBinding(webView, webView)
        setContentView(binding.root)
        // Links and redirects stay in this view rather than leaving for a browser.
        binding.secondWebView.webViewClient = WebViewClient()
        binding.secondWebView.settings.javaScriptEnabled = true
        intent.dataString?.let { binding.secondWebView.loadUrl(it) }
    }
}
