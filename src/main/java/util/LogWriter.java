/*
 * Writer that buffers characters and sends each completed line to Android's debug log under a
 * fixed tag; a newline ends a line and is not logged itself, and flush or close emits any partial
 * line.
 */
package util;

import android.util.Log;

import java.io.Writer;

public class LogWriter extends Writer {

	private StringBuilder buffer = new StringBuilder(128);
	private final String tag;
	
	public LogWriter(String tag) {
		super();
		this.tag = tag;
	}

	private void logBufferedLine() {
		// Empty buffers are skipped, so blank lines produce no log entry.
		if (buffer.length() > 0) {
			Log.d(tag, buffer.toString());
			// Clearing keeps the same text from being logged twice.
			buffer.delete(0, buffer.length());
		}
	}

	@Override
	public void close() {
		logBufferedLine();
	}

	@Override
	public void flush() {
		logBufferedLine();
	}

	@Override
	public void write(char[] chars, int off, int len) {
		for (int index = 0; index < len; index++) {
			char ch = chars[off + index];
			if (ch == '\n') {
				this.logBufferedLine();
			} else {
				buffer.append(ch);
			}
		}
	}
}
