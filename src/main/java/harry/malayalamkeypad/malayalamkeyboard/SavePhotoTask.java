/*
 * Saves the cropped bitmap as keyboard_image.png in the app's files folder off the UI thread,
 * showing a progress dialog from onPreExecute until onPostExecute. Afterwards it records the saved
 * photo both in preferences, through PhotoCropActivity's editor, and in AppSettings.savePhoto. It
 * then sets RESULT_OK and leaves the crop screen.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SavePhotoTask extends AsyncTask<Void, Void, Void> {

    final PhotoCropActivity activity;
    Bitmap bitmap;
    ProgressDialog progressDialog;

    public SavePhotoTask(PhotoCropActivity activity, Bitmap bmp) {
        this.activity = activity;
        bitmap = bmp;
    }

    @Override
    protected Void doInBackground(Void... params) {
        String filesDirectory = activity.getFilesDir().getAbsolutePath();
        // Because the name is fixed, each save overwrites the previous image.
        File imageFile = new File(filesDirectory + "/keyboard_image.png");
        // Remove the temporary camera photo
        if (StartingActivity.tempPhotoFile.exists()) {
            StartingActivity.tempPhotoFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
        }
        return null;
    }

    @SuppressLint("NewApi")
	protected void onPhotoSaved(Void res)
    {
        progressDialog.dismiss();
        activity.prefsEditor.putBoolean("savephoto", true);	
        activity.prefsEditor.commit();
		if (AppSettings.useNewApi)
			activity.prefsEditor.apply();
		else
			activity.prefsEditor.commit();
        AppSettings.savePhoto = true;
        // RESULT_OK is set before onBackPressed so that the finishing activity delivers it to its
        // caller.
        activity.setResult(Activity.RESULT_OK);

        activity.onBackPressed();
        super.onPostExecute(res);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Saving...");
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void res) {
        onPhotoSaved(res);
    }

}
