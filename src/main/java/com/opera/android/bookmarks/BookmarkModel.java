package com.opera.android.bookmarks;

/**
 * The synced bookmarks, held by native code, which creates this object.
 */
public class BookmarkModel {
}
