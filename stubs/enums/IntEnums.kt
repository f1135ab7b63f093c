// Stand-in for R8's helper for unboxed enums: the codes 1 to n of an enum's n constants.
package enums

object IntEnums {
    @JvmStatic
    fun range(count: Int): IntArray = IntArray(count) { it + 1 }
}
