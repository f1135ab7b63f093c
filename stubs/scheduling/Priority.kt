// Stand-in for the transport runtime's priority and its mapping from the stored code.
package scheduling

enum class Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    companion object {
        @JvmStatic
        fun fromInt(value: Int): Priority =
            entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
    }
}
