package harry.malayalamkeypad.malayalamkeyboard;

import android.content.Intent;

/**
 * Last splash step: cancels any pending finish step, then leaves the splash for StartingActivity.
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
		splashScreen.handler.removeCallbacks(splashScreen.finishRunnable);
		splashScreen.finish();
		splashScreen.startActivity(new Intent(splashScreen.getApplicationContext(),StartingActivity.class));
	}
}
