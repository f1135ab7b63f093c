package adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.ui.ImageScaleType
import com.bumptech.glide.Glide

object ImageBindingAdapter {
    /**
     * Loads url into the view with Glide, transformed by scaleType when one is given. A null url
     * clears the view.
     */
    @JvmStatic
    @BindingAdapter("imageUrl", "scaleType", requireAll = false)
    fun setImageUrl(view: ImageView, url: String?, scaleType: ImageScaleType?) {
        val request = Glide.with(view).load(url)
        if (scaleType != null) {
            request.transform(scaleType.transform).into(view)
        } else {
            request.into(view)
        }
    }
}
