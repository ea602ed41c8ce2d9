package com.opera.android.browser.obml;

final class ObspDownloadThread$ObspInputStream$2 implements Runnable {
	final ObspDownloadThread$ObspInputStream stream;


	ObspDownloadThread$ObspInputStream$2(ObspDownloadThread$ObspInputStream stream) {
		this.stream = stream;
	}

	@Override
	public final void run() {
		// Posted only by close when a download id exists, so the id is non-zero here.
		ObspDownloadThread$ObspInputStream.cancelDownload(stream.downloadId);
	}
}
