// Stand-in for the asset-pack SDK's error base: an error code and its text.
package app.errors

open class StatusError(val errorCode: Int, val errorText: String?)
