/*
 * Scans the text line by line and carries a pending title from an #EXTINF line to the next address
 * line, clearing it after each entry.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an M3U playlist: each line that is not blank and not a comment is an address, and an
 * "#EXTINF:duration,title" line gives the title of the address after it.
 */
public final class PlaylistParser {
    private PlaylistParser() {
    }

    public static List<PlaylistEntry> parse(String content) throws IOException {
        if (content == null) {
            // Null input is an error, while empty text yields an empty list.
            throw new IOException("No playlist content");
        }
        List<PlaylistEntry> entries = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new StringReader(content));
        String title = null;
        String line;
        while ((line = reader.readLine()) != null) {
            // Lines are trimmed first, so indented comments and addresses are still recognized.
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#")) {
                if (line.startsWith("#EXTINF:")) {
                    int comma = line.indexOf(',');
                    // The title is everything after the first comma, so #EXTINF:120,Song gives
                    // Song; an #EXTINF line without a comma clears the title.
                    title = comma < 0 ? null : line.substring(comma + 1).trim();
                }
                // Other comment lines, such as #EXTM3U, are skipped and keep any pending title.
                continue;
            }
            entries.add(new PlaylistEntry(line, title));
            // Cleared so that an address without its own #EXTINF gets null; for #EXTINF:1,A
            // followed by x.mp3 and y.mp3, x.mp3 gets the title A and y.mp3 gets none.
            title = null;
        }
        return entries;
    }
}
