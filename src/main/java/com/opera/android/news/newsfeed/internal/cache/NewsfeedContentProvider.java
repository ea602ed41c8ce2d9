/*
 * Exposes a set of SQLite tables through a ContentProvider, with each supported URI path mapped to
 * one table. Every data method first resolves the URI through matchUri, which throws on unknown
 * paths, then gets the table name from getTableName and runs the matching SQLiteDatabase call on
 * the helper created in onCreate. Writes that change data notify observers of the request URI, and
 * query registers its cursor against that same URI, so observers of a cursor from query hear about
 * later writes to the same path. getType and insert keep their own per-code switches, so a new
 * table needs entries in the static block, matchUri, getTableName, getType and insert.
 */
package com.opera.android.news.newsfeed.internal.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import unnamed.ArticleContract;
import unnamed.CategoryContract;
import unnamed.CityListContract;
import unnamed.FeedbackReasonContract;
import unnamed.ImageContract;
import unnamed.MessageContract;
import unnamed.NewsfeedContract;
import unnamed.NewsfeedDatabaseHelper;

public class NewsfeedContentProvider extends ContentProvider {
    /**
     * The authority literal here is repeated in the matcher and in the getType strings, so all of
     * them must change together.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + "com.opera.mini.gtrpro.newsfeed" + '/');

    /**
     * Built once in the static block; match returns one of the codes below, or NO_MATCH for any
     * other path.
     */
    private static final UriMatcher URI_MATCHER;

    /**
     * The codes are only distinct switch keys; each must also have a case in matchUri,
     * getTableName, getType and insert.
     */
    private static final int NEWSFEED = 100;
    private static final int CATEGORIES = 200;
    private static final int NEWSFEEDIMGS = 300;
    private static final int DIR_LATEST_NEWSFEED_REQUEST = 400;
    private static final int DIR_LATEST_CATEGORY_REQUEST = 500;
    private static final int DIR_FEEDBACK_REASONS = 600;
    private static final int DIR_FEEDBACK_MSG_CACHE = 700;
    private static final int DIR_LOCATION_CACHE = 800;
    private static final int DIR_MESSAGES = 900;
    private static final int DIR_CITY_LIST = 1000;

    private NewsfeedDatabaseHelper dbHelper;

