// Stand-in for the colour picker library's wheel: draws rings of colour dots (hue around,
// saturation outwards, `density` rings) and a touch selects the nearest dot's colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

	/**
	 * Only FLOWER exists in this stub; the library's enum also has CIRCLE.
	 */
	public enum WHEEL_TYPE { FLOWER }

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int density = 10;
	private int selectedColor = Color.WHITE;
	private float selectedX = -1, selectedY = -1;
	private OnColorSelectedListener listener;

	/**
	 * Only the Context constructor exists here, so unlike the library's view this one cannot be
	 * inflated from layout XML.
	 */
	public ColorPickerView(Context context) {
		super(context);
	}

	public void setDensity(int density) {
		this.density = Math.max(2, density);
		invalidate();
	}

	public void setSelectedColor(int color) {
		selectedColor = color;
		selectedX = selectedY = -1;
		invalidate();
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	public void setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		int size = MeasureSpec.getSize(widthSpec);
		if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED)
			size = Math.min(size, MeasureSpec.getSize(heightSpec));
		if (size == 0)
			size = (int) (300 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(size, size);
	}

	// Ring i holds 6 * i dots (one in the centre); dot j sits at angle j / count of the circle.
	private double angle(int ring, int j) {
		return 2 * Math.PI * j / Math.max(1, ring * 6);
	}

	private float[] dot(int ring, int j) {
		float step = Math.min(getWidth(), getHeight()) / 2f / (density - 0.5f);
		return new float[] { getWidth() / 2f + (float) (Math.cos(angle(ring, j)) * ring * step),
				getHeight() / 2f - (float) (Math.sin(angle(ring, j)) * ring * step) };
	}

	private int color(int ring, int j) {
		float hue = (float) Math.toDegrees(angle(ring, j));
		return Color.HSVToColor(new float[] { hue, ring / (density - 1f), 1f });
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = Math.min(getWidth(), getHeight()) / 2f / (density - 0.5f) * 0.45f;
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < density; i++)
			for (int j = 0; j < Math.max(1, i * 6); j++) {
				float[] d = dot(i, j);
				paint.setColor(color(i, j));
				canvas.drawCircle(d[0], d[1], radius, paint);
			}
		if (selectedX >= 0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius / 3);
			paint.setColor(Color.DKGRAY);
			canvas.drawCircle(selectedX, selectedY, radius * 1.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
				&& action != MotionEvent.ACTION_UP)
			return super.onTouchEvent(event);
		int ring = 0, index = 0;
		float best = Float.MAX_VALUE;
		for (int i = 0; i < density; i++)
			for (int j = 0; j < Math.max(1, i * 6); j++) {
				float[] d = dot(i, j);
				float dx = d[0] - event.getX(), dy = d[1] - event.getY();
				if (dx * dx + dy * dy < best) {
					best = dx * dx + dy * dy;
					ring = i;
					index = j;
				}
			}
		float[] d = dot(ring, index);
		selectedColor = color(ring, index);
		selectedX = d[0];
		selectedY = d[1];
		invalidate();
		if (action == MotionEvent.ACTION_UP && listener != null)
			listener.onColorSelected(selectedColor);
		return true;
	}
}
