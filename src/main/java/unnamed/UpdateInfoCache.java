/*
 * Singleton dynamic content holding UpdateInfo, parsed from one flag byte followed by an optional
 * string. Each write records the app's version code in prefs. Reading a stored copy fails with
 * IOException once that code differs. createDefault supplies the fallback info.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UpdateInfoCache extends DynamicContent {

  private static final DynamicContentType CONTENT_TYPE = DynamicContentType.UPDATE_INFO;

  private final SharedPreferences prefs;

  private static final ContentFactory FACTORY = UpdateInfoCache::new;

  public UpdateInfoCache() {
    super(CONTENT_TYPE, BookmarkFile.GENERAL, "dyn.updateinfo", 0);
    prefs = ServiceLocator.getSharedPreferences(PrefFiles.UPDATE_INFO);
  }

  public static UpdateInfoCache getInstance() {
    // Gets the shared instance through the content type, passing the constructor as the factory.
    return (UpdateInfoCache) CONTENT_TYPE.getCache(FACTORY);
  }

  private static UpdateInfo parse(InputStream stream) throws IOException {
    byte flags = StreamUtils.readByte(stream);
    // Text is read only if bytes remain, so a one-byte payload yields null text.
    String text = stream.available() > 0 ? StreamUtils.readString(stream) : null;
    return new UpdateInfo(flags, text);
  }

  @Override protected UpdateInfo readContent(InputStream stream, int headersLen, int contentLen) throws IOException {
    if (prefs.getLong("last.version", 0) != NetworkUtils.getVersionCode(ServiceLocator.getAppContext())) {
      // Pkg has been upgraded since the content was stored
      throw new IOException("Pkg upgraded");
    }
    return parse(stream);
  }

  @Override protected UpdateInfo parseContent(byte[] data) throws IOException {
    InputStream stream = new ByteArrayInputStream(data);
    return parse(stream);
  }

  @Override protected void writeContent(OutputStream output, byte[] data) throws IOException {
    super.writeContent(output, data);
    // This runs after the superclass write, so a write that throws leaves the recorded version
    // unchanged.
    prefs.edit().putLong("last.version", NetworkUtils.getVersionCode(ServiceLocator.getAppContext())).apply();
  }

  @Override protected UpdateInfo createDefault() {
    return new UpdateInfo();
  }
}
