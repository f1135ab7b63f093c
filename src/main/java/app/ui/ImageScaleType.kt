package app.ui

/**
 * Each constant holds one transform instance, shared by all uses.
 */
enum class ImageScaleType(val transform: u2.f_2) {
    ScaleCenterCrop(u2.i_2()),
    ScaleCenterInside(u2.j_2()),
    ScaleCircleCrop(u2.k_2()),
    ScaleFitCenter(u2.r_2());

    companion object
}
