/*
 * Process-wide singleton around the system Vibrator. The first getInstance call fetches the
 * service, and later calls reuse it whatever context they pass.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Context;
import android.os.Vibrator;

import java.lang.reflect.Method;

public class VibratorHelper
{

	private static final VibratorHelper instance = new VibratorHelper();
	private Vibrator vibrator;

	private static final Method hasVibratorMethod = AppSettings.findMethod(Vibrator.class, "hasVibrator");

	private VibratorHelper()
	{
	}

	public static VibratorHelper getInstance(Context context)
	{
		if (instance.vibrator == null)
		{
			instance.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}
		return instance;
	}

	public void vibrate(long duration)
	{
		// The duration is in milliseconds.
		vibrator.vibrate(duration);	
	}

}
