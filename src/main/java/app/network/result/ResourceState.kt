/*
 * State of a resource as the UI sees it: loaded data, a coded error, or a loading flag.
 */
package app.network.result

sealed class ResourceState<out TValue> {

  data class Success<TValue>(val data: TValue) : ResourceState<TValue>()

  data class Error(val cause: ErrorCode, val message: String) : ResourceState<Nothing>()
  data class Loading(val isLoading: Boolean) : ResourceState<Nothing>()
}
