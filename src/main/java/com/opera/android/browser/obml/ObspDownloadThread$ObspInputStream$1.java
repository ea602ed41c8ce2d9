package com.opera.android.browser.obml;

import unnamed.DownloaderRegistry;
import unnamed.ObspDownload;

final class ObspDownloadThread$ObspInputStream$1 implements Runnable {
	final ObspDownloadThread$ObspInputStream stream;

	final ObspDownload request;
	final long startOffset;
	final long endOffset;


	ObspDownloadThread$ObspInputStream$1(ObspDownloadThread$ObspInputStream stream, ObspDownload request, long startOffset, long endOffset) {
		this.stream = stream;
		this.request = request;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}

	@Override
	public final void run() {
		synchronized (stream) {
			// A stream closed before this task ran never starts a native download.
			if (!stream.closed) {
				stream.downloadId = stream.startDownload(request.getName(), request.getQuery(), startOffset, endOffset,
						request.hasDownloader ? DownloaderRegistry.getDownloaderId() : 0);
				// A zero id means the start failed; the error makes the next read throw.
				if (stream.downloadId == 0) {
					stream.error = "startDownload failed";
				}
			}
		}
	}
}
