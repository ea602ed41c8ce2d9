/*
 * Tracks the disk cache for one tab's OBML page, keyed by tab id, in an obml folder under the app
 * cache directory. Each tab has a plain id file path and, if present, an id.obml16 file. Each
 * instance adds itself to a static set, so flushAll can run the pending saves of all of them.
 * Static helpers read ids from file names and delete cache files for ids no longer wanted.
 */
package com.opera.android.browser.obml;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.EventBus;
import unnamed.ObmlDataReleaser;
import unnamed.ObmlTabIdTracker;
import unnamed.ServiceLocator;
import unnamed.Tab;
import unnamed.TabList;

public class OBMLSerializer {
    static final Set<OBMLSerializer> instances = new HashSet();
    private static File cacheDir;
    private static final String TAG = OBMLSerializer.class.getSimpleName();
    final File cacheFile;
    File existingFile;
    final OBMLView view;
    final ObmlDataReleaser saveTask = new ObmlDataReleaser(this, (byte) 0);

    public OBMLSerializer(OBMLView view, int id) {
        instances.add(this);
        this.view = view;
        this.cacheFile = getIdFile(id);
        File obmlFile = getObmlFile(id);
        // existingFile stays null when no .obml16 file exists for this id.
        this.existingFile = obmlFile.exists() ? obmlFile : null;
    }

    public static File getExistingFile(OBMLSerializer that) {
        return that.existingFile;
    }

    public static File getCacheFile(OBMLSerializer that) {
        return that.cacheFile;
    }

    /**
     * Clears the field and always returns null.
     */
    public static File clearExisting(OBMLSerializer that) {
        that.existingFile = null;
        return null;
    }

    public static OBMLView getView(OBMLSerializer that) {
        return that.view;
    }

    private static File getIdFile(int id) {
        return new File(getCacheDirectory(), String.valueOf(id));
    }

    public static File getObmlFile(int id) {
        return new File(getCacheDirectory(), String.valueOf(id) + ".obml16");
    }

    public static void flushAll() {
        for (OBMLSerializer ser : instances) {
            ObmlDataReleaser obmlDataReleaser = ser.saveTask;
            // A scheduled save is cancelled and run at once on the calling thread, so its work is
            // done before this returns.
            if (obmlDataReleaser.scheduled) {
                obmlDataReleaser.cancel();
                obmlDataReleaser.run();
            }
        }
    }

    static void postCachedIds(TabList tabList) {
        ArrayList<Integer> ids = new ArrayList<>(tabList.size());
        for (Tab tab : tabList.getTabs()) {
            ids.add(Integer.valueOf(tab.getId()));
        }
        EventBus.postSticky(new ObmlTabIdTracker(ids));
    }

    public static void deleteStale(List<Integer> list) {
        for (Map.Entry<Integer, File> e : scanCachedFiles().entrySet()) {
            // Any cached file whose id is not in the list is deleted; names that don't parse as
            // numbers never enter the map and are kept.
            if (!list.contains(e.getKey())) {
                e.getValue().delete();
            }
        }
    }

    public static boolean deleteCache(int id) {
        File file = getIdFile(id);
        // Deletes the plain id file if it exists, otherwise tries id.obml16; returns false when
        // that one is missing too.
        return file.exists() ? file.delete() : getObmlFile(id).delete();
    }

    private static File getCacheDirectory() {
        // The directory is resolved once and then reused; the result of mkdirs is not checked.
        if (cacheDir == null) {
            File file = new File(ServiceLocator.getAppContext().getCacheDir(), "obml");
            cacheDir = file;
            file.mkdirs();
        }
        return cacheDir;
    }

    private static Map<Integer, File> scanCachedFiles() {
        Map<Integer, File> ids = new HashMap();
        File[] listFiles = getCacheDirectory().listFiles();
        // listFiles returns null when the directory can't be listed, which gives an empty map.
        if (listFiles != null) {
            for (File file : listFiles) {
                try {
                    String name = file.getName();
                    // Cuts the name at its first dot, so 12.obml16 maps to 12; names that aren't
                    // numbers throw and are skipped.
                    int extpos = name.indexOf(46);
                    if (extpos >= 0) {
                        name = name.substring(0, extpos);
                    }
                    // A later file with the same id replaces the earlier one in the map.
                    ids.put(Integer.valueOf(Integer.parseInt(name)), file);
                } catch (NumberFormatException e) {
                }
            }
        }
        return ids;
    }

    static native String getCachedObmlUrl(String str);
}
