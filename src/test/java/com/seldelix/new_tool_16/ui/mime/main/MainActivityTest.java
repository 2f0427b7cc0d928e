/*
 * Tests MainActivity's first-run work against a StandInServer started before and stopped after
 * each test. The widget catalogue must be seeded from default_widgets.json exactly once, and
 * seeding must be retried at the next start when it fails. Fonts must be downloaded into the font
 * folder, the weather key stored, and a toast shown when a key answer carries another code. The
 * catalogue is counted off the main thread through TestSupport.offMain, and the initData
 * preference marks seeding as done.
 */
package com.seldelix.new_tool_16.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.lannotor.widget.utils.FontPathUtils;
import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.utils.VTBStringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.startStandIn();
    }

    @After
    public void tearDown() {
        TestSupport.stop(server);
        TestSupport.reset();
    }

    private static int catalogueSize() {
        AtomicInteger count = new AtomicInteger();
        // The widget DAO is queried on a worker thread; the AtomicInteger carries the count back
        // to the test thread, which offMain makes wait for it.
        TestSupport.offMain(() -> count.set(VswDatabaseManager.getInstance(RuntimeEnvironment.getApplication())
                .getWidgetEntityDao().getAll().size()));
        return count.get();
    }

    @Test
    public void firstRunSeedsTheCatalogueOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));
        // The expected count is the number of quoted widgetType keys in the asset; splitting on
        // the key gives one more piece than there are keys, so two keys give three pieces and 2
        // rows.
        int seeded = ResourceUtils.readAssets2String("default_widgets.json").split("\"widgetType\"").length - 1;
        assertEquals(seeded, catalogueSize());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> second.getSupportFragmentManager().getFragments().size() == 4);
        // A second start must not add rows, so the count stays the same.
        assertEquals(seeded, catalogueSize());
    }

    @Test
    public void aFirstRunWhoseSeedingFailsOpensAndSeedsAtTheNextStart() {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("widget.db");
        // A directory at the database path makes opening widget.db fail, so seeding fails and
        // initData stays false while the tabs still load.
        assertTrue(db.mkdirs()); // a database that can't be opened
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> first.getSupportFragmentManager().getFragments().size() == 4);
        assertFalse(SPUtils.getInstance().getBoolean("initData"));

        // reset drops the database singleton left from the failed start, and deleting the
        // directory lets the next start create the file and seed.
        TestSupport.reset();
        assertTrue(db.delete());
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> SPUtils.getInstance().getBoolean("initData"));
        assertEquals(ResourceUtils.readAssets2String("default_widgets.json").split("\"widgetType\"").length - 1, catalogueSize());
    }

    @Test
    public void fontsArriveInTheFontFolderAndTheWeatherKeyIsStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = new File(FontPathUtils.getFontDir(main));
        String[] fonts = {"fanglanlanting.ttf", "shoushuti.ttf", "yingbiziti.ttf", "xingkai.ttf", "zhanku_kuaile_2016.ttf"};
        TestSupport.idleUntil(() -> {
            for (String font : fonts) if (!new File(dir, font).isFile()) return false;
            return true;
        });
        // The downloaded font must have the same length as the server's data file it is served
        // from.
        assertEquals(new File(StandInServer.DEFAULT_DATA_DIR, "www/字体/热门字体/手书体.ttf").length(), new File(dir, "shoushuti.ttf").length());

        TestSupport.idleUntil(() -> VTBStringUtils.getHeFengKey(main).equals("standin-hefeng-key"));
    }

    @Test
    public void aKeyAnswerWithAnotherCodeToasts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called with an empty string, the test expects an answer with another code, the failure
        // toast checked below, and the weather key stored earlier to remain.
        new MainPresenter(main).queryBaiduKeys("");
        TestSupport.idleUntil(() -> "百度账号信息查询失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(VTBStringUtils.getHeFengKey(main).length() > 0);
    }
}
