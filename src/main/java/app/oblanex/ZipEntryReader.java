/*
 * Parses zip local file headers incrementally from byte chunks that may split a header anywhere.
 * The fixed 30-byte part is buffered first; once it is complete, the signature decides whether the
 * name and extra lengths extend the header. parseLocalHeader consumes bytes and returns -1 until
 * the header is whole, and then buildEntry hands out a copy and resets for the next entry.
 */
package app.oblanex;

import java.util.Arrays;

/** Holds all state for reading through zip entries */
public final class ZipEntryReader {

  public int bufferLength;

  /**
   * Starts at 4096 bytes and grows by doubling when a header's name and extra fields need more.
   */
  public byte[] buffer = new byte[64* 64];

  public long signature;
  public boolean isProxyEntry;
  public int headerLength;
  public int fileNameLength;
  public long compressedSize;
  public int compressionMethod;
  public String fileName;

  public ZipEntryReader() {
    reset();
  }

  public final ZipEntryHeader buildEntry() {
    String name = fileName;
    byte[] entryBufferCopy;
    // A partial header is returned with true in the fourth argument and no reset, so later bytes
    // continue the same header.
    if (bufferLength < headerLength) {
      entryBufferCopy = Arrays.copyOf(buffer, bufferLength);
      return new ZipEntryHeader(name, compressedSize, compressionMethod, true, isProxyEntry, entryBufferCopy);
    }
    entryBufferCopy = Arrays.copyOf(buffer, headerLength);
    ZipEntryHeader header = new ZipEntryHeader(name, compressedSize, compressionMethod, false, isProxyEntry, entryBufferCopy);
    reset();
    return header;
  }

  public final int fillBuffer(int max, byte[] data, int offset, int maxLen) {
    if (bufferLength >= max) {
      return 0;
    } else {
      // Returns 0 when already full, -1 when all maxLen bytes were consumed and more are still
      // needed, otherwise the number taken; with 20 buffered, max 30 and maxLen 50 it takes 10 and
      // returns 10, but with maxLen 4 it takes 4 and returns -1.
      int count = Math.min(maxLen, max - bufferLength);
      System.arraycopy(data, offset, buffer, bufferLength, count);
      bufferLength += count;
      return bufferLength < max ? -1 : count;
    }
  }

  public final int parseLocalHeader(byte[] data, int offset, int max) {
    // On a later call the fixed part may already be buffered; fillBuffer then returns 0 and
    // parsing resumes with the variable part.
    int headerRead = this.fillBuffer(30, data, offset, max);
    if (headerRead == -1) {
      return -1;
    } else {
      // The signature is parsed only once per entry, with -1 as the unset marker restored by
      // reset.
      if (this.signature == -1L) {
        this.signature = ByteUtils.readUInt32(buffer, 0);
        // Local file header signature
        if (signature == 67324752L) {
          this.isProxyEntry = false;
          // Offsets within the fixed header: method at 8, compressed size at 18, name length at
          // 26, extra length at 28.
          compressedSize = ByteUtils.readUInt32(buffer, 18);
          compressionMethod = ByteUtils.readUInt16(buffer, 8);
          fileNameLength = ByteUtils.readUInt16(buffer, 26);
          int extraLength = ByteUtils.readUInt16(buffer, 28);
          int totalLength = fileNameLength + 30 + extraLength;
          headerLength = totalLength;
          int capacity = buffer.length;
          if (capacity < totalLength) {
            do {
              // Doubles until it fits: 4096 for a 5000-byte header becomes 8192.
              capacity += capacity;
            } while(capacity < totalLength);

			buffer = Arrays.copyOf(buffer, capacity);
		  }
        } else {
          // For a non-matching signature headerLength stays 30, so only the fixed part is
          // collected and no name is read.
          this.isProxyEntry = true;
        }
      }

      // Reads from where the fixed part left off in the same input, so the return value counts
      // every byte consumed in this call.
      int restRead = this.fillBuffer(headerLength, data, offset + headerRead, max - headerRead);
      if (restRead == -1) {
        return -1;
      }
      int total = headerRead + restRead;
      if (!isProxyEntry && fileName == null) {
        // The name starts right after the fixed part and is decoded with the platform default
        // charset.
        fileName = new String(buffer, 30, fileNameLength);
      }
      return total;
    }
  }

  public final void reset() {
    fileNameLength = -1;
    compressedSize = -1L;
    bufferLength = 0;
    signature = -1L;
    compressionMethod = -1;
    fileName = null;
    // The first fill targets the fixed header size until the signature reveals the full length.
    headerLength = 30;
    isProxyEntry = false;
  }
}
