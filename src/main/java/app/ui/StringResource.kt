package app.ui

import androidx.annotation.StringRes

open class StringResource {
    @StringRes
    val resId: Int?
    val text: String?
    val formatArgs: Array<Any>

    /**
     * Keeps the resource id, its format arguments and the text it is given.
     */
    constructor(resId: Int? = null, formats: Array<Any> = arrayOf(), text: String? = null) {
        this.resId = resId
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