    static {
        // Using NO_MATCH as the root code makes every unregistered path return -1, which matchUri
        // rejects. The literal paths below have no "#" wildcard, so a URI with an extra id segment
        // such as .../newsfeed/5 does not match them.
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        matcher.addURI("com.opera.mini.gtrpro.newsfeed", "newsfeed",
                NEWSFEED);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed", "categories",
                CATEGORIES);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed", "newsfeedimgs",
                NEWSFEEDIMGS);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                NewsfeedContract.LatestNewsfeedRequest.PATH,
                DIR_LATEST_NEWSFEED_REQUEST);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                NewsfeedContract.LatestCategoryRequest.PATH,
                DIR_LATEST_CATEGORY_REQUEST);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                "feedback_reasons",
                DIR_FEEDBACK_REASONS);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                NewsfeedContract.FeedbackMsgCache.PATH,
                DIR_FEEDBACK_MSG_CACHE);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                NewsfeedContract.LocationCache.PATH,
                DIR_LOCATION_CACHE);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                "message",
                DIR_MESSAGES);
        matcher.addURI("com.opera.mini.gtrpro.newsfeed",
                "citylist",
                DIR_CITY_LIST);
        URI_MATCHER = matcher;
    }

    private static int matchUri(Uri uri) {
        final int id = URI_MATCHER.match(uri);
        switch (id) {
            case NEWSFEED:
            case CATEGORIES:
            case NEWSFEEDIMGS:
            case DIR_LATEST_NEWSFEED_REQUEST:
            case DIR_LATEST_CATEGORY_REQUEST:
            case DIR_FEEDBACK_REASONS:
            case DIR_FEEDBACK_MSG_CACHE:
            case DIR_LOCATION_CACHE:
            case DIR_MESSAGES:
            case DIR_CITY_LIST:
                return id;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    private static String getTableName(int id) {
        switch (id) {
            case NEWSFEED:
                return "articles";
            case CATEGORIES:
                return "categories";
            case NEWSFEEDIMGS:
                return "images";
            case DIR_LATEST_NEWSFEED_REQUEST:
                return NewsfeedContract.LatestNewsfeedRequest.TABLE;
            case DIR_LATEST_CATEGORY_REQUEST:
                return NewsfeedContract.LatestCategoryRequest.TABLE;
            case DIR_FEEDBACK_REASONS:
                return "feedback_reasons";
            case DIR_FEEDBACK_MSG_CACHE:
                return NewsfeedContract.FeedbackMsgCache.TABLE;
            case DIR_LOCATION_CACHE:
                return NewsfeedContract.LocationCache.TABLE;
            case DIR_MESSAGES:
                return "messages";
            case DIR_CITY_LIST:
                return "citylist";
        }

        // Reached only by a code that matchUri accepts but that has no case above.
        throw new UnsupportedOperationException("Unknown id: " + id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        final int id = matchUri(uri);
        final SQLiteDatabase database = dbHelper.getWritableDatabase();
        final String table = getTableName(id);
        int count = 0;

        database.beginTransaction();

        try {
            for (ContentValues value : values) {
                if (database.insert(table, null, value) != -1) {
                    ++count;
                }
            }

            // Reached only if the loop finished without an exception; if one escapes,
            // endTransaction in the finally block rolls the whole batch back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        // Sent even when count is 0, unlike delete and update.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int id = matchUri(uri);
        final String clause = selection != null ? selection : "1";
        final String table = getTableName(id);

        int count = dbHelper.getWritableDatabase().delete(table, clause, selectionArgs);

        if (count != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case NEWSFEED:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.newsfeed/newsfeed";

            case CATEGORIES:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.newsfeed/categories";

            case NEWSFEEDIMGS:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.newsfeed/newsfeedimgs";

            case DIR_LATEST_NEWSFEED_REQUEST:
                return NewsfeedContract.LatestNewsfeedRequest.CONTENT_TYPE;

            case DIR_LATEST_CATEGORY_REQUEST:
                return NewsfeedContract.LatestCategoryRequest.CONTENT_TYPE;

            case DIR_FEEDBACK_REASONS:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.newsfeed/feedback_reasons";

            case DIR_FEEDBACK_MSG_CACHE:
                return NewsfeedContract.FeedbackMsgCache.CONTENT_TYPE;

            case DIR_LOCATION_CACHE:
                return NewsfeedContract.LocationCache.CONTENT_TYPE;

            case DIR_MESSAGES:
                return "comment_content";

            case DIR_CITY_LIST:
                return "vnd.android.cursor.dir/com.opera.mini.gtrpro.newsfeed/citylist";

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final int id = matchUri(uri);
        final long rowId = dbHelper.getWritableDatabase().insert(getTableName(id), null, values);

        // A failed insert returns -1, so it skips this branch and ends in the SQLException below.
        // A row id of 0 is treated the same way, and in both cases no notification is sent.
        if (rowId > 0) {
            final Uri dstUri;
            switch (id) {
                case NEWSFEED:
                    dstUri = ArticleContract.buildUri(rowId);
                    break;

                case CATEGORIES:
                    dstUri = CategoryContract.buildUri(rowId);
                    break;

                case NEWSFEEDIMGS:
                    dstUri = ImageContract.buildUri(rowId);
                    break;

                case DIR_LATEST_NEWSFEED_REQUEST:
                    dstUri = NewsfeedContract.LatestNewsfeedRequest.buildUri(rowId);
                    break;

                case DIR_LATEST_CATEGORY_REQUEST:
                    dstUri = NewsfeedContract.LatestCategoryRequest.buildUri(rowId);
                    break;

                case DIR_FEEDBACK_REASONS:
                    dstUri = FeedbackReasonContract.buildUri(rowId);
                    break;

                case DIR_FEEDBACK_MSG_CACHE:
                    dstUri = NewsfeedContract.FeedbackMsgCache.buildUri(rowId);
                    break;

                case DIR_LOCATION_CACHE:
                    dstUri = NewsfeedContract.LocationCache.buildUri(rowId);
                    break;

                case DIR_MESSAGES:
                    dstUri = MessageContract.buildUri(rowId);
                    break;

                case DIR_CITY_LIST:
                    dstUri = CityListContract.buildUri(rowId);
                    break;

                default:
                    // Reached only by a code that matchUri accepts but that has no case here.
                    throw new UnsupportedOperationException("Unknown id: " + id);
            }

            getContext().getContentResolver().notifyChange(uri, null);
            return dstUri;
        }

        throw new SQLException("Failed to insert row into " + uri);
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded. Every other method uses dbHelper, so
        // all of them depend on this having run first.
        dbHelper = new NewsfeedDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection,
                        String selection,
                        String[] selectionArgs,
                        String sortOrder) {
        final int id = matchUri(uri);
        final String table = getTableName(id);
        // The selection is passed through unchanged, so null returns all rows. No grouping or
        // having clause is applied.
        final Cursor cursor = dbHelper.getReadableDatabase().query(table,
                projection, selection,
                selectionArgs, null, null, sortOrder);
        // Ties the cursor to the request URI, so the notifyChange calls made by writes on the same
        // path reach its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int id = matchUri(uri);
        final String clause = selection != null ? selection : "1";
        final String table = getTableName(id);

        int count = dbHelper.getWritableDatabase().update(table, values, clause, selectionArgs);

        if (count != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }
}
