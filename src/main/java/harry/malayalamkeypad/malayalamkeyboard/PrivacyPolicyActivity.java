/*
 * Shows the privacy policy in a WebView with JavaScript turned on. When ConnectivityChecker
 * reports the device online it loads the hosted page; otherwise it loads a copy bundled in the
 * app's assets and shows a toast asking the user to connect. A progress dialog is shown before
 * either load, and the activity is handed to PolicyWebViewClient.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

public class PrivacyPolicyActivity extends Activity {
	WebView webView;
	ImageView backIcon;
	ProgressDialog loadingDialog;
	
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		loadingDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		loadingDialog.setMessage("Please wait...");
		// The user can dismiss the dialog with back or a tap outside, even while the page is still
		// loading.
		loadingDialog.setCancelable(true); 
		loadingDialog.setCanceledOnTouchOutside(true);
		
		backIcon= (ImageView) findViewById(R.id.fback);
		webView= (WebView) findViewById(R.id.webView1);
		backIcon.setOnClickListener(new PrivacyPolicyBackListener(this));
		
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new PolicyWebViewClient(this,this));
		
		if(ConnectivityChecker.getInstance(getApplicationContext()).isOnline(getApplicationContext())){
			loadingDialog.show();
			try{
				webView.loadUrl("http://appsite.example/privacypolicy.html");
			}catch (Exception e) {
				// When loadUrl throws at once, the dialog is hidden here because no page will
				// arrive.
				loadingDialog.dismiss();
			}
		}
		else{
			loadingDialog.show();
			try{
			webView.loadUrl("file:///android_asset/Privacypolicy.html");
			}catch (Exception e) {
				loadingDialog.dismiss();
			}
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}
				
	}
	
}
