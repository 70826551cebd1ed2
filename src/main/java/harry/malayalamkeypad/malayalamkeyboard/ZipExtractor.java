/*
 * Streams every entry of a zip file into destDir with ZipInputStream, creating folders as needed
 * and skipping, with a warning, any entry whose path resolves outside destDir. Paths are joined by
 * plain concatenation, so destDir must end with a separator: "stickers/" plus entry "a/b.png"
 * gives "stickers/a/b.png", while "stickers" would give "stickersa/b.png".
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor
{

    private String zipPath;

    private String destDir;

    public ZipExtractor(String zipPath, String destDir)
    {
        this.zipPath = zipPath;
        this.destDir = destDir;

        // An empty name makes ensureDirectory create destDir itself.
        ensureDirectory("");
    }

    private void ensureDirectory(String name)
    {
        File f = new File(destDir + name);
        if (!f.isDirectory())
        {
            f.mkdirs();
        }
    }

    private boolean isInsideDestDir(String name) throws IOException
    {
        String base = new File(destDir).getCanonicalPath() + File.separator;
        String target = new File(destDir + name).getCanonicalPath();
        // Uses the same prefix test as UnzipTask.extractEntry, with the trailing separator so that
        // a sibling folder sharing the name prefix is not accepted.
        return target.startsWith(base);
    }

    /**
     * Returns false when an entry could not be read or written.
     */
    public boolean extract()
    {
        try (FileInputStream fin = new FileInputStream(zipPath);
             ZipInputStream zin = new ZipInputStream(fin))
        {

            ZipEntry ze;

            while ((ze = zin.getNextEntry()) != null)
            {

                Log.v("Decompress", "Unzipping " + ze.getName());
                if (!isInsideDestDir(ze.getName()))
                {
                    Log.w("Decompress", "Skipping entry outside target dir: " + ze.getName());
                    zin.closeEntry();
                    continue;
                }
                if (ze.isDirectory())
                {
                    ensureDirectory(ze.getName());
                }
                else
                {
                    // Existing files are overwritten; the 8192-byte buffer is refilled until read
                    // returns -1 at the end of the current entry.
                    try (FileOutputStream fout = new FileOutputStream(destDir + ze.getName()))
                    {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = zin.read(buffer)) != -1)
                        {
                            fout.write(buffer, 0, len);
                        }
                    }

                    zin.closeEntry();
                }

            }
        }
        catch (Exception e)
        {
            Log.e("Decompress", "unzip", e);
            return false;
        }
        return true;
    }
}
