// Stand-ins for the asset-pack SDK's zip entry header and its little-endian byte reads, as ZipEntryReader uses them.
package app.oblanex

/** A local file header as read so far: [partial] while [header] holds less than the whole of it. */
class ZipEntryHeader(
    val name: String?,
    val compressedSize: Long,
    val compressionMethod: Int,
    val partial: Boolean,
    val proxyEntry: Boolean,
    val header: ByteArray,
)

object ByteUtils {
    @JvmStatic
    fun readUInt32(bytes: ByteArray, offset: Int): Long =
        readUInt16(bytes, offset).toLong() or (readUInt16(bytes, offset + 2).toLong() shl 16)

    @JvmStatic
    fun readUInt16(bytes: ByteArray, offset: Int): Int =
        (bytes[offset].toInt() and 0xFF) or ((bytes[offset + 1].toInt() and 0xFF) shl 8)
}
