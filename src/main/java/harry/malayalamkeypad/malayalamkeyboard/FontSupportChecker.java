/*
 * Reads a stored preference, and tests whether drawing a string onto a blank bitmap changes any
 * pixel.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

class FontSupportChecker
	{


		public static String getPackageName(SharedPreferences mPrefs)
		{
			String pckgName = mPrefs.getString("getPakageName", "");
			return pckgName;	
		}
		
		@SuppressLint("NewApi")
		public static boolean canRenderText(Context context, String text)
		{
			float density = context.getResources().getDisplayMetrics().density;

			Bitmap mBitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
			// The copy is taken before drawing, so it stays blank; sameAs then reports any pixel
			// the text touched.
			Bitmap copy = mBitmap.copy(Bitmap.Config.ARGB_8888, false);
			Canvas canvas = new Canvas(mBitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.rgb(0, 0, 0));
			paint.setTextSize((int) (density * 14));
			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);
			// Centres the text: bounds of 100 by 20 in the 200 by 80 bitmap give x = 50 and
			// baseline y = (80 + 20) / 2 = 50.
			int x = (mBitmap.getWidth() - bounds.width()) / 2;
			int y = (mBitmap.getHeight() + bounds.height()) / 2;
			canvas.drawText(text, x, y, paint);

			boolean success = !copy.sameAs(mBitmap);
			copy.recycle();
			mBitmap.recycle();
			return success;
		}
	}
