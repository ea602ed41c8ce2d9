/*
 * Gives the sync framework a provider to bind the ping sync to. It reports a successful start and
 * answers every query, insert, delete and update with null or zero rows, so it never stores or
 * returns anything.
 */
package com.opera.android.analytics;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The authority that the ping account syncs (com.opera.mini.gtrpro.ping.provider): a sync runs
 * only where its provider exists; the pings themselves are kept by the OSP store, so it holds no
 * data.
 */
public class PingSyncProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true tells Android the provider loaded; false would mark it as failed to
        // start.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
