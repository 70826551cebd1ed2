/*
 * Runs SplashScreen.runFirstRunSetup in the background. When it ends, the UI thread fills the
 * first logo dot, cancels any pending nextRunnable and schedules secondRunnable 2000 ms later.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.os.AsyncTask;

public class SplashLoadTask extends AsyncTask<Void, Void, Void> {

    final SplashScreen splashScreen;


    public SplashLoadTask(SplashScreen splashScreen) {
    	this.splashScreen=splashScreen;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
    	splashScreen.runFirstRunSetup();
        return null;
    }

    /**
     * Called from onPostExecute, so it runs on the UI thread after setup completes.
     */
    protected void onLoaded(Void result) {
        super.onPostExecute(result);

		splashScreen.logoImage.setImageResource(R.drawable.dot_fill);
		splashScreen.handler.removeCallbacks(splashScreen.nextRunnable);
		splashScreen.handler.postDelayed(splashScreen.secondRunnable,2000);	

    }

    @Override
    protected void onPostExecute(Void result) {
        onLoaded(result);
    }

}
