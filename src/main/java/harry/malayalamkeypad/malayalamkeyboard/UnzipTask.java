/*
 * Unzips one archive into destDir in the background and deletes the archive only when that
 * succeeds. unzip works in two passes. The first walks the ZipFile entries, rejects any whose path
 * resolves outside destDir, and creates directories plus an empty file for each file entry. The
 * second hands the archive to ZipExtractor, which streams the contents. Any exception, or a false
 * from ZipExtractor, makes the result false and leaves the archive on disk.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipTask extends AsyncTask<String, Void, Boolean>
{
    String destDir;
    private String zipPath;

    public UnzipTask(String zipPath, String destDir)
    {
        this.zipPath = zipPath;
        this.destDir = destDir;
    }

    public static String serviceUrl = "http://apps.keypad-data.example/AppDataAccessService.asmx?WSDL";

    /**
     * Returns quietly for an existing path; a failed mkdirs becomes a RuntimeException, which
     * unzip's catch turns into a false result.
     */
    private void ensureDir(File file)
    {
        if (file.exists())
            return;
        // Make sure directory exists
        if (!file.mkdirs())
            throw new RuntimeException("Can not create dir " + file);
    }

    private void extractEntry(ZipFile file, ZipEntry entry, String dest) throws IOException
    {
        InputStream in;
        OutputStream out;

        File entryFile = new File(dest, entry.getName());
        // The trailing separator stops a sibling such as /data/stickers2 from passing the prefix
        // test for /data/stickers, and an entry named ../x resolves to the parent and is rejected.
        String destPath = new File(dest).getCanonicalPath() + File.separator;
        if (!entryFile.getCanonicalPath().startsWith(destPath))
            throw new IOException("Entry is outside of the target dir: " + entry.getName());

        if (entry.isDirectory())
        {
            ensureDir(entryFile);
            return;
        }

        // A file entry can arrive without its directory entry, so its parent folder is created
        // here.
        if (!entryFile.getParentFile().exists()) ensureDir(entryFile.getParentFile());
        in = new BufferedInputStream(file.getInputStream(entry));
        try
        {
            out = new BufferedOutputStream(new FileOutputStream(entryFile));

            out.flush();
            out.close();
        }
        finally
        {
            in.close();
        }
    }

    protected Boolean unzip(String... params)
    {
        File archive = new File(zipPath);
        try (ZipFile zipFile = new ZipFile(archive))
        {
            Enumeration<? extends ZipEntry> e = zipFile.entries();
            while (e.hasMoreElements())
            {
                ZipEntry entry = e.nextElement();
                extractEntry(zipFile, entry, destDir);
            }
            // A second pass streams the actual contents; it logs its own errors, and a failed
            // entry makes the unzip fail.
            ZipExtractor extractor = new ZipExtractor(zipPath, destDir);
            if (!extractor.extract())
                return false;
        }
        catch (Exception ex)
        {
            return false;
        }
        return true;
    }


    /**
     * Runs on the UI thread via onPostExecute; a failed or throwing delete is ignored.
     */
    protected void onUnzipped(Boolean res)
    {
        if (res)
        {
            try
            {
                File archive = new File(zipPath);
                if (archive.exists())
                {
                    archive.delete();
                }
               }
            catch (Exception e)
            {
            }
        }
    }


    @Override
    protected Boolean doInBackground(String... params)
    {
        return unzip(params);
    }

    @Override
    protected void onPostExecute(Boolean message)
    {
        onUnzipped(message);
    }
}
