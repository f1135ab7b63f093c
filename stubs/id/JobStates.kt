// Stand-ins for kotlinx.coroutines' package-private job states: the empty state and the box around an incomplete one.
package id

class k0_2(@JvmField val isActive: Boolean)

class s0_2(@JvmField val a: Any?)
