/*
 * Starts a sticker download for the tapped grid item when a network is available, and otherwise
 * shows a toast.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import harry.malayalamkeypad.sticker.StickerItem;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
	final OnlineStickerActivity outerRef;

	StickerItemClickListener(OnlineStickerActivity outer) {
		outerRef = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		StickerItem item = (StickerItem) parent.getItemAtPosition(position);

		if (outerRef.isNetworkAvailable()) {
			String imageUrl = item.imageUrl;
			String zipUrl = item.zipUrl;
			// The grid position travels with the task, so the finished download can mark that item
			// in stickerAdapter as downloaded.
			new StickerDownloadTask(outerRef, imageUrl, zipUrl, position).execute();

		} else {
			Toast.makeText(outerRef.getApplicationContext(),
					"No Internet Connection Found", 2).show();
		}

	}
}
