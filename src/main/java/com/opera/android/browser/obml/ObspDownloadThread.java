/*
 * Serves a native ranged download to the DownloadThread machinery as a blocking InputStream.
 * Creating the stream posts a task that starts the native download and stores its id. Each read
 * parks the caller's buffer in fields and waits on the stream's monitor. It wakes when run fills
 * the buffer, records an error, or close is called. Once run has executed, read posts it again on
 * every wait. A zero result from the native read clears that flag, so the reader keeps waiting
 * until run is invoked again.
 */
package com.opera.android.browser.obml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

import unnamed.DownloadException;
import unnamed.DownloadResult;
import unnamed.DownloadThread;
import unnamed.DownloaderRegistry;
import unnamed.ObspDownload;
import unnamed.ThreadChecker;

public final class ObspDownloadThread extends DownloadThread {

	public ObspDownloadThread(DownloadResult d, String u) {
		super(d, u);
	}

	@Override
	protected InputStream createInputStream(long startOffset, long endOffset) {
		return new ObspInputStream((ObspDownload) downloadResult.download, startOffset, endOffset);
	}

	@Override
	protected boolean isRangeSupported() {
		// Any start and end offset is accepted because both are passed straight to the native
		// start call.
		return true;
	}

	@Override
	protected boolean accepts(DownloadException e) {
		return false;
	}

	@Override
	protected void onDownloadDone() {
	}

	@Override
	protected long getContentLength() {
		long len = downloadResult.download.getSize();
		// A size of zero or less is reported as -1, meaning the length is unknown.
		return len > 0 ? len : -1;
	}

	static class ObspInputStream extends InputStream implements Runnable {
		/**
		 * Stays 0 until StartDownloadTask stores a nonzero id; a zero id from the native start is
		 * recorded as an error.
		 */
		long downloadId;
		boolean closed;
		String error;

		private byte[] buffer;
		private int bufferOffset;
		private int bufferLength;
		private boolean running;

		ObspInputStream(final ObspDownload request, final long startOffset, final long endOffset) {
			ThreadChecker.post(new StartDownloadTask(this, request, startOffset, endOffset));
		}

		@Override
		public synchronized void close() {
			if (!closed) {
				closed = true;
				// If close wins the race with StartDownloadTask, the id is still 0 and no cancel
				// is posted; the start task then sees closed and never starts the download.
				if (downloadId != 0) {
					ThreadChecker.post(new CancelDownloadTask(this));
				}
				notifyAll();
			}
		}

		@Override
		public int read() throws IOException {
			byte[] b = new byte[1];
			// Masking keeps byte 0xFF as 255 rather than -1, which would read as end of stream;
			// any result of zero or less becomes -1.
			return read(b, 0, 1) > 0 ? b[0] & 0xFF : -1;
		}

		@Override
		public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
			if (length == 0) {
				return 0;
			}

			// These fields hand the request to run, which signals completion by nulling
			// this.buffer and replacing bufferLength with the byte count.
			this.buffer = buffer;
			bufferOffset = offset;
			bufferLength = length;

			try {
				for (;;) {
					if (error != null) {
						throw new IOException(error);
					}
					if (closed) {
						throw new IOException("Stream closed");
					}

					// run has not executed yet while running is false, so nothing is posted until
					// it does.
					if (running) {
						ThreadChecker.post(this);
					}

					// wait releases the monitor so that run, close and StartDownloadTask can
					// acquire it; a wakeup without a result loops, rechecks error and closed, and
					// posts again.
					wait();

					if (this.buffer == null) {
						return bufferLength;
					}
				}
			} catch (InterruptedException e) {
				throw new InterruptedIOException();
			} finally {
				// Clearing the field stops a later run from writing into a caller array this read
				// has already returned from.
				this.buffer = null;
			}
		}

		@Override
		public synchronized void run() {
			running = true;

			if (buffer != null) {
				int r = nativeRead(downloadId, buffer, bufferOffset, bufferLength);
				if (r == 0) {
					running = false;
				} else {
					// A result larger than the requested length carries an HTTP error status.
					if (r > bufferLength) {
						// For a 100-byte request, a result of 505 yields "HTTP:404" (505 - 100 -
						// 1); the buffer stays set, so the waiting read throws this error.
						error = "HTTP:" + (r - bufferLength - 1);
					} else {
						buffer = null;
						bufferLength = r;
					}

					notifyAll();
				}
			}
		}

		static native void cancelDownload(long downloadId);

		final native long startDownload(String name, String query, long startOffset, long endOffset, int downloaderId);

		private static native int nativeRead(long downloadId, byte[] buffer, int offset, int length);

		static final class StartDownloadTask implements Runnable {
			final ObspInputStream stream;

			final ObspDownload request;
			final long startOffset;
			final long endOffset;


			StartDownloadTask(ObspInputStream stream, ObspDownload request, long startOffset, long endOffset) {
				this.stream = stream;
				this.request = request;
				this.startOffset = startOffset;
				this.endOffset = endOffset;
			}

			@Override
			public final void run() {
				// Holding the stream's monitor means close cannot slip between the closed check
				// and the id being stored; a close after this sees the id and posts a cancel.
				synchronized (stream) {
					if (!stream.closed) {
						stream.downloadId = stream.startDownload(request.getName(), request.getQuery(), startOffset, endOffset,
								request.hasDownloader ? DownloaderRegistry.getDownloaderId() : 0);
						if (stream.downloadId == 0) {
							stream.error = "startDownload failed";
						}
					}
				}
			}
		}

		static final class CancelDownloadTask implements Runnable {
			final ObspInputStream stream;


			CancelDownloadTask(ObspInputStream stream) {
				this.stream = stream;
			}

			@Override
			public final void run() {
				// The id is read when the task runs, not when it was posted.
				ObspInputStream.cancelDownload(stream.downloadId);
			}
		}
	}
}
