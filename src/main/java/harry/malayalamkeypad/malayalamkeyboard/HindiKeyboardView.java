package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

// TODO: filled by the issue "The keyboard: HindiKeypad with Malayalam and English layouts, suggestions and toolbar"
public class HindiKeyboardView extends KeyboardView {
	public HindiKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void closePopups() {
	}

	void refreshKeys() {
	}

	void clearState() {
	}
}
