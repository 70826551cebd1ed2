package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The keys of the keypad, drawn in the theme's key text colour and the chosen font; a pressed key
 * shows in a bubble above it, in the preview colour, while previews are enabled.
 */
public class HindiKeyboardView extends KeyboardView {
	final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	final Drawable keyBackground;
	final TextView previewText;
	final PopupWindow previewPopup;
	final float keyTextSize, labelTextSize;
	final int keyGap, previewSize;
	boolean previewEnabled;

	public HindiKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view's own preview cannot take the theme's colours, so this one stands in for it.
		super.setPreviewEnabled(false);
		keyBackground = context.getResources().getDrawable(R.drawable.key_background);
		keyTextSize = context.getResources().getDimension(R.dimen.keypad_key_text_size);
		labelTextSize = context.getResources().getDimension(R.dimen.keypad_label_text_size);
		keyGap = context.getResources().getDimensionPixelSize(R.dimen.keypad_key_gap);
		previewSize = context.getResources().getDimensionPixelSize(R.dimen.keypad_preview_size);
		keyPaint.setTextAlign(Paint.Align.CENTER);
		previewText = new TextView(context);
		previewText.setGravity(Gravity.CENTER);
		previewText.setBackgroundResource(R.drawable.key_preview);
		// The bubble's text is 1.4 times the key text: 40px keys give 56px.
		previewText.setTextSize(TypedValue.COMPLEX_UNIT_PX, keyTextSize * 1.4f);
		previewPopup = new PopupWindow(previewText, previewSize, previewSize);
		// Not touchable, so the bubble never takes the finger away from the keys.
		previewPopup.setTouchable(false);
		// Clipping is off because a top-row key's bubble sits above the view and may reach past
		// the window's edge.
		previewPopup.setClippingEnabled(false);
	}

	/**
	 * The theme's colours and the font the keys and their preview are drawn in.
	 */
	void setKeyStyle(int textColor, int previewColor, Typeface typeface) {
		keyPaint.setColor(textColor);
		keyPaint.setTypeface(typeface);
		previewText.setTextColor(previewColor);
		previewText.setTypeface(typeface);
	}

	@Override
	public void setPreviewEnabled(boolean previewEnabled) {
		// Only the flag is stored; the base view's own preview stays off.
		this.previewEnabled = previewEnabled;
	}

	@Override
	public boolean isPreviewEnabled() {
		return previewEnabled;
	}

	// A single letter shows in capitals while the keyboard is shifted.
	String labelOf(Keyboard.Key key) {
		if (key.label == null)
			return null;
		String label = key.label.toString();
		// Only single letters change, so a label like "abc" stays as it is.
		return getKeyboard().isShifted() && label.length() == 1 ? label.toUpperCase() : label;
	}

	@Override
	public void onDraw(Canvas canvas) {
		Keyboard keyboard = getKeyboard();
		if (keyboard == null)
			return;
		int left = getPaddingLeft(), top = getPaddingTop();
		for (Keyboard.Key key : keyboard.getKeys()) {
			int x = left + key.x, y = top + key.y;
			keyBackground.setState(key.getCurrentDrawableState());
			// Each key is inset by keyGap on every side. A key 100 wide with a gap of 4 draws 92
			// wide.
			keyBackground.setBounds(x + keyGap, y + keyGap, x + key.width - keyGap, y + key.height - keyGap);
			keyBackground.draw(canvas);
			String label = labelOf(key);
			if (label == null)
				continue;
			// Labels longer than two characters take the smaller label size so that they fit.
			keyPaint.setTextSize(label.length() > 2 ? labelTextSize : keyTextSize);
			Paint.FontMetrics metrics = keyPaint.getFontMetrics();
			// ascent is negative, so this centres the text vertically. With height 100, ascent -30
			// and descent 8, the baseline sits at 61.
			canvas.drawText(label, x + key.width / 2f, y + (key.height - metrics.ascent - metrics.descent) / 2f, keyPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super runs first because it updates each key's pressed flag, which is read below.
		boolean handled = super.onTouchEvent(event);
		Keyboard.Key pressed = null;
		if (getKeyboard() != null)
			for (Keyboard.Key key : getKeyboard().getKeys())
				if (key.pressed)
					pressed = key;
		// Keys that type a visible character show in the bubble; space, enter and the function keys do not.
		if (pressed == null || !previewEnabled || labelOf(pressed) == null || pressed.codes[0] <= ' ') {
			previewPopup.dismiss();
		} else {
			int[] location = new int[2];
			getLocationInWindow(location);
			// The bubble is centred over the key, with its bottom edge at the key's top.
			int x = location[0] + getPaddingLeft() + pressed.x + (pressed.width - previewSize) / 2;
			int y = location[1] + getPaddingTop() + pressed.y - previewSize;
			previewText.setText(labelOf(pressed));
			// A bubble already showing is moved rather than opened again.
			if (previewPopup.isShowing())
				previewPopup.update(x, y, previewSize, previewSize);
			else
				previewPopup.showAtLocation(this, Gravity.NO_GRAVITY, x, y);
		}
		return handled;
	}

	/**
	 * Closes the key preview and any popup keyboard.
	 */
	void closePopups() {
		previewPopup.dismiss();
		// handleBack dismisses a popup keyboard if one is open.
		handleBack();
	}

	void refreshKeys() {
		invalidateAllKeys();
	}

	/**
	 * Lets go of a key still held when the keys are hidden.
	 */
	void clearState() {
		if (getKeyboard() != null)
			for (Keyboard.Key key : getKeyboard().getKeys())
				key.pressed = false;
		closePopups();
		invalidateAllKeys();
	}
}
