/*
 * Keeps one server-pushed content type's data across starts. register creates the object once per
 * type, loads its file or default, puts it on the event bus and records the type with its version.
 * onContent then passes each delivery to update, which parses the bytes, rewrites the file as a
 * four-byte version followed by the raw bytes, swaps in the new data and tells listeners. Each
 * hook is a chain of overridable methods ending in parseStream, createEmpty or onUpdated, so a
 * subclass overrides whichever link suits it.
 */
package unnamed;

import android.content.Context;

import com.opera.android.bream.DynamicContentManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Content the server pushes for one {@link DynamicContentType}, kept in a file so that it is at
 * hand on the next start. A registered content loads its file (or its default), subscribes to its
 * type with its format version, and replaces its data and file when new content arrives.
 * Subclasses parse the data; each overrides one name of each hook.
 */
public abstract class DynamicContent {
    private final DynamicContentType type;
    private final BookmarkFile category;
    private final String fileName;
    private final int version;
    /**
     * The current parsed data, set by load and by onUpdated, and read through getData or
     * getContent.
     */
    protected Object data;
    private final List<DynamicContentListener> listeners = new ArrayList<>();

    protected DynamicContent(DynamicContentType type, BookmarkFile category, String fileName, int version) {
        this.type = type;
        this.category = category;
        this.fileName = fileName;
        this.version = version;
    }

    /** Creates the type's content, loads it and starts taking its updates, once for each type. */
    public static DynamicContent register(DynamicContentType type, DynamicContentFactory factory) {
        // A type holds at most one content; a second call returns it and never calls the factory.
        if (type.content != null) {
            return type.content;
        }
        DynamicContent content = factory.create();
        type.content = content;
        content.load();
        EventBus.register(content);
        DynamicContentManager.subscribe(type, content.version);
        return content;
    }

    public final Object getData() {
        return data;
    }

    public final Object getContent() {
        return data;
    }

    public final void addListener(DynamicContentListener listener) {
        listeners.add(listener);
    }

    private void notifyListeners(boolean result) {
        // Iterates over a copy, so a listener may add listeners while it is being told.
        for (DynamicContentListener listener : new ArrayList<>(listeners)) {
            listener.onContentUpdated(result);
        }
    }

    @Subscribe
    public final void onContent(DynamicContentEvent event) {
        // Only deliveries for this type that carry data are taken; the event's value is not used
        // here.
        if (event.type == type && event.data != null) {
            update(event.data);
        }
    }

    private File file() {
        Context context = ServiceLocator.getAppContext();
        return new File(category.getDirectory(context), fileName);
    }

    private void load() {
        Object loaded = null;
        File file = file();
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                // The first four bytes hold the version the file was written with, and that stored
                // version, not this object's, goes to readContent.
                int storedVersion = in.readInt();
                // The body length is the file size minus those four bytes. Example: a 104-byte
                // file gives a 100-byte body.
                loaded = readContent(in, storedVersion, (int) file.length() - 4);
            } catch (IOException e) {
                // A read failure, including the default parseStream's, falls back to the default
                // just as a missing file or a null result does.
                loaded = null;
            }
        }
        data = loaded != null ? loaded : createDefault();
        onLoaded(data);
    }

    private void update(byte[] bytes) {
        Object parsed;
        try {
            parsed = parseContent(bytes);
        } catch (IOException e) {
            // Content that can't be parsed leaves both the file and the current data as they were;
            // listeners hear false.
            notifyListeners(false);
            return;
        }
        File file = file();
        // Creates the category folder if it is missing.
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // Uses the layout load reads: this object's version, then the raw bytes unchanged.
            out.writeInt(version);
            writeContent(out, bytes);
        } catch (IOException e) {
            // A failed write removes the partial file, so the next start uses the default; the
            // parsed data below is still taken in.
            file.delete();
        }
        onSaved(parsed);
        notifyListeners(true);
    }

    /** Reads the stored content, given its version and length. */
    protected Object readContent(InputStream stream, int version, int length) throws IOException {
        return readFrom(stream, version, length);
    }

    protected Object readFrom(InputStream stream, int version, int length) throws IOException {
        return readFromStream(stream, version, length);
    }

    protected Object readFromStream(InputStream stream, int version, int length) throws IOException {
        return parseStream(stream, version, length);
    }

    protected Object parseStream(InputStream stream, int version, int length) throws IOException {
        throw new IOException("No reader for " + fileName);
    }

    /** Parses content that has just arrived. */
    protected Object parseContent(byte[] bytes) throws IOException {
        return readFrom(bytes);
    }

    protected Object readFrom(byte[] bytes) throws IOException {
        return fromBytes(bytes);
    }

    protected Object fromBytes(byte[] bytes) throws IOException {
        return parseBytes(bytes);
    }

    protected Object parseBytes(byte[] bytes) throws IOException {
        // New bytes are read with this object's version and their full length, through the same
        // reader chain as stored content.
        return readContent(new ByteArrayInputStream(bytes), version, bytes.length);
    }

    protected void writeContent(OutputStream output, byte[] bytes) throws IOException {
        output.write(bytes);
    }

    /** The data to use while no content has been stored. */
    protected Object createDefault() {
        return createEmpty();
    }

    protected Object createEmpty() {
        return null;
    }

    /** Called with the data read at start. */
    protected void onLoaded(Object loaded) {
    }

    /** Called with new data once it is stored; it becomes the current data. */
    protected void onSaved(Object saved) {
        onUpdated(saved);
    }

    protected void onUpdated(Object updated) {
        // A subclass that overrides onSaved or onUpdated without calling up keeps the old data.
        data = updated;
    }
}
