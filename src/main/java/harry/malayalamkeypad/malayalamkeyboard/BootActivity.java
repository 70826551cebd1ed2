/*
 * Starts DictionaryLoadTask for the default mode in the background and finishes at once. Before
 * that it calls AppSettings.initImageLoader and publishes itself in the static instance. Enter and
 * exit animations are turned off.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

public class BootActivity extends Activity
{
	public static BootActivity instance;
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);        
        SharedPreferences prefs = getSharedPreferences(AppSettings.prefsName,Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		// The editor has no pending changes at this point, so this save writes nothing new.
		if(AppSettings.useApply)
			prefsEditor.apply();
		else prefsEditor.commit();
		AppSettings.initImageLoader(getApplicationContext());
		instance=this;
		try
		{
			DictionaryLoadTask loadDict = new DictionaryLoadTask(this,AppSettings.defaultMode);
			// executeOnExecutor with the thread pool lets the task run alongside other async
			// tasks, whereas plain execute may queue behind them.
			if(AppSettings.useApply)
				loadDict.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
			else loadDict.execute(new String[0]);
			// Only set when starting the task threw nothing; any exception is ignored and the
			// activity still finishes.
			AppSettings.dictionaryStarted=true;
		}
		catch(Exception e)
		{
			
		}
		finish();
		
	}
	@Override
    protected void onPause()
    {
        super.onPause();   
        overridePendingTransition(0,0);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        overridePendingTransition(0,0);
    }
}
