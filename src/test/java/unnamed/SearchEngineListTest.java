/*
 * Checks that a search engine list written to the app's files before start is read when the app
 * starts. The list is encoded by SearchEngineList.fromEntries and written as the "search_engines"
 * file. The manager then lists the engines in stored order and takes the first as its default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.opera.android.AppRun;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchEngineListTest {
    private static SearchEngine2 engine(String id, String name, String url) {
        SearchEngine2 engine = new SearchEngine2();
        engine.id = id;
        engine.name = name;
        engine.searchUrl = url;
        engine.suggestUrl = url + "&suggest";
        engine.iconUrl = "https://" + id + ".example/icon.png";
        return engine;
    }

    /** The stored engine list is read at the start; its first engine becomes the default. */
    @Test
    public void storedEnginesAreLoadedAtStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // data is the encoded byte form of the list, written unchanged to the file.
        byte[] data = SearchEngineList.fromEntries(Arrays.asList(
                engine("alpha", "Alpha", "https://alpha.example/?q=%s"),
                engine("beta", "Beta", "https://beta.example/?q=%s"))).data;
        // The file is written before run, because the list is read at start.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "search_engines"))) {
            out.write(data);
        }

        new AppRun().run(null);
        List<SearchEngine> engines = SearchEngineManager.getInstance().getAllEngines();
        assertEquals(2, engines.size());
        // Beta sits at index 1, so the stored order is kept.
        assertEquals("Beta", engines.get(1).name);
        assertEquals("https://beta.example/?q=%s", engines.get(1).getUrl());
        assertEquals("Alpha", SearchEngineManager.getInstance().defaultEngine.name);
    }
}
