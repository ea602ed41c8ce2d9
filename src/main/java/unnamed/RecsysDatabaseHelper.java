/*
 * Opens recsys.db at schema version 1 and leaves the table layout to NewsfeedDatabaseHelper,
 * passing it the article and category table names.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The recommendations cache database, laid out like the newsfeed one: recommended articles and
 * their categories.
 */
public final class RecsysDatabaseHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String[] TABLES = {"article", "category"};

    public RecsysDatabaseHelper(Context context) {
        super(context, "recsys.db", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        NewsfeedDatabaseHelper.createTables(db, TABLES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables and recreates them, so cached rows are thrown away rather
        // than migrated; raising VERSION empties the cache.
        NewsfeedDatabaseHelper.dropTables(db, TABLES);
        onCreate(db);
    }
}
