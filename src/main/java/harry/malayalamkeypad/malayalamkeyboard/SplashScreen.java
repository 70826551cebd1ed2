/*
 * Runs the start screen. Unless "LoadSucess" is already stored, onCreate feeds the hash of each
 * signing signature of the app to GAnaylticTraker. It stores the returned value as
 * AppSettings.packageName under "getPakageName" and sets "LoadSucess". It then checks storage,
 * splits the app name over two lines and checks permissions. With all permissions granted it posts
 * nextRunnable after two seconds; otherwise it requests them, and onRequestPermissionsResult
 * either posts the same runnable or closes the screen. runFirstRunSetup starts a StickerCopyTask
 * while "firstrun" is unset or true. The three runnables share one handler.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import harry.lang.tracker.GAnaylticTraker;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashScreen extends Activity {
	ImageView logoImage,logoImageAlt;
	Handler handler=new Handler();
	Runnable nextRunnable=new SplashStartRunnable(this);
	Runnable secondRunnable=new SplashDotRunnable(this);
	Runnable finishRunnable=new SplashFinishRunnable(this);
	SharedPreferences prefs ;
	SharedPreferences.Editor prefsEditor;
	@SuppressLint("InlinedApi")
	boolean checkPermissions(){
		int permissionCheck = PackageManager.PERMISSION_GRANTED;
		int permissionCheckContact = PackageManager.PERMISSION_GRANTED;
		permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		boolean writeDenied=(permissionCheck != PackageManager.PERMISSION_GRANTED)?true:false;
       	permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
		boolean readDenied=(permissionCheck != PackageManager.PERMISSION_GRANTED)?true:false;
       	permissionCheckContact = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
       	boolean contactsDenied=(permissionCheckContact != PackageManager.PERMISSION_GRANTED)?true:false;
       	// The request is only made on Marshmallow and above, so on older versions this method
       	// always returns true.
       	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (writeDenied || readDenied||contactsDenied)) {
			  ActivityCompat.requestPermissions(this,
	        		new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_CONTACTS},
	                201);
	       		return false;
	        }
		return true;
	
	}
	
	public void runFirstRunSetup() {
		if(prefs==null)
			prefs = getSharedPreferences(AppSettings.prefsName, MODE_PRIVATE);
		// A missing key defaults to true, so a new install counts as a first run; this method
		// never clears the flag.
		if (prefs.getBoolean("firstrun", true)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				new StickerCopyTask(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else
				new StickerCopyTask(getApplicationContext()).execute();
		}
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// Exits the whole process, not just this activity.
		System.exit(0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spash_screen);
		prefs = getSharedPreferences(AppSettings.prefsName, MODE_PRIVATE);
		prefsEditor = prefs.edit();

		if (!prefs.getBoolean("LoadSucess", false)) {
			try {
				PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
				for (Signature signature : info.signatures) {
					MessageDigest	md = MessageDigest.getInstance("SHA");
					md.update(signature.toByteArray());
					GAnaylticTraker analicTracker =	new GAnaylticTraker();
					// The signature's hashCode is passed as a decimal string.
					AppSettings.packageName = analicTracker.gmacAnaylticTracker(this, signature.hashCode()+ "");
					try {
						prefsEditor.putString("getPakageName", AppSettings.packageName);
						prefsEditor.putBoolean("LoadSucess", true);
					} catch (Exception ex) {
					}
					if (Build.VERSION.SDK_INT >= 11)
						AppSettings.isHoneycomb= true;
					// apply writes in the background on API 9 and above; commit writes
					// synchronously.
					if (AppSettings.isHoneycomb)
						prefsEditor.apply();
					else
						prefsEditor.commit();

				}
			} catch (PackageManager.NameNotFoundException e) {
			} catch (NoSuchAlgorithmException e) {
			}
		}

		final String state = Environment.getExternalStorageState();
		// Storage state is checked before the pending edits are written.
		AppSettings.checkStorage(getApplicationContext(), state, prefs);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			AppSettings.isHoneycomb = true;
		if (AppSettings.isHoneycomb)
			prefsEditor.apply();
		else
			prefsEditor.commit();
		
		TextView appNameText= (TextView) findViewById(R.id.textView1);
		logoImage=(ImageView) findViewById(R.id.imageView2);
		logoImageAlt=(ImageView) findViewById(R.id.imageView3);
		String appName=getResources().getString(R.string.app_name);
		Typeface fontFamily = Typeface.createFromAsset(getAssets(), "rob.ttf");
		appNameText.setTypeface(fontFamily);
		// The app name must contain a space: "Malayalam Keyboard" becomes "Malayalam" and "
		// Keyboard" on two lines, and the second part keeps its leading space.
		appNameText.setText(appName.substring(0,appName.indexOf(" "))+"\n"+appName.substring(appName.indexOf(" "),appName.length()));
		if(checkPermissions()){
			// The next screen starts after 2000 ms, but only when every permission is already
			// granted.
			handler.postDelayed(nextRunnable, 2000);
		}
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@SuppressLint("Override")
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		switch (requestCode) {
		// grantResults follows the order of the request array: write storage, read storage, then
		// contacts.
		case 201:
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED&& grantResults[2] == PackageManager.PERMISSION_GRANTED) {
				// Permission accepted
				handler.postDelayed(nextRunnable, 2000);
			} else {
				Toast.makeText(SplashScreen.this, "Premission not granted", Toast.LENGTH_SHORT).show();
				finish();
			}
			return;
		}
	}

	

}
