/*
 * Worker-thread task that fetches an ImageTask's network URL, decodes it to a Bitmap and posts the
 * result to the shared ImageLoader's handler. The whole response is read into a byte array so it
 * can be decoded twice: once for bounds only, when a target size is set, and once for pixels with
 * the chosen inSampleSize. An IOException posts a failure, while a non-200 status posts nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.URLUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

final class ImageLoadRunnable implements Runnable
{
	final RequestDispatcher dispatcher;
	final ImageTask         task;

	ImageLoadRunnable(final RequestDispatcher dispatcher, final ImageTask task)
	{
		this.dispatcher = dispatcher;
		this.task = task;
	}

	@Override
	public final void run()
	{
		// Creates the shared loader on first use if none exists yet.
		if (ImageLoader.instance == null)
		{
			ImageLoader.instance = new ImageLoader();
		}
		final ImageLoader loader = ImageLoader.instance;
		final ImageTask imageTask = this.task;
		final String url = imageTask.path;
		if (URLUtil.isNetworkUrl(url))
		{
			try
			{
				final URLConnection conn = new URL(url).openConnection();
				InputStream is = null;
				try
				{
					ConnectionUtils.setRequestMethod2(conn, "GET");
					conn.setDoInput(true);
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					is = conn.getInputStream();
					// getInputStream has already sent the request, so this reads the status of
					// that response.
					final int statusCode = ConnectionUtils.getResponseCode2(conn);
					if (statusCode == 200)
					{
						final BitmapFactory.Options opts = new BitmapFactory.Options();
						opts.inJustDecodeBounds = true;
						byte[] buf = ImageLoader.readStream(is);
						// A sampleSize of 0 means one is computed from the target size; any other
						// value is used directly.
						if (imageTask.sampleSize == 0)
						{
							// Bounds are read only for a set target size; without one the factor stays 1.
							if (imageTask.targetWidth > 0 || imageTask.targetHeight > 0)
								BitmapFactory.decodeByteArray(buf, 0, buf.length, opts);
							opts.inSampleSize = ImageLoader.calculateInSampleSize(opts, imageTask.targetWidth, imageTask.targetHeight);
						}
						else
						{
							opts.inSampleSize = imageTask.sampleSize;
						}
						// Must be reset, or the second decode would again return only bounds and
						// no bitmap.
						opts.inJustDecodeBounds = false;
						final Bitmap mbmp = BitmapFactory.decodeByteArray(buf, 0, buf.length, opts);
						// mbmp is null if the bytes cannot be decoded as an image, and
						// SuccessRunnable receives it unchanged.
						loader.handler.post(new SuccessRunnable(loader, imageTask, mbmp));
					}
				}
				catch (IOException e)
				{
					loader.handler.post(new FailureRunnable2(loader, imageTask, e));
				}
				finally
				{
					if (conn != null)
					{
						ConnectionUtils.disconnect2(conn);
					}
					StreamUtils.closeQuietly(is);
				}
			}
			catch (Throwable e)
			{
			}
		}
	}
}
