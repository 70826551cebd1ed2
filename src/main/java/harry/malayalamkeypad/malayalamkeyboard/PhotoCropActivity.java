/*
 * Lets the user crop the photo stored at StartingActivity.tempPhotoFile to a fixed 10:6 frame and
 * save it. onCreate decodes that file into a CropImageView, locks the aspect ratio, wires the save
 * and back buttons and adds a banner ad. A click on save takes the cropped bitmap and hands it to
 * a SavePhotoTask, run on the thread pool when AppSettings.isHoneycomb is set.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.helper.AdHelper;
import com.edmodo.cropper.CropImageView;

public class PhotoCropActivity extends Activity implements View.OnClickListener {
	ImageButton backButton;	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AdHelper.onBack(this);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
				switch (view.getId()) {
		case R.id.save_btn:
			// Only the area inside the crop frame is returned, so the saved image keeps the 10:6
			// ratio.
			Bitmap croppedImage = cropView.getCroppedImage();
			SavePhotoTask savePhotoTask = new SavePhotoTask(this, croppedImage);
			// SplashScreen sets this flag on API 11 and above; there execute() would run tasks one
			// at a time.
			if (AppSettings.isHoneycomb) {
				savePhotoTask
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				savePhotoTask.execute();
			}
		default:
			break;
		}
	}

	CropImageView cropView;
	float oldDistance = 0.0f;
	float[] matrixValues = null;
	float scale = 1.0f;
	float rotation = 0.0f;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	
	int defaultMargin = 5;
	int defaultSpacing = 6;
	int defaultPadding = 7;

	int currentSpacing = defaultSpacing;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while the user adjusts the crop frame.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_dinish_photocrop);

		Typeface fontFamily = Typeface.createFromAsset(getAssets(), "rob.ttf");
		TextView txtview = (TextView) findViewById(R.id.textView1);
		txtview.setTypeface(fontFamily);
				
		// decodeFile returns null when the file is missing or cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(StartingActivity.tempPhotoFile.getAbsolutePath());
		cropView = (CropImageView) findViewById(R.id.imageView1);
		cropView.setImageBitmap(bitmap);
		// With the ratio fixed at 10:6, a frame 1000 px wide is always 600 px tall.
		cropView.setFixedAspectRatio(true);
		cropView.setAspectRatio(10 ,6);

		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		
		
		int keyboard_image_height = (int) getResources().getDimension(R.dimen.keyboard_height);
				
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int h =dm.heightPixels;
		int w = dm.widthPixels;

		ImageButton saveButton = (ImageButton) findViewById(R.id.save_btn);
		saveButton.setOnClickListener(this);
		
		backButton = (ImageButton) findViewById(R.id.backpressbtn);
		backButton.setOnClickListener(new PhotoCropBackListener(this));
		
		AdHelper.init(this);
		// Failures while building or attaching the banner are swallowed, so the crop screen still
		// opens without an ad.
		try {
			((RelativeLayout) findViewById(R.id.bottm)).addView(AdHelper.getBannerView(this, 0));
		} catch (NullPointerException e) {

		} catch (Exception e) {
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();		
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
}
