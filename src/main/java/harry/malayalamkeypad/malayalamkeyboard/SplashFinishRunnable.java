package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;

/**
 * Last splash step: cancels the pending fallback, then leaves the splash for StartingActivity.
 */
class SplashFinishRunnable implements Runnable
{
	final SplashScreen splashScreen;
	SplashFinishRunnable(SplashScreen splashScreen)
	{
		this.splashScreen = splashScreen;

	}
	@Override
	public void run()
	{
		splashScreen.handler.removeCallbacks(splashScreen.fallbackRunnable);
		splashScreen.finish();
		splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(),StartingActivity.class));
	}
}
