package harry.malayalamkeypad.adapter;

import android.view.MotionEvent;
import android.view.View;

// TODO: filled by the issue "The keyboard: HindiKeypad with Malayalam and English layouts, suggestions and toolbar"
class LanguageTouchListener implements View.OnTouchListener {
	final LanguageAdapter adapter;

	LanguageTouchListener(LanguageAdapter adapter, int position, LanguageViewHolder holder) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
