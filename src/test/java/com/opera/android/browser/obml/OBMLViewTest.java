package com.opera.android.browser.obml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Download;
import unnamed.ServiceLocator;
import unnamed.Tab;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OBMLViewTest {
    /** A download that the renderer hands over from the tab's OBML page goes to the download manager. */
    @Test
    public void downloadFromThePageReachesTheDownloads() throws Exception {
        new AppRun().run(null);
        Tab tab = com.opera.android.browser.BrowserFragment.currentTab();
        OBMLView page = (OBMLView) tab.getPage();
        int before = ServiceLocator.getDownloadManager().downloads.size();
        page.a("http://127.0.0.1:8080/files/report.pdf", "application/pdf", "http://127.0.0.1:8080/");
        assertEquals(before + 1, ServiceLocator.getDownloadManager().downloads.size());
        Download download = ServiceLocator.getDownloadManager().downloads.get(before);
        assertEquals("http://127.0.0.1:8080/files/report.pdf", download.getUrl());
        assertTrue(download.getFileName().endsWith(".pdf"));
    }
}
