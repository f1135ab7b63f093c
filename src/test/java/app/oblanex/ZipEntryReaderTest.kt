/*
 * Checks ZipEntryReader.parseLocalHeader, which takes header bytes in chunks. It returns -1 while
 * it needs more, and once the header is whole it returns how many bytes of the last chunk it used.
 * buildEntry then reports what has been read: name, compressed size, method and the raw header
 * bytes. It also says whether the entry is partial, or a proxy for a non-local signature.
 */
package app.oblanex

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ZipEntryReaderTest {

    /** A ZIP local file header: signature, method at 8, compressed size at 18, name and extra lengths at 26 and 28. */
    private fun localHeader(name: String, compressedSize: Long, method: Int, extra: Int = 0, signature: Long = 0x04034b50): ByteArray {
        val bytes = ByteArray(30 + name.length + extra)
        // Writes the value little-endian, as ZIP fields are stored; for example, size 2 at offset
        // 26 for a 15-byte name writes 15 then 0.
        fun put(offset: Int, value: Long, size: Int) {
            for (i in 0 until size) bytes[offset + i] = (value shr (8 * i)).toByte()
        }
        put(0, signature, 4)
        put(8, method.toLong(), 2)
        put(18, compressedSize, 4)
        // A value at 22 that differs from the compressed size, so reading the wrong field fails
        // the size check.
        put(22, 999, 4)
        put(26, name.length.toLong(), 2)
        put(28, extra.toLong(), 2)
        name.toByteArray().copyInto(bytes, 30)
        return bytes
    }

    @Test
    fun parsesLocalHeaderFedInPieces() {
        // 0x89ABCDEF has its top bit set, so compressedSize must be read unsigned into a Long.
        val header = localHeader("assets/pack.bin", 0x89ABCDEF, 8, extra = 4)
        // The header is followed by entry data, which the reader must leave alone.
        val data = header + byteArrayOf(1, 2, 3)
        val reader = ZipEntryReader()

        assertEquals(-1, reader.parseLocalHeader(data, 0, 20))
        val partial = reader.buildEntry()
        assertTrue(partial.partial)
        assertArrayEquals(header.copyOf(20), partial.header)

        assertEquals(-1, reader.parseLocalHeader(data, 20, 20))
        // The header is 30 + 15 + 4 = 49 bytes and 40 are already in, so only 9 of the 12 bytes
        // offered are used. The 3 data bytes are left alone.
        assertEquals(header.size - 40, reader.parseLocalHeader(data, 40, data.size - 40))
        val entry = reader.buildEntry()
        assertEquals("assets/pack.bin", entry.name)
        assertEquals(0x89ABCDEF, entry.compressedSize)
        assertEquals(8, entry.compressionMethod)
        assertFalse(entry.partial)
        assertFalse(entry.proxyEntry)
        assertArrayEquals(header, entry.header)

        // A complete entry resets the reader for the next header.
        val next = localHeader("b", 5, 0)
        assertEquals(next.size, reader.parseLocalHeader(next, 0, next.size))
        assertEquals("b", reader.buildEntry().name)
    }

    @Test
    fun growsItsBufferForALongerHeader() {
        val header = localHeader("n".repeat(5000), 12, 0)
        val reader = ZipEntryReader()

        assertEquals(header.size, reader.parseLocalHeader(header, 0, header.size))
        // The 5030-byte header did not fit the starting buffer, and the buffer ends at 8192 bytes.
        assertEquals(8192, reader.buffer.size)
        val entry = reader.buildEntry()
        assertEquals("n".repeat(5000), entry.name)
        assertArrayEquals(header, entry.header)
    }

    @Test
    fun takesAnotherSignatureAsAProxyEntry() {
        // A central directory header: only its fixed 30 bytes are taken, and no name is read.
        val data = localHeader("name", 3, 8, signature = 0x02014b50)
        val reader = ZipEntryReader()

        // Parsing stops after the fixed part and returns 30, even though a name follows.
        assertEquals(30, reader.parseLocalHeader(data, 0, data.size))
        val entry = reader.buildEntry()
        assertTrue(entry.proxyEntry)
        assertFalse(entry.partial)
        assertNull(entry.name)
        assertArrayEquals(data.copyOf(30), entry.header)
    }
}
