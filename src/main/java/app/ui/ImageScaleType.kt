/*
 * Pairs each scale type with one Glide BitmapTransformation, built once when the enum loads, so
 * every read of transform for a constant returns that same instance.
 */
package app.ui

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter

enum class ImageScaleType(val transform: BitmapTransformation) {
    ScaleCenterCrop(CenterCrop()),
    ScaleCenterInside(CenterInside()),
    ScaleCircleCrop(CircleCrop()),
    ScaleFitCenter(FitCenter());

    companion object
}
