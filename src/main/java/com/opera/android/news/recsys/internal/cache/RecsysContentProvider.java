/*
 * Exposes two SQLite tables, recommendations and categories, through a ContentProvider that uses
 * the same pattern as the newsfeed provider. Each method matches the URI itself and switches on
 * the code instead of going through a shared matchUri. Most methods throw
 * UnsupportedOperationException for an unknown URI, but bulkInsert falls back to the
 * ContentProvider default, which calls insert for each row, and insert then throws. Each method
 * except query gets the writable database before it checks the URI.
 */
package com.opera.android.news.recsys.internal.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.RecommendationContract;
import unnamed.RecsysCategoryContract;
import unnamed.RecsysDatabaseHelper;

public class RecsysContentProvider extends ContentProvider {
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + "com.opera.mini.gtrpro.recsys" + '/');

    /**
     * Package-private rather than private, so other classes in this package can match URIs with
     * it.
     */
    static final UriMatcher URI_MATCHER;

    private static final int RECOMMENDATIONS = 100;
    private static final int CATEGORIES = 200;

    private RecsysDatabaseHelper dbHelper;

    static {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        // Literal paths with no "#" wildcard, so only the bare directory URIs match.
        matcher.addURI("com.opera.mini.gtrpro.recsys", "recommendation", RECOMMENDATIONS);
        matcher.addURI("com.opera.mini.gtrpro.recsys", "category", CATEGORIES);
        URI_MATCHER = matcher;
    }

    /**
     * Maps the recommendations code to the table "article" and the categories code to "category";
     * any other code throws.
     */
    private static String getTableName(int id) {
        switch (id) {
            case RECOMMENDATIONS:
                return "article";
            case CATEGORIES:
                return "category";

            default:
                throw new UnsupportedOperationException("Unknown id: " + id);
        }
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int id = URI_MATCHER.match(uri);

        switch (id) {
            case RECOMMENDATIONS:
            case CATEGORIES: {
                int count = 0;
                database.beginTransaction();
                try {
                    for (ContentValues value : values) {
                        if (database.insert(getTableName(id), null, value) != -1) {
                            ++count;
                        }
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                getContext().getContentResolver().notifyChange(uri, null);

                return count;
            }

            default:
                // The default ContentProvider.bulkInsert calls insert once per value, and insert
                // here throws for an unknown URI. So a non-empty array fails on the first row, and
                // an empty array returns 0.
                return super.bulkInsert(uri, values);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int id = URI_MATCHER.match(uri);

        // A null selection becomes "1", so every row is deleted and SQLite reports how many were
        // removed.
        if (null == selection) {
            selection = "1";
        }

        switch (id) {
            case RECOMMENDATIONS:
            case CATEGORIES: {
                int count = database.delete(getTableName(id), selection, selectionArgs);
                if (count != 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }

                return count;
            }

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case RECOMMENDATIONS:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.recsys/recommendation";
            case CATEGORIES:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.recsys/category";

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int id = URI_MATCHER.match(uri);

        switch ((id)) {
            case RECOMMENDATIONS:
            case CATEGORIES: {
                long rowId = database.insert(getTableName(id), null, values);
                if (rowId <= 0) {
                    throw new SQLException("Failed to insert row into " + uri);
                }

                Uri resultUri;
                switch (id) {
                    case RECOMMENDATIONS:
                        resultUri = RecommendationContract.buildUri(rowId);
                        break;
                    case CATEGORIES:
                        resultUri = RecsysCategoryContract.buildUri(rowId);
                        break;
                    default:
                        throw new UnsupportedOperationException("Unknown id: " + id);
                }
                // Notifies observers of the directory URI that was passed in, not of the row URI
                // that is returned.
                getContext().getContentResolver().notifyChange(uri, null);

                return resultUri;
            }

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

    }

    @Override
    public boolean onCreate() {
        dbHelper = new RecsysDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {
        int id = URI_MATCHER.match(uri);

        switch ((id)) {
            case RECOMMENDATIONS:
            case CATEGORIES: {
                Cursor cursor = dbHelper.getReadableDatabase().query(getTableName(id),
                        projection, selection,
                        selectionArgs, null, null, sortOrder);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                return cursor;
            }

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int id = URI_MATCHER.match(uri);

        // Uses the same null-to-"1" rule as delete, so a null selection updates every row.
        // Observers are notified only when at least one row changed.
        if (null == selection) {
            selection = "1";
        }

        switch (id) {
            case RECOMMENDATIONS:
            case CATEGORIES: {
                int count = database.update(getTableName(id), values, selection, selectionArgs);
                if (count != 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }

                return count;
            }

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

    }
}
