/*
 * Opens the newsfeed cache database, with one identical three-column table per name in TABLES. On
 * first open onCreate makes every table; when VERSION rises, onUpgrade drops them all and creates
 * them again, so cached rows are lost.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The newsfeed cache database. Every table keeps cached items as a key and the item's data; being
 * a cache, it is built anew on a version change.
 */
public final class NewsfeedDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes onUpgrade run, which empties every table.
     */
    private static final int VERSION = 1;
    /**
     * Four names come from NewsfeedContract, so provider paths and table names stay the same
     * strings.
     */
    static final String[] TABLES = {"articles", "categories", "images", NewsfeedContract.LatestNewsfeedRequest.TABLE,
            NewsfeedContract.LatestCategoryRequest.TABLE, "feedback_reasons", NewsfeedContract.FeedbackMsgCache.TABLE,
            NewsfeedContract.LocationCache.TABLE, "messages", "citylist"};

    public NewsfeedDatabaseHelper(Context context) {
        super(context, "newsfeed.db", null, VERSION);
    }

    static void createTables(SQLiteDatabase db, String[] tables) {
        for (String table : tables) {
            // Names go into the SQL text as they are, so each must be a plain SQL identifier.
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, data TEXT)");
        }
    }

    static void dropTables(SQLiteDatabase db, String[] tables) {
        for (String table : tables) {
            // IF EXISTS lets the drop run even for a table that was never created.
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db, TABLES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Order matters: tables are dropped first, because onCreate's CREATE TABLE has no IF NOT
        // EXISTS and fails on a table that exists.
        dropTables(db, TABLES);
        onCreate(db);
    }
}
