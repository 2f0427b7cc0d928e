package com.lannotor.widget.utils;

import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded font into the font folder. It is written beside the final name first and renamed
 * when complete, so a font file under its name is always whole.
 */
public class FontFileUtils {
    /**
     * True once the font is in place. On failure the partial file is deleted, and any font already
     * under fileName is left as it was.
     */
    public static boolean save(ResponseBody body, String fileName) {
        File dir = new File(FontPathUtils.getFontDir(Utils.getApp()));
        File part = new File(dir, fileName + ".part");
        try (InputStream in = body.byteStream()) {
            // REPLACE_EXISTING overwrites a .part left by an earlier failed save.
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), new File(dir, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            Log.w("FontFileUtils", "saving " + fileName + " failed", e);
            part.delete();
            return false;
        }
    }
}
