// Stand-ins for kotlinx.coroutines' package-private job states: the empty state and the box around an incomplete one.
package id

class Empty(@JvmField val isActive: Boolean)

class IncompleteStateBox(@JvmField val state: Any?)
