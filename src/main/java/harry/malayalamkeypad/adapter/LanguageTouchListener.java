package harry.malayalamkeypad.adapter;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import harry.malayalamkeypad.malayalamkeyboard.AppSettings;
import harry.malayalamkeypad.malayalamkeyboard.DictionaryLoadTask;
import harry.malayalamkeypad.malayalamkeyboard.HindiKeypad;

/**
 * A tap on a language in the list puts up its keys and loads its dictionary, as the toolbar's
 * language switch does; the row's position is the language index.
 */
class LanguageTouchListener implements View.OnTouchListener {
	final LanguageAdapter adapter;
	private final int position;

	LanguageTouchListener(LanguageAdapter adapter, int position, LanguageViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onTouch(View v, MotionEvent event) {
		// Acts only when the finger lifts. Returning true for the down event as well is what keeps
		// the rest of the gesture coming to this listener.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			AppSettings.languageIndex = position;
			// The language index doubles as the dictionary mode, where 0 is Malayalam and 1 is
			// English.
			AppSettings.dictionaryMode = position;
			HindiKeypad.reloadKeyboard();
			DictionaryLoadTask dictionaryTask = new DictionaryLoadTask(adapter.context, AppSettings.dictionaryMode);
			// executeOnExecutor exists only from Honeycomb on.
			if (AppSettings.useNewApi)
				dictionaryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				dictionaryTask.execute();
		}
		return true;
	}
}
