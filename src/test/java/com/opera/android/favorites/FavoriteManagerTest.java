/*
 * Starts the browser on a page and picks the page menu's speed dial item. It then checks through
 * the FavoriteManager singleton that the root folder grew by one item holding that URL, and that a
 * title lookup finds the item.
 */
package com.opera.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.opera.android.AppRun;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BookmarksFragmentTest;
import unnamed.FavoriteFolder;
import unnamed.FavoriteItem;

/**
 * The favorites that the start's favorites step loads, added from the page menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteManagerTest {
    @Test
    public void thePageMenuAddsTheOpenPageToTheFavorites() throws Exception {
        Activity browser = new AppRun().run("http://example.com/");
        FavoriteManager manager = FavoriteManager.getInstance();
        // The size is taken before the click, so the test holds however many favorites the start
        // already loaded.
        int before = manager.getRootFolder().size();
        BookmarksFragmentTest.pickPageMenuItem(browser, "Add to speed dial");

        FavoriteFolder root = manager.getRootFolder();
        assertEquals(before + 1, root.size());
        // The new favorite is expected at the end of the root folder.
        FavoriteItem added = root.getItemAt(root.size() - 1);
        assertEquals("http://example.com/", added.getUrl());
        List<FavoriteItem> found = manager.findByTitle(added.getTitle());
        assertTrue(found.contains(added));
    }
}
