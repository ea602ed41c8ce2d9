/*
 * Exercises the newsfeed content provider through the app's ContentResolver. It runs inserts, a
 * bulk insert, an update, deletes and a query on the newsfeed path, and checks that another path
 * is a separate table. It also reads a declared type and expects an UnsupportedOperationException
 * that names an unknown path.
 */
package com.opera.android.news.newsfeed.internal.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsfeedContentProviderTest {
    private static final Uri ARTICLES = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/newsfeed");

    /**
     * Builds a row with the key and data columns that these tables share.
     */
    private static ContentValues row(String key, String data) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("data", data);
        return values;
    }

    /** Articles written through the manifest's provider are read back, updated and deleted. */
    @Test
    public void articlesRoundTripThroughTheResolver() throws Exception {
        Activity browser = new AppRun().run(null);
        ContentResolver resolver = browser.getContentResolver();

        Uri row = resolver.insert(ARTICLES, row("a1", "first"));
        // The first insert into the empty table comes back as row 1 appended to the table's URI.
        assertEquals("content://com.opera.mini.gtrpro.newsfeed/newsfeed/1", row.toString());
        // bulkInsert returns the number of rows written, here both.
        assertEquals(2, resolver.bulkInsert(ARTICLES, new ContentValues[] {row("a2", "second"), row("a3", "third")}));
        assertEquals(1, resolver.update(ARTICLES, row("a2", "changed"), "key = ?", new String[] {"a2"}));
        assertEquals(1, resolver.delete(ARTICLES, "key = ?", new String[] {"a3"}));

        // Sorted by key, a1 comes before a2, so the first row holds first and the second holds the
        // updated a2.
        try (Cursor cursor = resolver.query(ARTICLES, new String[] {"key", "data"}, null, null, "key")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            assertEquals("first", cursor.getString(1));
            cursor.moveToNext();
            assertEquals("changed", cursor.getString(1));
        }
        // Each path is its own table: the city list holds none of the articles.
        Uri cities = Uri.parse("content://com.opera.mini.gtrpro.newsfeed/citylist");
        try (Cursor cursor = resolver.query(cities, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        // The message path's type is checked against the exact string the provider returns.
        assertEquals("comment_content", resolver.getType(Uri.parse("content://com.opera.mini.gtrpro.newsfeed/message")));
        // A null selection clears the whole table.
        assertEquals(2, resolver.delete(ARTICLES, null, null));
        try {
            resolver.query(Uri.parse("content://com.opera.mini.gtrpro.newsfeed/unknown"), null, null, null, null);
            fail("unknown path answered");
        } catch (UnsupportedOperationException expected) {
            // The exception's message must contain the path segment that was not recognised.
            assertTrue(expected.getMessage().contains("unknown"));
        }
    }
}
