/*
 * Checks that FileSequenceInputStream reads an enumeration of files back to back as one stream. It
 * reads both byte by byte and into a buffer, and empty files are skipped.
 */
package app.oblanex

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayOutputStream
import java.util.Collections

class FileSequenceInputStreamTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Each string becomes its own temporary file, which the rule deletes after the test.
     */
    private fun stream(vararg contents: String) = FileSequenceInputStream(
        Collections.enumeration(contents.map { text -> folder.newFile().apply { writeText(text) } })
    )

    @Test
    fun readsSeveralFilesAsOneStream() {
        // Empty files at both ends and in a row check that they yield no bytes and no zero-length
        // reads.
        val parts = arrayOf("", "abc", "", "", "de", "f", "")

        val single = ByteArrayOutputStream()
        stream(*parts).use { input ->
            while (true) {
                val b = input.read()
                if (b == -1) break
                single.write(b)
            }
        }
        assertEquals("abcdef", single.toString())

        // A read never spans two files, so a file boundary ends a read short.
        val chunks = mutableListOf<String>()
        stream(*parts).use { input ->
            val buffer = ByteArray(8)
            while (true) {
                val n = input.read(buffer, 0, buffer.size)
                if (n == -1) break
                chunks += String(buffer, 0, n)
            }
        }
        assertEquals(listOf("abc", "de", "f"), chunks)

        // With no files at all, the first read is already the end of the stream.
        assertEquals(-1, stream().read())
    }
}
