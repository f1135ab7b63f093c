/*
 * Reads an enumeration of files as one continuous byte stream. At most one file is open at a time:
 * when the current file reaches its end it is closed and the next one is opened, and a null
 * current stream marks the end of the whole sequence.
 */
package app.oblanex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

/** Represents a sequence of files as an {@link InputStream}. */
public final class FileSequenceInputStream extends InputStream
{

	public final Enumeration<File> files;
	public InputStream currentStream;

	public FileSequenceInputStream(Enumeration<File> files) throws IOException
	{
		this.files = files;
		// Opening the first file here means a missing first file fails construction rather than
		// the first read.
		openNextFile();
	}

	public final void openNextFile() throws IOException
	{
		if (currentStream != null)
		{
			currentStream.close();
		}
		// Closing before opening keeps a single file handle open; when the enumeration is
		// exhausted the stream becomes null, which every read treats as end of input.
		currentStream = files.hasMoreElements() ? new FileInputStream(files.nextElement()) : null;
	}

	@Override
	public final void close() throws IOException
	{
		// Only the open file is closed; files not yet reached are never opened.
		super.close();
		if (currentStream != null)
		{
			currentStream.close();
			currentStream = null;
		}
	}

	@Override
	public final int read() throws IOException
	{
		// Loops so that an empty file is skipped: its -1 leads to opening the next file and
		// reading again, and -1 is returned only after the last file.
		while (true)
		{
			if (currentStream == null)
			{
				return -1;
			} else
			{
				int read = currentStream.read();
				if (read != -1)
				{
					return read;
				}
				openNextFile();
			}
		}
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException
	{
		if (currentStream == null)
		{
			return -1;
		} else if (b == null)
		{
			throw new NullPointerException();
		} else if (off >= 0 && len >= 0 && len <= b.length - off)
		{
			// A zero-length request returns 0 without advancing, even when the current file is
			// already at its end.
			if (len == 0)
			{
				return 0;
			} else
			{
				while (true)
				{
					// A single call returns bytes from one file only; for example, with 3 bytes
					// left in the current file and len 10 it returns 3, and the next call starts
					// on the following file.
					int read = currentStream.read(b, off, len);
					if (read > 0)
					{
						return read;
					}
					openNextFile();
					if (currentStream != null)
					{
						continue;
					}
					return -1;
				}
			}
		} else
		{
			throw new IndexOutOfBoundsException();
		}
	}

}
