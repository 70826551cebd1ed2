/*
 * Copies the bundled category and sticker asset folders into same-named subfolders of
 * AppSettings.stickerPath in the background, then starts one UnzipTask per sticker file on the UI
 * thread. The field assetNames links the two phases. doInBackground assigns it twice, so once it
 * returns it holds the sticker listing, which onAssetsCopied passes to unzipFiles. Each archive is
 * extracted into the same sticker folder it was copied to.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopyTask extends AsyncTask<Void, Void, Void>
{
    Context context;
    String[] assetNames;

    public AssetCopyTask(Context context)
    {
        this.context = context;
    }

    /**
     * Loops until read returns -1 and writes only the bytes just read, because the last read
     * usually fills the 1024-byte buffer only partly; for example, a 2500-byte asset is read as
     * 1024, 1024 and 452.
     */
    private void copyStream(InputStream stream, OutputStream output) throws IOException
    {
        // Read bytes and write them to the output
        byte[] buffer = new byte[1024];
        int read;
        while ((read = stream.read(buffer)) != -1)
        {
            output.write(buffer, 0, read);
        }
    }

    /**
     * assetFolder is the folder inside the APK assets and assetName is the subfolder under
     * stickerPath; that subfolder must already exist, because FileOutputStream does not create
     * parent directories.
     */
    private void copyAssets(String[] assets, String assetName, String assetFolder)
    {

        AssetManager am = context.getAssets();
        // A failing file is logged and skipped; its streams are closed either way.
        for (String name : assets)
        {
            try (InputStream in = am.open(assetFolder + "/" + name);
                 OutputStream out = new FileOutputStream(AppSettings.stickerPath + "/" +assetName+"/" + name))
            {
                copyStream(in, out);
                out.flush();
            }
            catch (Exception e)
            {
                Log.e("tag", String.valueOf(e.getMessage()));
            }

        }

    }

    private String[] listAssets(String name) throws IOException
    {
        AssetManager am = context.getAssets();
        return am.list(name);
    }


    @Override
    protected Void doInBackground(Void... params)
    {
        try
        {
            assetNames = listAssets("category");

            String outName=AppSettings.stickerPath + "/category";
            File outFile = new File(outName);

            // The folder is created before copying so that each FileOutputStream in copyAssets has
            // a parent directory to write into.
            if(!outFile.exists())
                outFile.mkdirs();

            copyAssets(assetNames,"category", "category");


            assetNames = listAssets("sticker");

            outName=AppSettings.stickerPath + "/sticker";
            outFile = new File(outName);

            if(!outFile.exists())
                outFile.mkdirs();

            copyAssets(assetNames,"sticker", "sticker");
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }

    protected void onAssetsCopied(Void message)
    {

        unzipFiles(assetNames, AppSettings.stickerPath+"/sticker/");


        super.onPostExecute(message);
    } @SuppressLint("NewApi")
    public void unzipFiles(String[] assetnames, String path)
    {
        if(assetnames.length<1)
            return;
        UnzipTask unzipper;
        for (String name : assetnames)
        {
            unzipper = new UnzipTask(path+"/"+name, path);
            // With the flag set, each archive goes to the thread pool so several can unzip at
            // once; otherwise execute() is used.
            if (AppSettings.useNewApi)
                unzipper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
				unzipper.execute();
        }
    }
    @Override
    protected void onPostExecute(Void message)
    {
        onAssetsCopied(message);
    }
}
