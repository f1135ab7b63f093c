/*
 * Represents a major.minor.patch version in which each part must be in 0..255. The parts are
 * packed into one Int, so ordering, equality and hashing all compare a single number.
 */
package app.core

class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    /**
     * Each part gets its own byte, so two different versions never pack to the same value. For
     * example, 1.6.10 packs to 65536 + 1536 + 10 = 67082.
     */
    private val packed: Int =
        (major shl 16) + (minor shl 8) + patch

    /**
     * The subtraction cannot overflow, because packed always stays within 0..16777215.
     */
    override fun compareTo(other: AppVersion): Int =
        this.packed - other.packed

    override fun equals(other: Any?): Boolean =
        other is AppVersion && this.packed == other.packed

    override fun hashCode(): Int = packed

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val CURRENT: AppVersion = AppVersion(major = 1, minor = 6, patch = 10)
    }
}
