/*
 * Worker-thread task that downloads a file request through the shared FileDownloader; a URL that
 * is not http(s) is skipped with no callback.
 */
package unnamed;

import android.webkit.URLUtil;

import java.net.URL;

public final class FileRequestRunnable implements Runnable
{
	final RequestDispatcher dispatcher;
	final HttpRequest       request;

	public FileRequestRunnable(final RequestDispatcher dispatcher, final HttpRequest request)
	{
		this.dispatcher = dispatcher;
		this.request = request;
	}

	@Override
	public final void run()
	{
		final FileDownloader instance = FileDownloader.getInstance();
		final HttpRequest request = this.request;
		final String url = request.url;
		if (URLUtil.isNetworkUrl(url))
		{
			try
			{
				// A malformed URL, a failure to open the connection, and any non-IO throwable from
				// downloadFile end here without a callback.
				instance.downloadFile(new URL(url).openConnection(), request);
			}
			catch (Throwable e)
			{
			}
		}
	}
}
