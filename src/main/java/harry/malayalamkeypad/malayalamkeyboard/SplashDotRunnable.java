package harry.malayalamkeypad.malayalamkeyboard;

/**
 * Second splash step: fills the alternate dot, then schedules the finish step 100 ms later.
 */
class SplashDotRunnable implements Runnable
{
	final SplashScreen splashScreen;
	SplashDotRunnable(SplashScreen splashScreen)
	{
		this.splashScreen = splashScreen;
	}
	@Override
	public void run()
	{
		splashScreen.logoImageAlt.setImageResource(R.drawable.dot_fill);
		splashScreen.handler.removeCallbacks(splashScreen.secondRunnable);
		splashScreen.handler.postDelayed(splashScreen.finishRunnable,100);	
	}
}
