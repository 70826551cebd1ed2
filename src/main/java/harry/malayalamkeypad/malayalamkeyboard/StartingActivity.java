/*
 * Runs the keypad's home screen. On creation it prepares storage paths, shared preferences, screen
 * metrics, the image loader, the dictionary and a default keyboard background. It also opens
 * keypad setup when this input method is not both enabled and default. Home buttons go through
 * onClick. Background images pass through request codes: a granted permission request 10 or 20
 * opens the camera (3) or gallery (4). Their result is written downsampled to the shared
 * tempPhotoFile before PhotoCropActivity (7) starts.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ads.banner.BannerFactory;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

public class StartingActivity extends Activity implements View.OnClickListener {

    /**
     * Updated by updateSupportLang on every resume, from whether the isSupportLang resource text
     * can be rendered.
     */
    public static boolean langSupported = false;
    /**
     * Shared image file: the camera writes here, and camera shots and gallery picks are re-encoded
     * here before cropping. It lives on external storage when mounted, otherwise in the app's
     * files directory.
     */
    public static File tempPhotoFile;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static Activity activity;
    /**
     * Set by initImageLoader to the library singleton.
     */
    static ImageLoader imageLoader;
    Context context;

    ImageView backgroundButton;
    ImageView themeButton;
    ImageView fontButton;
    ImageView settingsButton;
    ImageView rateButton;
    ImageView shareButton;
    ImageView privacyButton;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    private int setKeypadRequestCode = 123;

    /**
     * Refreshed in onCreate and on every window focus change, so returning from the setup screen
     * updates them.
     */
    boolean imeEnabled;
    boolean imeDefault;
    public int pendingCount = 0;
    View rootView;
    Timer timer;
    String falseValue = "false";

    /**
     * Returns the bitmap rotated to match the EXIF orientation of file f, then copied into a
     * mutable ARGB_8888 bitmap. Only the 90, 180 and 270 rotation tags rotate it; every other tag,
     * including the normal default, leaves it as is. Returns null when the EXIF data cannot be
     * read.
     */
    public static Bitmap correctOrientation(File f, Bitmap bitmap) {
        try {
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }

            // createBitmap applies the rotation to the whole w x h source, so for 90 and 270 the
            // sides swap: a 4000x3000 decode tagged ROTATE_90 comes back 3000x4000.
            if (angle != 0) {
                // Getting width & height of the given image.
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();

                // Setting pre rotate
                Matrix mtx = new Matrix();
                mtx.preRotate(angle);

                // Rotating Bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, false);
            }
            // Convert to ARGB_8888
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        } catch (IOException e) {
            return null;
        }
        return bitmap;
    }

    /**
     * Builds one ImageLoader configuration: lowered thread priority, one cached size per image in
     * memory, MD5-named disk cache files, and last-in-first-out task order so the newest requests
     * load first. The configuration goes to the singleton, and the static field then refers to it.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * Shown from onCreate on Lollipop and later when usage-stats access is not allowed. The
     * positive button is handled by UsageAccessClickListener and the negative by
     * DismissClickListener, both given this activity.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Notification");
        builder.setMessage("Android Lolipop needs special permission to work " + getResources().getString(R.string.app_name) + " App.\n\nWithout permission App Will Not Work properly.");
        builder.setPositiveButton("Permissions", new UsageAccessClickListener(this));
        builder.setNegativeButton("Cancel", new DismissClickListener(this));
        Dialog dialog = builder.create();
        dialog.show();


    }

    /**
     * Offers three labelled choices. PhotoSourceClickListener receives this activity and the same
     * items array.
     */
    private void showImageChooser() {
        final CharSequence[] items = {"Take Photo",
                "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose Image From...");
        builder.setIcon(R.drawable.ic_launcher);
        builder.setItems(items, new PhotoSourceClickListener(this, items));
        builder.show();
    }

    /**
     * Returns true when the printed form of the enabled input method list contains this app's
     * package name as a substring, so any enabled input method from this package counts.
     */
    private boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        String enabledInputMethods = imm.getEnabledInputMethodList().toString();
        String packageName = getApplicationContext().getPackageName();
        if (enabledInputMethods.contains(packageName))
            return true;
        else
            return false;
    }

    /**
     * Compares the system default input method setting, a flattened component name of the form
     * package/class, with the HindiKeypad component. A null or empty setting, or one naming any
     * other component, gives false.
     */
    private boolean isDefaultKeyboard() {

        String defaultKeyboard = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);

        if (defaultKeyboard != null && !defaultKeyboard.equals("")) {

            final ComponentName Hindi_Keypad = new ComponentName(getApplicationContext(),
                    HindiKeypad.class);

            if (Hindi_Keypad.equals(ComponentName.unflattenFromString(defaultKeyboard))) {

                return true;

            } else {

                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Sets AppSettings.emojiSupported to true on KitKat and later and false otherwise, and queues
     * the same value as "emojisupport". PanelLoadTask reads AppSettings.emojiSupported to decide
     * whether the emoji panel is visible.
     */
    private void saveEmojiSupport() {

        TextView tvEmoji = new TextView(getApplicationContext());
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                AppSettings.emojiSupported = true;
            } else {
                AppSettings.emojiSupported = false;
            }
        } catch (Exception s) {
            AppSettings.emojiSupported = false;
        }
        prefsEditor.putBoolean("emojisupport", AppSettings.emojiSupported);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AppSettings.isHoneycomb = true;
        }
        // Honeycomb and later save with apply, which writes asynchronously; older versions use the
        // blocking commit.
        if (AppSettings.isHoneycomb)
            prefsEditor.apply();
        else
            prefsEditor.commit();

    }

    /**
     * Lollipop and later also remove the task from the recent apps list; earlier versions only
     * finish the activity.
     */
    @SuppressLint("NewApi")
    public void closeActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Returns true only when permissionType is already granted. Otherwise it starts an
     * asynchronous request and returns false. Type 1 uses request code 10 (camera) and type 2 uses
     * 20 (gallery), both answered in onRequestPermissionsResult. Any other type requests nothing.
     */
    public boolean ensurePermission(int permissionTypeRequest, String permissionType) {
        boolean is_permission = false;
        int permissionCheck = ContextCompat.checkSelfPermission(this, permissionType);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            if (permissionTypeRequest == 1) {
                ActivityCompat.requestPermissions(this, new String[]{permissionType}, 10);
            } else if (permissionTypeRequest == 2) {
                ActivityCompat.requestPermissions(this, new String[]{permissionType}, 20);
            }
        } else {
            is_permission = true;
        }
        return is_permission;
    }

    /**
     * With isHoneycomb set, the asset copy runs on the thread pool, so it does not queue behind
     * other AsyncTasks such as the dictionary load; otherwise it uses plain execute().
     */
    @SuppressLint("NewApi")
    public void runStartupTask() {
        if (AppSettings.isHoneycomb) {
            new AssetCopyTask(getApplicationContext()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new AssetCopyTask(getApplicationContext()).execute();
        }
    }

    /**
     * Checks whether the device font can render the isSupportLang resource text and caches the
     * answer in langSupported.
     */
    public boolean updateSupportLang() {
        langSupported = FontSupportChecker.canRenderText(getApplicationContext(), getResources().getString(R.string.isSupportLang));
        return langSupported;
    }

    /**
     * Stores the "Support" flag only when rendering works. When it fails, the popup stub is
     * inflated after one second and HidePopupRunnable runs after eighteen seconds. Both delays
     * count from this call, so HidePopupRunnable runs about seventeen seconds after the inflation.
     */
    @SuppressLint("NewApi")
    public void checkSupport() {

        AppSettings.fontSupported = FontSupportChecker.canRenderText(getApplicationContext(), getResources()
                .getString(R.string.isSupportLang));
        if (AppSettings.fontSupported) {
            prefsEditor.putBoolean("Support", true);
            prefsEditor.commit();

        } else if (!AppSettings.fontSupported) {
            final ViewStub stub = (ViewStub) findViewById(R.id.stub);
            new Handler().postDelayed(new PopupInflateRunnable(this, stub), 1000L);
            new Handler().postDelayed(new HidePopupRunnable(this), 18000L);

        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera, gallery or crop screen does
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Camera shot: decode tempPhotoFile once for bounds only, so the sample size is
                // known before any pixels are loaded. Then decode for real, rotate per EXIF and
                // overwrite the same file as a quality-100 JPEG. Exceptions are only printed, so
                // the crop screen starts either way.
                case 3:
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);
                        // The target is the screen width by the screen height minus 100 pixels; a
                        // 1080x1920 screen gives 1080x1820.
                        options.inSampleSize = AppSettings.calculateInSampleSize(options, AppSettings.screenWidth, AppSettings.screenHeight - 100);

                        options.inJustDecodeBounds = false;
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(tempPhotoFile.getAbsolutePath(), options);
                        Bitmap rotatedbImg = correctOrientation(tempPhotoFile, decodedBitmap);

                        // Write the image to a file
                        FileOutputStream oStream = new FileOutputStream(tempPhotoFile);
                        rotatedbImg.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                        oStream.flush();
                        oStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivityForResult(new Intent(this, PhotoCropActivity.class), 7);
                    break;
                // Gallery pick: the content Uri is resolved to a file path, decoded downsampled
                // the same way, and written to tempPhotoFile without the orientation step. Both
                // sources therefore leave their image in tempPhotoFile before the crop screen
                // starts.
                case 4:
                    Uri targetUri = data.getData();
                    String selectedImagePath = AppSettings.getPath(getApplicationContext(), targetUri);
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(selectedImagePath, options);
                        options.inSampleSize = AppSettings.calculateInSampleSize(options, AppSettings.screenWidth, AppSettings.screenHeight - 100);

                        options.inJustDecodeBounds = false;
                        Bitmap decodedBitmap = BitmapFactory.decodeFile(selectedImagePath, options);
                        // Write the image to a file
                        FileOutputStream oStream = new FileOutputStream(tempPhotoFile);
                        decodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
                        oStream.flush();
                        oStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    startActivityForResult(new Intent(this, PhotoCropActivity.class), 7);
                    break;
                case 7:
                    Toast.makeText(this, "Keyboard Background Set", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Marks the home screen inactive and closes it. cancel sits in a try so a null or failing
     * timer does not block closing.
     */
    @Override
    public void onBackPressed() {
        AppSettings.homeActive = false;
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Theme and font share request code 6, which onActivityResult has
        // no case for.
        switch (v.getId()) {
            case R.id.ivbg:
                showImageChooser();
                break;
            case R.id.ivtheme:
                final Intent themeActivity = new Intent(getApplicationContext(), ApplyKeypadTheme.class);
                themeActivity.putExtra("flgbool", false);
                startActivityForResult(themeActivity, 6);
                break;
            case R.id.ivfont:
                Intent activityFont = new Intent(getApplicationContext(), FontActivity.class);
                startActivityForResult(activityFont, 6);
                break;
            case R.id.ivsettings:
                AppSettings.settingsFromHome = true;
                final Intent intent = new Intent(this, KeyboardSettingActivityGreen.class);
                intent.putExtra("backflg", false);
                startActivity(intent);
                break;
            case R.id.ivrateus:
                // Without a store app to take the market link, the web page opens instead.
                Uri marketUri = Uri.parse("market://details?id="
                        + getApplicationContext().getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {

                    final Intent webViewIntent = new Intent(Intent.ACTION_VIEW, Uri
                            .parse("http://play.google.com/store/apps/details?id="
                                    + getApplicationContext().getPackageName()));
                    startActivity(webViewIntent);
                }
                break;
            // Shares a plain-text recommendation with the store link for this package through a
            // chooser; any failure is ignored.
            case R.id.ivtellfrnd:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String subject = getResources().getString(
                            R.string.app_name);
                    String body = "\nLet me recommend you this application\n\n";
                    body = body
                            + "https://play.google.com/store/apps/details?id="
                            + getApplicationContext().getPackageName() + " \n\n";
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                    startActivity(Intent.createChooser(shareIntent, "Choose one"));
                } catch (Exception e) {
                }
                break;
            case R.id.ivprivacy:
                Intent privacyIntent = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(privacyIntent);
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_start_home_layout_original);
        context = this;
        // homeActive is set false again in onPause, onResume, onDestroy and onBackPressed.
        AppSettings.homeActive = true;

        // Read once here; it decides below where the temp photo and sticker data live.
        String ext_state = Environment.getExternalStorageState();
        // Usage-stats access is an app-op, not a runtime permission, so it is checked through
        // AppOpsManager. Any mode other than MODE_ALLOWED opens the explanation dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            boolean usageAccessAllowed = false;
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            int opMode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), getPackageName());
            usageAccessAllowed = opMode == AppOpsManager.MODE_ALLOWED;
            if (!usageAccessAllowed)
                showPermissionDialog();
        }
        // The banner is optional: a missing top layout or any failure while creating the banner is
        // ignored.
        try {
            ((RelativeLayout) findViewById(R.id.top)).addView(BannerFactory.createBanner(this, 1));
        } catch (NullPointerException ex) {
        } catch (Exception ex) {
        }
        // Mounted external storage holds the temp photo and an app-specific sticker folder;
        // otherwise both go under internal storage.
        if (Environment.MEDIA_MOUNTED.equals(ext_state)) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
                    "temp_photo.jpeg");
            AppSettings.stickerPath = Environment.getExternalStorageDirectory() + "/Android/data/" + context.getPackageName()
                    + "/.stickerData";
        } else {
            tempPhotoFile = new File(getFilesDir(),
                    "temp_photo.jpeg");
            AppSettings.stickerPath = getFilesDir().getAbsolutePath().toString() + "/.strickerdata";
        }
        prefs = getSharedPreferences(AppSettings.prefsName, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        activity = this;
        // Queued here and saved by the apply or commit below.
        prefsEditor.putString("storePath", AppSettings.stickerPath);

        final File stickerFile = new File(AppSettings.stickerPath);
        // The sticker folder also marks the first run. It is created and the asset copy started
        // only when the folder does not exist, so later launches skip the copy.
        if (!stickerFile.exists()) {
            stickerFile.mkdirs();
            runStartupTask();

        }
        // isHoneycomb must be set before the apply-or-commit choice that follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            AppSettings.isHoneycomb = true;
        }
        if (AppSettings.isHoneycomb)
            prefsEditor.apply();
        else
            prefsEditor.commit();
        AppSettings.initialize(getApplicationContext());
        initImageLoader(getApplicationContext());

        // Flag : Utility : UTIL vars
        DisplayMetrics dm = new DisplayMetrics();
        // Stores the display size in pixels both in AppSettings and as the UtilHs/UtilWs
        // preferences; the sample-size targets in onActivityResult and below use these values.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        AppSettings.screenHeight = dm.heightPixels;
        AppSettings.screenWidth = dm.widthPixels;
        prefsEditor.putInt("UtilHs", AppSettings.screenHeight);
        prefsEditor.putInt("UtilWs", AppSettings.screenWidth);
        if (AppSettings.isHoneycomb)
            prefsEditor.apply();
        else
            prefsEditor.commit();

        // If this input method is not enabled or not the default, the setup screen opens with
        // request code 123.
        imeEnabled = isKeyboardEnabled();
        imeDefault = isDefaultKeyboard();

        if (!imeEnabled || !imeDefault)
            startActivityForResult(
                    new Intent(getApplicationContext(), SetKeypadKeyBoardActivityGreen.class),
                    setKeypadRequestCode);

        backgroundButton = (ImageView) findViewById(R.id.ivbg);
        themeButton = (ImageView) findViewById(R.id.ivtheme);
        fontButton = (ImageView) findViewById(R.id.ivfont);
        settingsButton = (ImageView) findViewById(R.id.ivsettings);
        rateButton = (ImageView) findViewById(R.id.ivrateus);
        shareButton = (ImageView) findViewById(R.id.ivtellfrnd);
        privacyButton = (ImageView) findViewById(R.id.ivprivacy);

        // All seven buttons are handled by this activity's onClick.
        backgroundButton.setOnClickListener(this);
        themeButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        privacyButton.setOnClickListener(this);

        Animation animation = new AlphaAnimation(1, 0); // Change alpha from
        // fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end
        // The dictionary load runs once per process. The static flag is set as soon as the task
        // starts, not when it finishes.
        if (!AppSettings.dictionaryLoaded) {
            DictionaryLoadTask dictionaryTask = new DictionaryLoadTask(this, 0);
            if (AppSettings.isHoneycomb) {
                dictionaryTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                dictionaryTask.execute();
            }
            AppSettings.dictionaryLoaded = true;
        }

        // A default background is made only when keyboard_image.png is missing. The first file
        // listed in the background asset folder is decoded twice: first for bounds, to pick a
        // sample size for screen width by keyboard_height, then for pixels. The stream is reopened
        // because the bounds pass consumes it.
        File backgroundFile = new File(getFilesDir() + "/keyboard_image.png");
        if (!backgroundFile.exists()) {
            InputStream is;
            try {
                is = getAssets().open("background/" + getAssets().list("background")[0]);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                Rect r = new Rect(0, 0, 0, 0);
                Bitmap bitmap = BitmapFactory.decodeStream(is, r, options);
                is.close();

                int inSampleSize = AppSettings.calculateInSampleSize(options, AppSettings.screenWidth,
                        (int) getResources().getDimension(R.dimen.keyboard_height));
                options.inSampleSize = inSampleSize;
                options.inJustDecodeBounds = false;
                r = new Rect(0, 0, 0, 0);
                is = getAssets().open("background/" + getAssets().list("background")[0]);
                bitmap = BitmapFactory.decodeStream(is, r, options);
                is.close();
                // createScaledBitmap forces the exact size and can change the aspect ratio: a 1080
                // pixel wide screen with a 300 pixel keyboard_height always yields a 1080x300
                // image, saved as PNG.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        AppSettings.screenWidth,
                        (int) getResources().getDimension(
                                R.dimen.keyboard_height), false);
                FileOutputStream fos;
                fos = new FileOutputStream(backgroundFile);
                scaled.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.close();
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Exception", Toast.LENGTH_LONG).show();
            }

        }

        // Font support is checked and emoji support saved last, after the preference editor and
        // screen metrics are ready.
        checkSupport();
        saveEmojiSupport();
    }

    @Override
    protected void onDestroy() {
        AppSettings.homeActive = false;
        try {
            timer.cancel();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AppSettings.homeActive = false;
        super.onPause();
    }

    /**
     * Answers the two requests made by ensurePermission. Code 10 opens the camera (result 3) and
     * code 20 opens the gallery picker (result 4). A denied or empty result shows a toast instead.
     */
    @Override
    @SuppressLint("Override")
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 10: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to tempPhotoFile rather
                    // than return it in the Intent, which is why case 3 reads the file and not the
                    // data Intent.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(tempPhotoFile));
                    startActivityForResult(cameraIntent, 3);
                } else {
                    Toast.makeText(this, "camera permission is mandatory in order to use this feature...!", Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 20: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, 4);
                } else {
                    Toast.makeText(this, "Storage permission is mandatory in order to use this feature...!", Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Refreshes langSupported each time the screen returns.
     */
    @Override
    protected void onResume() {
        AppSettings.homeActive = false;
        updateSupportLang();
        super.onResume();
    }

    /**
     * Re-reads the enabled and default status whenever focus changes, such as when the user comes
     * back from the system input settings.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        imeEnabled = isKeyboardEnabled();
        imeDefault = isDefaultKeyboard();

    }
}
