/*
 * Loads the sticker list off the UI thread and puts it into the activity's grid. titleText is
 * shown for the whole load and hidden again before the grid is updated.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;
import android.view.View;

import stickers.grid.StickerAdapter;
import harry.malayalamkeypad.sticker.StickerItem;

import java.util.ArrayList;

public class StickerLoadTask extends AsyncTask<Void, Void, Void>{
	final OnlineStickerActivity outerRef;
	ArrayList<StickerItem> results;
	
	public StickerLoadTask(OnlineStickerActivity activity){
		outerRef = activity;
	}
	
	@Override
	protected void onPreExecute() {
		outerRef.titleText.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		results = outerRef.loadStickers();
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		outerRef.titleText.setVisibility(View.GONE);
		
		// A new adapter is built only from a non-empty result; otherwise the grid is given
		// whatever stickerAdapter already held.
		if(results.size() >0 && results != null)
		{
			outerRef.stickerAdapter = new StickerAdapter(outerRef.getApplicationContext(), results);					
		
		}
		
		outerRef.stickerGrid.setAdapter(outerRef.stickerAdapter);
		
		
		
		super.onPostExecute(result);
	}

}
