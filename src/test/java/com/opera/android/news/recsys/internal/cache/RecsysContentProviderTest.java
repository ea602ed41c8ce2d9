/*
 * Checks the recsys content provider through the app's ContentResolver with two tables,
 * recommendation and category. It writes rows to both, then updates and clears the recommendation
 * table. It shows that the category table is unaffected and that an insert to an unknown path is
 * refused with UnsupportedOperationException.
 */
package com.opera.android.news.recsys.internal.cache;

import static org.junit.Assert.assertEquals;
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
public class RecsysContentProviderTest {
    private static final Uri RECOMMENDATIONS = Uri.parse("content://com.opera.mini.gtrpro.recsys/recommendation");
    private static final Uri CATEGORIES = Uri.parse("content://com.opera.mini.gtrpro.recsys/category");

    /**
     * Each row's data is derived from its key, so only the key varies between rows.
     */
    private static ContentValues row(String key) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("data", "data of " + key);
        return values;
    }

    /** Recommendations and categories written through the manifest's provider are read back. */
    @Test
    public void recommendationsRoundTripThroughTheResolver() throws Exception {
        Activity browser = new AppRun().run(null);
        ContentResolver resolver = browser.getContentResolver();

        assertEquals(2, resolver.bulkInsert(RECOMMENDATIONS, new ContentValues[] {row("r1"), row("r2")}));
        assertEquals("content://com.opera.mini.gtrpro.recsys/category/1",
                resolver.insert(CATEGORIES, row("c1")).toString());
        // Updating row r2 with row("r3") rewrites its key, which leaves r1 and r3.
        assertEquals(1, resolver.update(RECOMMENDATIONS, row("r3"), "key = ?", new String[] {"r2"}));
        try (Cursor cursor = resolver.query(RECOMMENDATIONS, new String[] {"key"}, null, null, "key")) {
            assertEquals(2, cursor.getCount());
            // Sorted by key, r3 comes last, after r1.
            cursor.moveToLast();
            assertEquals("r3", cursor.getString(0));
        }
        // A null selection deletes every recommendation, here the two that are left.
        assertEquals(2, resolver.delete(RECOMMENDATIONS, null, null));
        try (Cursor cursor = resolver.query(CATEGORIES, null, null, null, null)) {
            // The category row inserted earlier survives, so the delete touched only its own
            // table.
            assertEquals(1, cursor.getCount());
        }
        try {
            resolver.insert(Uri.parse("content://com.opera.mini.gtrpro.recsys/unknown"), row("x"));
            fail("unknown path accepted");
        } catch (UnsupportedOperationException expected) {
        }
    }
}
