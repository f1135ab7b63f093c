package app.ui

import androidx.annotation.StringRes

open class StringResource {
    @StringRes
    val resId: Int?
    val text: String?
    val formatArgs: Array<Any>

    /**
     * Keeps text and always sets resId to null, whatever resId is passed.
     */
    constructor(resId: Int?, formats: Array<Any>, text: String?) {
        this.resId = null
        this.text = text
        this.formatArgs = formats
    }

    /**
     * Keeps resId and always sets text to null; flags is not stored.
     */
    constructor(resId: Int?, formats: Array<Any>, text: String?, flags: Int) {
        this.resId = resId
        this.text = null
        this.formatArgs = formats
    }
}
