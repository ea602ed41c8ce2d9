package com.opera.android.browser.obml;

import java.io.InputStream;

import unnamed.DownloadException;
import unnamed.DownloadResult;
import unnamed.DownloadThread;
import unnamed.ObspDownload;

public final class ObspDownloadThread extends DownloadThread {

	public ObspDownloadThread(DownloadResult d, String u) {
		super(d, u);
	}

	@Override
	protected InputStream createInputStream(long startOffset, long endOffset) {
		return new ObspDownloadThread$ObspInputStream((ObspDownload) downloadResult.download, startOffset, endOffset);
	}

	@Override
	protected boolean isRangeSupported() {
		return true;
	}

	@Override
	protected boolean accepts(DownloadException e) {
		// No download exception is treated as recoverable here.
		return false;
	}

	@Override
	protected void onDownloadDone() {
	}

	@Override
	protected long getContentLength() {
		long len = downloadResult.download.getSize();
		// A non-positive size is reported as -1, meaning the length is unknown.
		return len > 0 ? len : -1;
	}
}
