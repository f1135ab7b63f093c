package com.news.base.util.chrometab

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.databinding.DualWebViewBinding
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Shows the page named by the intent's data URI in a web view, inside the app.
 */
class WebviewActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }
    var injected = false
        private set

    lateinit var binding: DualWebViewBinding
        private set

    init {
        // Injected once, as soon as the context is available and before onCreate's body runs.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as WebviewActivityInjector).inject(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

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
