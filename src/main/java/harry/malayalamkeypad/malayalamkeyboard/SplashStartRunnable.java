/*
 * Starts SplashLoadTask, using the thread pool executor on Honeycomb and later so that it is not
 * queued behind other tasks on the default serial executor.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;
import android.os.Build;

class SplashStartRunnable implements Runnable
{
	final SplashScreen splashScreen;
	SplashStartRunnable(SplashScreen splashScreen)
	{
		this.splashScreen = splashScreen;
	}
	@Override
	public void run()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			new SplashLoadTask(splashScreen).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		else
			new SplashLoadTask(splashScreen).execute();
	}
}
