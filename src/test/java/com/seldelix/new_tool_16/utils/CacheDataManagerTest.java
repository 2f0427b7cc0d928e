/*
 * Checks under Robolectric that CacheDataManager totals the internal and external cache folders,
 * nested files included, as megabytes with one decimal, and that clearing leaves both at zero.
 */
package com.seldelix.new_tool_16.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

@RunWith(RobolectricTestRunner.class)
public class CacheDataManagerTest {

    /**
     * Makes the folder if needed and sets the named file to exactly that length, so reusing a name
     * resizes the file instead of adding to it.
     */
    private static void put(File dir, String name, long bytes) throws Exception {
        dir.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, name), "rw")) {
            file.setLength(bytes);
        }
    }

    @Test
    public void sizeIsBothCacheFoldersInMegabytesWithOneDecimal() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("0.0M", CacheDataManager.getTotalCacheSize(context));
        put(context.getCacheDir(), "small", 51 * 1024);
        assertEquals("0.0M", CacheDataManager.getTotalCacheSize(context));
        // 51 KiB is about 0.0498 MiB and shows 0.0M, while resizing the same file to 52 KiB (about
        // 0.0508 MiB) shows 0.1M; this pins where the rounding turns over.
        put(context.getCacheDir(), "small", 52 * 1024);
        assertEquals("0.1M", CacheDataManager.getTotalCacheSize(context));

        put(new File(context.getCacheDir(), "a/b"), "deep", 1024 * 1024);
        put(context.getExternalCacheDir(), "ext", 512 * 1024 - 52 * 1024);
        // 52 + 1024 + 460 KiB = 1536 KiB = 1.5 MiB.
        assertEquals("1.5M", CacheDataManager.getTotalCacheSize(context));

        CacheDataManager.clearAllCache(context);
        assertEquals("0.0M", CacheDataManager.getTotalCacheSize(context));
        assertEquals(0, context.getExternalCacheDir().list().length);
    }
}
