/*
 * Reads and writes the config files kept under the app's files directory, as UTF-8 text.
 */
package com.sequence.illegal;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Returns the file's text, or "" when there is none.
     */
    public static String readCfgFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes the text to the file and returns whether it did.
     */
    public static boolean saveCfgFile(String path, String data) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            out.write(data.getBytes("UTF-8"));
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
