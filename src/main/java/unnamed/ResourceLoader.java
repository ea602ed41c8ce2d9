/*
 * Queues downloads of a creative's media file into the device cache, and text fetches, both
 * through HttpQueue.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class ResourceLoader
{
	public final void loadResource(final Creative creative, final List list)
	{
		final String url2 = creative.mediaUrl;
		// Downloads only when a media URL exists, the device is on Wi-Fi or the creative allows
		// mobile data, and the creative is not marked to skip.
		if (null != url2 && (NetworkUtils.isWifiConnected(SdkEnvironment.instance.context) || creative.downloadOnMobileNetwork) && !creative.skipDownload)
		{
			String name = DeviceInfo.getFileName(url2);
			if (name == null)
			{
				// Falls back to the creative's own file name when none can be taken from the URL.
				name = creative.fileName;
			}
			final HttpQueue instance = HttpQueue.getInstance();
			final VideoTrackingListener callback = new VideoTrackingListener(this, creative, list);
			File file = DeviceInfo.getCacheFile(name);
			// an existing file is kept; the new download gets a prefixed name
			if (file.exists())
			{
				File file2 = DeviceInfo.getCacheFile(DeviceInfo.getFilePrefix() + name);
				file = file2;
			}
			HttpQueue.enqueue(new HttpRequest(url2, file, callback));
		}
	}

	/**
	 * Wraps the caller's TextCallback in a TextResponseCallback and queues a GET request for url.
	 */
	public final void loadText(String url, TextCallback callback)
	{
		HttpQueue instance = HttpQueue.getInstance();
		ResponseCallback callback2 = new TextResponseCallback(this, callback, url);
		HttpQueue.enqueue(new HttpRequest(url, callback2));
	}
}
