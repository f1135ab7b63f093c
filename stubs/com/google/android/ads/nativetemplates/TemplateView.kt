// Stand-in for the native-templates TemplateView (Google's unpublished ad template view): an empty frame.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
