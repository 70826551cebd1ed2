/*
 * Started from OnlineStickerActivity, this task writes through the activity's preference editor.
 * Back on the UI thread, it closes the activity's progress dialog and shows a "Download Completed"
 * toast.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;

/**
 * Serializes the sticker or gif lists into shared preferences off the UI thread;
 * AppSettings.storeType picks which pair of keys is written.
 */
public class StickerListSaveTask extends AsyncTask<Void, Void, Void>
{	
	final OnlineStickerActivity activity;
	public StickerListSaveTask(OnlineStickerActivity activity)
	{
		this.activity = activity;
	}
	@Override
	protected Void doInBackground(Void... params)
	{
		// Any storeType other than "sticker" or "gif" writes nothing, yet the completion toast
		// still appears.
		if (AppSettings.storeType.equals("sticker"))
		{
			String stickers = new Gson().toJson(AppSettings.getStickers(activity.getApplicationContext()));
			activity.prefsEditor.putString("stk", stickers);
			// commit writes synchronously, which is acceptable here because doInBackground runs
			// off the UI thread.
			activity.prefsEditor.commit();

			String thumbs = new Gson().toJson(AppSettings.getStickerThumbs(activity.getApplicationContext()));
			activity.prefsEditor.putString("stkthumb", thumbs);
			activity.prefsEditor.commit();
		}
		else if (AppSettings.storeType.equals("gif")) // same operation for gif
		{
			String stickers = new Gson().toJson(AppSettings.getGifs(activity.getApplicationContext()));
			activity.prefsEditor.putString("gif", stickers);
			activity.prefsEditor.commit();
			String thumbs = new Gson().toJson(AppSettings.getGifThumbs(activity.getApplicationContext()));
			activity.prefsEditor.putString("gifthumb", thumbs);
			activity.prefsEditor.commit();
		}
		return null;
	}

	protected void onDownloadFinished(Void message)
	{
		String complete="Download Completed";
		try
		{
			// The dismiss and the toast each sit in their own try, so an exception from the dialog
			// does not prevent the toast, and neither failure escapes.
			activity.progressDialog.dismiss();
		}
		catch (Exception e)
		{
		}
		try
		{				
			Toast.makeText(activity.getApplicationContext(), complete, Toast.LENGTH_LONG).show();
		}
		catch (Exception e)
		{
		}
		super.onPostExecute(message);
	}

	@Override
	protected void onPostExecute(Void msg)
	{
		onDownloadFinished(msg);
	}
}
