/*
 * Lets the user pick a keypad theme from a grid filled by ThemeAdapter. onCreate chooses grid
 * dimensions from the screen width, opens the settings store, sets up the image loader and
 * collects asset URIs for the themes and background folders. Tapping a cell first resets the
 * stored text colours. It then either defers to a dialog or saves the index, renders the matching
 * background to a file, returns the position as the result and closes. In both cases the previous
 * and new theme indices are recorded last.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.helper.AdHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ApplyKeypadTheme extends Activity implements AdapterView.OnItemClickListener 
{
	
	ImageButton previewButton;
	
	DisplayImageOptions displayOptions;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	ArrayList<String> themePaths=new ArrayList<String>();
	ArrayList<String> backgroundPaths=new ArrayList<String>();
	String []themes;
	String[] backgrounds;
	GridView themeGrid;
	ImageButton backButton;
	Typeface fontTypeface; 
	/**
	 * Read from the "flgbool" extra. When true, leaving this screen also starts StartingActivity.
	 */
	boolean fromKeypad;
	/**
	 * These are chosen in onCreate from the screen width bands, together with previewHeight.
	 */
	int gridColumns,gridRows;
	int previewHeight;
	PopupWindow popupWindow;
	
	String []menuItems = { "Preview", "Tell your friend", "Rate Us" };
	
	/**
	 * Set in onCreate and used as the dialog context when a theme is picked.
	 */
	public static ApplyKeypadTheme currentInstance;
	
	/**
	 * Configures the process-wide ImageLoader singleton with thread priority 3, one decoded size
	 * per image in memory, MD5-hashed disk cache names and last-in-first-out task order, so the
	 * newest requests load first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
	
	private String[] listAssets(String assetFolder) throws IOException 
	{
	    return getAssets().list(assetFolder);
	}
	/**
	 * Renders background number themeNo into keyboard_image.png in the app's files folder,
	 * replacing any earlier file. The grid position is used directly as an index into the
	 * background folder listing. Only IOException is caught, and it just shows a toast.
	 */
	void applyBackground(int themeNo)
	{		
			File file = new File(getFilesDir()+"/keyboard_image.png");
			try 
			{
				AssetManager assetManager = getAssets();
				InputStream in=assetManager.open("background/"+assetManager.list("background")[themeNo]);
				BitmapFactory.Options opts = new BitmapFactory.Options();
				// The first pass reads only the image size, so the sample factor can be chosen
				// without decoding the full pixels.
				opts.inJustDecodeBounds=true;
				BitmapFactory.decodeStream(in,new Rect(0,0,0,0),opts);
				in.close();
				opts.inSampleSize=AppSettings.calculateInSampleSize(opts,AppSettings.screenWidth,(int)(getResources().getDimension(R.dimen.keyboard_height)));
				opts.inJustDecodeBounds=false;
				// The bounds pass consumed the first stream, so the asset is opened again for the
				// real decode.
				InputStream decodeIn=getAssets().open("background/"+ getAssets().list("background")[themeNo]);
				Bitmap bitmap=BitmapFactory.decodeStream(decodeIn,new Rect(0,0,0,0),opts);
				decodeIn.close();
				// Sampling only shrinks by whole factors, so the result is then scaled to exactly
				// screen width by keyboard height, without filtering.
				bitmap=Bitmap.createScaledBitmap(bitmap,AppSettings.screenWidth,(int)(getResources().getDimension(R.dimen.keyboard_height)),false);
				FileOutputStream out=new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
				out.close();
			}
			catch(IOException e)
			{
				Toast.makeText(getApplicationContext(), "Exception", Toast.LENGTH_LONG).show();
			}
	}
	
	/**
	 * Creates a fresh popup on each call. It sets the three rows in the medium font, gives each
	 * row its own click listener, and shows the popup as a drop-down below the given button.
	 */
	@SuppressLint("NewApi")
	public void showPopupMenu(Context context,ImageButton buttonPopUp) 
	{
		popupWindow = new PopupWindow(this);
		// With a background drawable set, touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		
		
		final View view = getLayoutInflater().inflate(
				R.layout.pop_window, null);
		
		TextView tv1 = (TextView) view.findViewById(R.id.textView1);
		TextView tv2 = (TextView) view.findViewById(R.id.textView2);
		TextView tv3 = (TextView) view.findViewById(R.id.textView3);
		
		tv1.setTypeface(fontTypeface);
		tv2.setTypeface(fontTypeface);
		tv3.setTypeface(fontTypeface);
		
		popupWindow.setContentView(view);
		
		LinearLayout settingLayout = (LinearLayout) view.findViewById(R.id.llSetting);
		LinearLayout rateLayout = (LinearLayout) view.findViewById(R.id.llRate);
		LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.llMore);
		
		settingLayout.setOnClickListener(new ThemeOptionAClickListener(this));
		rateLayout.setOnClickListener(new ThemeOptionBClickListener(this));
		moreLayout.setOnClickListener(new ThemeOptionCClickListener(this));

		popupWindow.setFocusable(true);
		popupWindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		popupWindow.setOutsideTouchable(true);

		popupWindow.showAsDropDown(buttonPopUp);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.applytheme_activity);
		
		// Typefaces
		fontTypeface = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
		TextView tv = (TextView) findViewById(R.id.textView1);
		tv.setTypeface(fontTypeface);
		
		currentInstance=this;
		
        // Callers must start this screen with extras; "flgbool" defaults to false when it is
        // absent.
        Bundle extras = getIntent().getExtras();
        fromKeypad= extras.getBoolean("flgbool", false);
        
        // Width bands: under 480 gives a 5 by 5 grid with preview height 197, under 700 gives 7 by
        // 5 with 290, and anything wider gives 12 by 6 with 430. For example, a 600-wide screen
        // gets 7 columns.
        if(AppSettings.screenWidth<480)
        {
        	gridColumns=5;
        	gridRows=5;
        	previewHeight=197;
        }
        else if(AppSettings.screenWidth<700) 
        {
        	gridColumns=7;
        	gridRows=5;
        	previewHeight=290;
        }
        else 
        {
        	gridColumns=12;
        	gridRows=6;
        	previewHeight=430;
        }
        prefs = getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		this.initImageLoader(getApplicationContext());
		
		//Image Loader Part
		
		displayOptions=new DisplayImageOptions.Builder()
		.showImageOnLoading(0)
		.showImageForEmptyUri(Color.GREEN)
		.showImageOnFail(Color.BLACK)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		
		
		try 
		{
			themes=listAssets("themes");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		for(int i=0;i<themes.length;i++)
		{
			themePaths.add("assets://themes/" + themes[i]);
		}
		
		try 
		{
			backgrounds=listAssets("background");
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		for(int i=0;i<backgrounds.length;i++)
		{
			backgroundPaths.add("assets://background/" + backgrounds[i]);
		}
					
		themeGrid = (GridView) findViewById(R.id.grid_theme);
		ThemeAdapter adapter=new ThemeAdapter(this);
		themeGrid.setAdapter(adapter); 
		
		themeGrid.setOnItemClickListener(this);
		
		previewButton=(ImageButton)findViewById(R.id.btnpreview);
		previewButton.setOnClickListener(new ThemeMenuClickListener(this));
		
		AdHelper.init(this);
		// Any failure to add the banner, including a missing container, is swallowed so the screen
		// still opens.
		try{
			((RelativeLayout)findViewById(R.id.bottm)).addView(AdHelper.getBannerView(this, 0));
		}catch(NullPointerException e){		
		}catch(Exception e){		
		}
		
		backButton=(ImageButton) findViewById(R.id.backpressbtn);
		backButton.setOnClickListener(new ThemeBackClickListener(this));
	}

	@Override
	@SuppressLint("NewApi")
	public void onItemClick(AdapterView<?> parent, View view, int position,long id)
	{
		// Resets the text colours to the current defaults. Each array is stored as its values
		// joined with a trailing comma, so two values a and b become "a,b,". These edits stay
		// pending in the editor until the save at the end of this method.
		AppSettings.isTextColorSet=false;
		StringBuilder builder = new StringBuilder();
		for (int i=0;i<AppSettings.textColors.length;i++) 
		{
			builder.append(AppSettings.textColors[i]).append(",");
		}
		prefsEditor.putString("textcolor", builder.toString());
		StringBuilder previewBuilder= new StringBuilder();
		for (int i=0;i<AppSettings.previewTextColors.length; i++)
		{
			previewBuilder.append(AppSettings.previewTextColors[i]).append(",");
		}
		prefsEditor.putString("previewtextcolor", previewBuilder.toString());
		prefsEditor.putBoolean("isTextColorSet", false);
		
		AppSettings.savePhoto=prefs.getBoolean("savephoto",false);
		// When the saved-photo flag is set, the position goes to the dialog's Yes and No
		// listeners; this branch writes neither the theme index nor the background.
		if(AppSettings.savePhoto)
		{
			AlertDialog.Builder builderizer = new AlertDialog.Builder(currentInstance,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builderizer.setCancelable(false);
			builderizer.setMessage(R.string.Alert_string)
				   .setPositiveButton("Yes",new ThemeSelectClickListener(this,position))
				   .setNegativeButton("No",new ThemeSelectListener(this,position))
				  
				   .show();
		}
		else 
		{			
			prefsEditor.putInt("theme_no", position);
			applyBackground(position);
			if(AppSettings.useApply)
				prefsEditor.apply();
			else prefsEditor.commit();
			
			Intent intent = new Intent();
			intent.putExtra("selected", position);
						
			// Set result and close this Activity
			setResult(RESULT_OK,intent);
			// onBackPressed finishes the activity, but this method keeps running, so the theme
			// bookkeeping below still happens.
			onBackPressed();
		}
		// Runs in both branches. The old selection becomes the previous theme and is saved along
		// with any pending edits, then position becomes the selected theme. For example, picking 3
		// while 5 was selected stores 5 as previous.
		AppSettings.previousTheme=AppSettings.selectedTheme;
		prefsEditor.putInt("previousSelectedThemeno",AppSettings.previousTheme);
		if(AppSettings.useApply)
			prefsEditor.apply();
		else prefsEditor.commit();
		AppSettings.selectedTheme=position;
	}
	
	@Override
	public void onBackPressed()
	{
		// When opened from the keypad, it returns to StartingActivity instead of just closing.
		if(fromKeypad)
		{
			Intent startIntent=new Intent(getApplicationContext(),StartingActivity.class);
			startActivity(startIntent);
		}
		AdHelper.onBack(this);
		super.onBackPressed();
	}
	@Override
	protected void onResume() 
	{
	    super.onResume();
	}
		 
	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}
}
