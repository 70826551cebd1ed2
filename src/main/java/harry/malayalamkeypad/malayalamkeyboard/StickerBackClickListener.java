/*
 * Sends a click to OnlineStickerActivity's onBackPressed, so the view behaves like the back key.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.view.View;

class StickerBackClickListener implements View.OnClickListener {
final OnlineStickerActivity outerRef;
	
	StickerBackClickListener(OnlineStickerActivity outer){
		outerRef = outer;
	}
	
	@Override
	public void onClick(View v) {
		outerRef.onBackPressed();
	}

}
