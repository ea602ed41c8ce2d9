/*
 * Persisted list of search engines. fromEntries serialises a list into the inherited data bytes as
 * a count followed by five strings per engine, and read parses that layout back, appending to
 * entries. The writer and the reader must keep the same field order, or every later string is read
 * into the wrong field.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

final class SearchEngineList extends PersistedData {
    public final List<SearchEngine2> entries;

    SearchEngineList() {
        this(new ArrayList<>());
    }

    private SearchEngineList(List<SearchEngine2> list) {
        this.entries = list;
    }

    /**
     * Wraps the given list itself and stores its encoding in data. Example: two engines encode as
     * one int followed by ten strings, in the order id, name, search, suggest and icon.
     */
    static SearchEngineList fromEntries(List<SearchEngine2> list) {
        SearchEngineList listInstance = new SearchEngineList(list);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            StreamUtils.writeInt(byteArrayOutputStream, list.size());

            for (SearchEngine2 engine : list) {
                StreamUtils.writeString(byteArrayOutputStream, engine.id);
                StreamUtils.writeString(byteArrayOutputStream, engine.name);
                StreamUtils.writeString(byteArrayOutputStream, engine.searchUrl);
                StreamUtils.writeString(byteArrayOutputStream, engine.suggestUrl);
                StreamUtils.writeString(byteArrayOutputStream, engine.iconUrl);
            }
        } catch (IOException ex) {
        }

        listInstance.data = byteArrayOutputStream.toByteArray();
        return listInstance;
    }

    @Override
    final boolean read(InputStream inputStream) throws IOException {
        // Entries are appended, so reading into a list that already holds items keeps those items
        // ahead of the new ones.
        int count = StreamUtils.readInt(inputStream);

        for(int i = 0; i < count; ++i) {
            SearchEngine2 engine = new SearchEngine2();
            engine.id = StreamUtils.readString(inputStream);
            engine.name = StreamUtils.readString(inputStream);
            engine.searchUrl = StreamUtils.readString(inputStream);
            engine.suggestUrl = StreamUtils.readString(inputStream);
            engine.iconUrl = StreamUtils.readString(inputStream);
            // position is not in the stream, so every engine read back starts at 0.
            engine.position = 0;
            this.entries.add(engine);
        }

        return true;
    }
}
