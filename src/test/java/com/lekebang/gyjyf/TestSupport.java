package com.lekebang.gyjyf;

import android.os.Looper;

import androidx.room.RoomDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.lannotor.widget.dao.VswDatabaseManager;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.viterbi.common.network.NetModel;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stand-in server, the main looper run until a condition holds, and the
 * database singletons and utilcode's preference cache cleared between tests (Robolectric gives every
 * test a fresh data folder).
 */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Static state survives from test to test in one JVM while the data folder does not. Both
     * databases and the preference cache are dropped so the next test opens against its own
     * folder.
     */
    public static void reset() {
        closeSingleton(DatabaseManager.class);
        closeSingleton(VswDatabaseManager.class);
        clearSpUtilsCache();
    }

    /** utilcode keeps its SharedPreferences wrappers in a static map, which would outlive the test's app. */
    private static void clearSpUtilsCache() {
        try {
            // This must match utilcode's private field name. If it doesn't, the test fails here
            // rather than keeping stale preferences.
            Field field = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void closeSingleton(Class<? extends RoomDatabase> type) {
        try {
            // This relies on each manager keeping its database in a static field named "instance".
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            RoomDatabase db = (RoomDatabase) field.get(null);
            // Closing before nulling releases the old database. A null field means it was never
            // opened, and there is nothing to close.
            if (db != null) db.close();
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the stand-in server on a free loopback port and points the app's requests at it. */
    public static StandInServer startStandIn() {
        StandInServer server = new StandInServer(new File(StandInServer.DEFAULT_DATA_DIR));
        try {
            // Port 0 lets the system pick a free port. The value start returns becomes the base
            // for the app's requests.
            System.setProperty(NetModel.BASE_PROPERTY, server.start(0));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static void stop(StandInServer server) {
        server.stop();
        // Clearing the property keeps later tests from sending requests to a server that is no
        // longer running.
        System.clearProperty(NetModel.BASE_PROPERTY);
    }

    /** Runs work on another thread and waits for it (Room refuses the widget database on the main thread). */
    public static void offMain(Runnable work) {
        try {
            // get blocks until the work ends and rethrows any failure, which becomes an
            // AssertionError.
            java.util.concurrent.CompletableFuture.runAsync(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper (and waits for other threads) until the condition holds, for at most 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        // The condition is checked before the first idle, so one that already holds returns at
        // once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The 10 ms pause lets background threads progress between looper passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
