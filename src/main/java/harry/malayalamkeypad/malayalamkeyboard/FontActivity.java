/*
 * Shows the font screen: a title, a list built by FontAdapter with one row per entry in fontNames,
 * a back button, and a menu button that opens a three-option popup. onCreate adds the ad banner
 * first, then finds and wires the views in initViews before setting the adapter, because the list
 * view is only found there.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.helper.AdHelper;

import harry.malayalamkeypad.adapter.FontAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class FontActivity extends Activity 
{

	/**
	 * Loaded in initViews and reused for the popup rows, so showPopupMenu must run after
	 * initViews.
	 */
	Typeface typeface;
	ListView fontList;
	ImageButton backButton,previewButton;
	FontAdapter adapter;
	PopupWindow popupWindow;
	
	String []menuItems = { "Preview", "Tell your friend", "Rate Us" };

	/**
	 * Ten identical labels; their count sets the number of list rows.
	 */
	String[] fontNames = { "മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം" ,"മലയാളം","മലയാളം"};
	
	private void initViews()
	{
		typeface=Typeface.createFromAsset(getAssets(),"AvenirLTStd-Medium.otf");
		
		TextView textViewTitle = (TextView) findViewById(R.id.textView1);
		textViewTitle.setTypeface(typeface);
		
		backButton=(ImageButton) findViewById(R.id.backpressbtn);
		previewButton=(ImageButton) findViewById(R.id.btnpreview);
		fontList=(ListView) findViewById(R.id.fontlist);
		
		backButton.setOnClickListener(new FontBackClickListener(this));
		previewButton.setOnClickListener(new FontMenuListener(this));
	}
	
	/**
	 * Inflates a fresh popup from the shared pop_window layout on each call and gives each of its
	 * three rows its own click listener.
	 */
	@SuppressLint("NewApi")
	public void showPopupMenu(Context context,ImageButton buttonPopUp) 
	{
		popupWindow = new PopupWindow(this);
		// A background drawable is set so that touches outside the popup can dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	
		final View view = getLayoutInflater().inflate(R.layout.pop_window, null);
		
		TextView tv1 = (TextView) view.findViewById(R.id.textView1);
		TextView tv2 = (TextView) view.findViewById(R.id.textView2);
		TextView tv3 = (TextView) view.findViewById(R.id.textView3);
	
		tv1.setTypeface(typeface);
		tv2.setTypeface(typeface);
		tv3.setTypeface(typeface);
		
		popupWindow.setContentView(view);
		
		LinearLayout settingLayout = (LinearLayout) view.findViewById(R.id.llSetting);
		LinearLayout rateLayout = (LinearLayout) view.findViewById(R.id.llRate);
		LinearLayout moreLayout = (LinearLayout) view.findViewById(R.id.llMore);
		
		settingLayout.setOnClickListener(new FontPreviewListener(this));
		rateLayout.setOnClickListener(new FontTellFriendListener(this));
		moreLayout.setOnClickListener(new FontRateListener(this));

		// Focusable lets the popup receive key events such as back, and with outside touch
		// enabled, a tap elsewhere closes it.
		popupWindow.setFocusable(true);
		popupWindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		popupWindow.setOutsideTouchable(true);

		popupWindow.showAsDropDown(buttonPopUp);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font);
		
		AdHelper.init(this);
		try{
			((RelativeLayout)findViewById(R.id.bottm)).addView(AdHelper.getBannerView(this, 0));
		}catch(NullPointerException e){		
		}catch(Exception e){		
		}
		
		initViews();
		
		ArrayList<String> fonts=new ArrayList<String>(Arrays.asList(fontNames));
		// The adapter gets the application context rather than this activity.
		adapter=new FontAdapter(getApplicationContext(),fonts);		
		fontList.setAdapter(adapter);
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
	@Override
	public void onBackPressed()
	{
		// super finishes the activity before the ad helper's back hook runs.
		super.onBackPressed();
		AdHelper.onBack(this);
	}
}
