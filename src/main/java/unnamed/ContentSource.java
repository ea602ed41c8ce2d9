/*
 * Describes media to play, built from a download item or a bare URL, and supplies the URL, headers
 * and handler used to open it; an item's mime type feeds resolveHandler along with that URL.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Represents source of content to be played.
 */
public final class ContentSource {
	String mimeType;
	private String referer;
	final DownloadItem item;

	private final String url;

	private ContentSource(DownloadItem item, String url) {
		this.item = item;
		this.url = url;
	}

	public static ContentSource fromItem(DownloadItem item) {
		return new ContentSource(item, null).setMimeType(item.getMimeType());
	}

	public static ContentSource fromUrl(String url) {
		return new ContentSource(null, url);
	}

	/**
	 * Order: the plain URL when there is no item, then the item's local file URI, then its URL,
	 * falling back to its original URL when that is empty.
	 */
	public final String getUrl() {
		String url;
		if (item == null) {
			url = this.url;
		} else if (item.hasLocalFile()) {
			url = item.file.getUri().toString();
		} else {
			url = item.getUrl();
			if (TextUtils.isEmpty(url))
				url = item.getOriginalUrl();
		}
		return url;
	}

	public final void putHeaders(Map<String, String> headers) {
        // An entry already under the lowercase key referer is kept; the stored referer only fills
        // the gap.
        if (headers.containsKey("referer"));
        
        else if (referer != null)
			headers.put("referer", referer);

		if (item != null) {
			for (String header: item.getHeaderNames()) {
				List<String> list = item.getHeaderValues(header);
				// Only headers with exactly one value are copied; names are lowercased, so they
				// overwrite same-named entries already in the map.
				if (list.size() == 1)
					headers.put(header.toLowerCase(Locale.US), list.get(0));
			}
		}
	}

	final ContentSource setMimeType(String type) {
		if (type != null)
			mimeType = type;
		return this;
	}

	final ThemeConfig resolveHandler() {
		return FeatureFlags.getInstance().resolve(getUrl(), mimeType);
	}

	public final ContentSource setReferer(String referer) {
		if (referer != null)
			this.referer = referer;
		return this;
	}
}
