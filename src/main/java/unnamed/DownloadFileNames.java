package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebViewDatabase;
import android.widget.ImageView;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Names, places and looks of downloaded files: guessing and cleaning file names, finding a free
 * name in a folder, the colour and icon of each kind of file, and the small system services a
 * download uses.
 */
public final class DownloadFileNames {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int MAX_NAME_BYTES = 255;

    private DownloadFileNames() {
    }

    /** The name the server or the url suggests, with an extension that fits the type. */
    public static String guessFileName(String contentDisposition, String url, String mimeType) {
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    /**
     * The name taken from the first url, or from the second when the first names no file; the
     * flag is passed on by callers and changes nothing here.
     */
    public static String guessFileName(String url, String fallbackUrl, String mimeType, boolean flag) {
        boolean ownName = url != null && !TextUtils.isEmpty(android.net.Uri.parse(url).getLastPathSegment());
        return URLUtil.guessFileName(ownName ? url : fallbackUrl, null, mimeType);
    }

    /** The title, when there is one, with the type's extension; else the name from the url. */
    public static String guess(String title, String url, String mimeType) {
        if (TextUtils.isEmpty(title)) {
            return URLUtil.guessFileName(url, null, mimeType);
        }
        String extension = mimeType != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) : null;
        return extension != null && !title.toLowerCase(Locale.US).endsWith("." + extension)
                ? title + "." + extension : title;
    }

    /** The name with the characters file systems refuse replaced, cut to 255 bytes. */
    public static String sanitize(String name) {
        if (name == null) {
            return null;
        }
        StringBuilder clean = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            clean.append(c < 0x20 || "\\/:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        String result = clean.toString().trim();
        while (getByteLength(result) > MAX_NAME_BYTES) {
            int dot = result.lastIndexOf('.');
            int cut = dot > 0 && dot > result.length() - 10 ? dot - 1 : result.length() - 1;
            result = result.substring(0, cut) + result.substring(cut + 1);
        }
        return result.isEmpty() ? "download" : result;
    }

    public static String sanitizeFileName(String name) {
        return sanitize(name);
    }

    public static int getByteLength(String text) {
        return text.getBytes(UTF_8).length;
    }

    /** The name in the folder, numbered " (1)", " (2)" ... when a file of that name exists. */
    public static FilePath resolve(FilePath directory, String name) {
        FilePath path = FilePath.resolve(directory, name);
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : "";
        for (int i = 1; path.exists(); i++) {
            path = FilePath.resolve(directory, base + " (" + i + ")" + extension);
        }
        return path;
    }

    /** Makes the finished file known to the media store, so galleries and players find it. */
    public static void register(final Download download) {
        download.defer(new Runnable() {
            @Override
            public void run() {
                if (download.finished) {
                    MediaScannerConnection.scanFile(ServiceLocator.getAppContext(),
                            new String[] {download.target.file.getAbsolutePath()},
                            new String[] {download.getMimeType()}, null);
                }
            }
        });
    }

    /** The intent that opens the downloaded file in the app that handles its type. */
    public static Intent createOpenIntent(Context context, DownloadItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.opera.mini.gtrpro.downloads", item.file.file),
                item.getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** The failure reason as shown to the user. */
    public static String describeFailure(Context context, String reason) {
        return TextUtils.isEmpty(reason) ? "" : reason;
    }

    /** Keeps the user name and password for the host, for later authentication requests. */
    public static void saveCredentials(String host, String username, String password) {
        WebViewDatabase.getInstance(ServiceLocator.getAppContext())
                .setHttpAuthUsernamePassword(host, "", username, password);
    }

    /** The intent that lets the user pick another folder, or null when none can. */
    public static Intent findHandlerIntent() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        Context context = ServiceLocator.getAppContext();
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                .isEmpty() ? null : intent;
    }

    /** The folder downloads go to unless the user picks another. */
    public static String getDefault() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir.getAbsolutePath() : null;
    }

    /** The colour that marks the kind of file. */
    public static int getThemeColor(Context context, FileType type) {
        switch (type) {
            case AUDIO:
                return Color.rgb(0x8E, 0x24, 0xAA);
            case VIDEO:
            case VIDEO_STREAM:
                return Color.rgb(0xE5, 0x39, 0x35);
            case APP:
                return Color.rgb(0x43, 0xA0, 0x47);
            case IMAGE:
                return Color.rgb(0x1E, 0x88, 0xE5);
            case TEXT:
            case PDF:
                return Color.rgb(0xF4, 0x51, 0x1E);
            case ARCHIVE:
                return Color.rgb(0x6D, 0x4C, 0x41);
            default:
                return Color.rgb(0x54, 0x6E, 0x7A);
        }
    }

    /** Shows the icon of the kind of file. */
    public static void applyIcon(ImageView view, FileType type) {
        int icon;
        switch (type) {
            case AUDIO:
            case VIDEO:
            case VIDEO_STREAM:
                icon = android.R.drawable.ic_media_play;
                break;
            case IMAGE:
                icon = android.R.drawable.ic_menu_gallery;
                break;
            case APP:
                icon = android.R.drawable.sym_def_app_icon;
                break;
            default:
                icon = android.R.drawable.ic_menu_save;
        }
        view.setImageResource(icon);
    }
}
