package harry.malayalamkeypad.malayalamkeyboard;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * The keyboard settings screen: four tabs (general, display, colour, sound) in the action bar kept
 * in step with a pager, a back control and a settings control whose dialog clears, deletes or
 * resets the sticker packs. The tabs write the settings through the static editors.
 */
public class KeyboardSettingActivityGreen extends FragmentActivity implements ActionBar.TabListener {
	public static Context context;
	public static SharedPreferences.Editor editor;
	public static SharedPreferences.Editor prefsEditor;
	ActionBar actionBar;
	Dialog settingsDialog;
	View settingsView;
	ViewPager viewPager;
	// True when the keyboard opened this screen, false when the home screen did.
	boolean fromKeyboard;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyboard_setting);
		context = this;
		// Both editors write the one preferences file that AppSettings.setPref reads back.
		editor = getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).edit();
		prefsEditor = getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE).edit();
		// With no "backflg" extra, the home screen is taken to have opened this screen.
		fromKeyboard = getIntent().getBooleanExtra("backflg", false);

		// The pager comes first: adding the first tab selects it, which moves the pager.
		viewPager = (ViewPager) findViewById(R.id.settingsPager);
		viewPager.setAdapter(new KeyboardPagerAdapter(this, getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new DrawerTabSelectListener(this));
		actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		int[] titles = { R.string.tab_general, R.string.tab_display, R.string.tab_color, R.string.tab_sound };
		for (int title : titles)
			actionBar.addTab(actionBar.newTab().setText(title).setTabListener(this));

		findViewById(R.id.settingsBack).setOnClickListener(new BackClickListener(this));
		settingsView = findViewById(R.id.settingsOpen);
		settingsView.setOnClickListener(new SettingsClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// From the home screen, back to it; from the keyboard, this screen began a task of its own
		// and just closes.
		if (!fromKeyboard)
			startActivity(new Intent(this, StartingActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}

	/**
	 * Shows the sticker pack dialog, opened from the given control; each of its buttons acts and
	 * closes it.
	 */
	void showSettingsDialog(Context context, View view) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.settings_sticker_dialog, null);
		dialogView.findViewById(R.id.clearStickers).setOnClickListener(new ClearStickersClickListener(this));
		dialogView.findViewById(R.id.deleteStickers).setOnClickListener(new DeleteStickersClickListener(this));
		dialogView.findViewById(R.id.resetStickers).setOnClickListener(new ResetStickersClickListener(this));
		// The dialog belongs to this screen's window, whatever context inflated its view.
		settingsDialog = new Dialog(this);
		settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		settingsDialog.setContentView(dialogView);
		settingsDialog.show();
	}

	public void onTabSelected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
		// A tab selection moves the pager; DrawerTabSelectListener carries page changes back to
		// the tabs.
		viewPager.setCurrentItem(tab.getPosition());
	}

	public void onTabUnselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}

	public void onTabReselected(ActionBar.Tab tab, android.app.FragmentTransaction ft) {
	}
}
