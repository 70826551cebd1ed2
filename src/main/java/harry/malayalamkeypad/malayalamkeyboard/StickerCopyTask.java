/*
 * Copies bundled sticker and GIF assets into the folders named in AppSettings on a background
 * thread, then unpacks them. The four asset folders are copied in order: Stickers, stickersthumb,
 * imagegif, imagegifthumb. The thumbnail names, minus extension, are stored as JSON arrays in
 * shared preferences under "stknm" and "gifnm". extractArchives then treats each plain file in the
 * sticker and GIF folders as a zip, extracts it in place and deletes it. assetNames is reused for
 * every listing.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class StickerCopyTask extends AsyncTask {
    /**
     * Overwritten by each listAssets call, so after a run it holds only the imagegifthumb listing.
     */
    String[] assetNames;
    Context context;
    SharedPreferences prefs;

    public StickerCopyTask(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Streams every entry of zipFile into targetDirectory in 8 KB chunks, creating parent folders
     * as needed. If a folder can neither be found nor created, a FileNotFoundException ends the
     * whole extraction. Each finally block closes its stream even when a read or write throws.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            int count;
            byte[] buffer = new byte[8192];
            while (true) {
                ZipEntry ze = zis.getNextEntry();
                if (ze == null) {
                    break;
                }
                File file = new File(targetDirectory, ze.getName());
                // For a directory entry the entry itself is the folder to ensure; for a file entry
                // it is the parent folder.
                File dir = ze.isDirectory() ? file : file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());
                }
                if (!ze.isDirectory()) {
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        while (true) {
                            // ZipInputStream.read returns -1 at the end of the current entry, not
                            // of the whole archive, so this loop writes exactly one entry.
                            count = zis.read(buffer);
                            if (count == -1) {
                                break;
                            }
                            fout.write(buffer, 0, count);
                        }
                    } finally {
                        fout.close();
                    }
                }
            }
        } finally {
            zis.close();
        }
    }

    /**
     * Copies through a 1 KB buffer until read returns -1; neither stream is closed here, which is
     * left to the caller.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read != -1) {
                out.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Copies each named file from asset folder prefix to the same name under path. Each file has
     * its own try-with-resources, so both streams are closed and a failing file is only logged
     * before the next one is tried.
     */
    private void copyAssets(String[] assets, String path, String prefix) {
        AssetManager assetsdir = this.context.getAssets();
        for (String filename : assets) {
            try (InputStream in = assetsdir.open(prefix + "/" + filename);
                 OutputStream out = new FileOutputStream(path + "/" + filename)) {
                copyStream(in, out);
                out.flush();
            } catch (Exception e) {
                Log.e("tag", String.valueOf(e.getMessage()));
            }
        }
    }

    private String[] listAssets(String path) throws IOException {
        return this.context.getAssets().list(path);
    }

    /**
     * The order matters. Each target folder must exist before copyAssets opens output files in it,
     * and extractArchives runs last because it reads the copied files. An IOException from a
     * listing or an unzip skips every later step; the method always returns null.
     */
    protected Void copyStickerAssets(Void... params) {
        try {
            this.assetNames = listAssets("Stickers");
            File folder = new File(AppSettings.stickerPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            copyAssets(this.assetNames, AppSettings.stickerPath, "Stickers");
            this.assetNames = listAssets("stickersthumb");
            // The stored sticker names come from the thumbnail folder, not from the full-size
            // Stickers folder.
            saveStickerNames(this.assetNames);
            folder = new File(AppSettings.stickerThumbPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            copyAssets(this.assetNames, AppSettings.stickerThumbPath, "stickersthumb");
            this.assetNames = listAssets("imagegif");
            folder = new File(AppSettings.gifPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            copyAssets(this.assetNames, AppSettings.gifPath, "imagegif");
            this.assetNames = listAssets("imagegifthumb");
            saveGifNames(this.assetNames);
            folder = new File(AppSettings.gifThumbPath);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            copyAssets(this.assetNames, AppSettings.gifThumbPath, "imagegifthumb");
            extractArchives();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void extractArchives() throws IOException {
        // listFiles takes its snapshot before extraction, so files extracted in this pass are not
        // revisited; directories are skipped. Each archive is deleted after it is unpacked.
        for (File f : new File(AppSettings.stickerPath).listFiles()) {
            if (!f.isDirectory()) {
                unzip(f, new File(AppSettings.stickerPath));
                f.delete();
            }
        }
        for (File g : new File(AppSettings.gifPath).listFiles()) {
            if (!g.isDirectory()) {
                unzip(g, new File(AppSettings.gifPath));
                g.delete();
            }
        }
    }

    /**
     * Only calls AsyncTask's own onPostExecute; nothing is done on the UI thread when copying
     * ends.
     */
    protected void finishCopy(Void result) {
        super.onPostExecute(result);
    }

    /**
     * Keeps the text before the first dot of each asset name, in listing order; for example,
     * "smile.png" gives "smile". A name with no dot makes indexOf return -1, and substring then
     * throws. commit writes the JSON synchronously.
     */
    public void saveStickerNames(String[] assets) {
        String[] values = new String[assets.length];
        for (int i = 0; i < assets.length; i++) {
            String name = assets[i];
            values[i] = name.substring(0, name.indexOf("."));
        }
        this.prefs.edit().putString("stknm", new Gson().toJson(values)).commit();
    }

    /**
     * Same as saveStickerNames for the GIF thumbnail names, stored under "gifnm". For example,
     * "dance.gif" gives "dance".
     */
    public void saveGifNames(String[] assets) {
        String[] values = new String[assets.length];
        for (int i = 0; i < assets.length; i++) {
            String name = assets[i];
            values[i] = name.substring(0, name.indexOf("."));
        }
        this.prefs.edit().putString("gifnm", new Gson().toJson(values)).commit();
    }

    @Override
    protected Object doInBackground(Object... params) {
        return copyStickerAssets();
    }

    @Override
    protected void onPostExecute(Object result) {
        finishCopy((Void) result);
    }
}
