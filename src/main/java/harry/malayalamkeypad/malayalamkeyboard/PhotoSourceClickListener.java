/*
 * Handles a choice in the photo source dialog by launching the camera or the gallery picker once
 * the needed permission is held.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

class PhotoSourceClickListener implements DialogInterface.OnClickListener
{
	final StartingActivity activity;
	private final CharSequence[] options;

	PhotoSourceClickListener(StartingActivity activity, CharSequence[] options)
	{
		this.activity=activity;
		this.options=options;
	}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Options are matched by exact text, so labels must read "Take Photo", "Choose from
		// Gallery" or "Cancel"; any other label does nothing.
		if (options[which].equals("Take Photo"))
		{
			if(activity.ensurePermission(1, Manifest.permission.CAMERA))
			{
				Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes its full image to StartingActivity.tempPhotoFile; the result
				// comes back with request code 3, and gallery picks with 4.
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(StartingActivity.tempPhotoFile)); 	            

				activity.startActivityForResult(cameraIntent, 3);
			}
		}
		else if (options[which].equals("Choose from Gallery"))
		{
			if(activity.ensurePermission(2, Manifest.permission.READ_EXTERNAL_STORAGE))
			{
				Intent imageChooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				activity.startActivityForResult(imageChooserIntent, 4);         
			}
		}
		else if (options[which].equals("Cancel"))
		{
			dialog.dismiss();
		}
	}
}
