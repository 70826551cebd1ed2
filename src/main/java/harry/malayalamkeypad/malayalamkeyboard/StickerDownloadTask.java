package harry.malayalamkeypad.malayalamkeyboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Downloads a sticker or gif preview image and its zip pack, then extracts the pack into the
 * matching folder.
 */
public class StickerDownloadTask extends AsyncTask<Void, String, Boolean> {
	final OnlineStickerActivity outerRef;
	String url,zipUrl;
	int position;
	File zipFile;
	String fileName,directory,folder;
	boolean cancelled=false;
	
	public StickerDownloadTask(OnlineStickerActivity activity,String imageUrl,String zipUrl,int position){
		outerRef = activity;
		this.position=position;
		url = imageUrl;
		this.zipUrl=zipUrl;
		
		// The target folders follow AppSettings.storeType; any other type leaves both folder
		// and directory null.
		if(AppSettings.storeType.equals("sticker")){
			folder = AppSettings.stickerFolder;
			directory = AppSettings.stickerPreviewFolder;
		}else if(AppSettings.storeType.equals("gif")){
			folder = AppSettings.gifFolder;
			directory = AppSettings.gifPreviewFolder;
		}
	}
	protected void onPreExecute() {
		cancelled = false;
		
		// The dialog cannot be dismissed by the user and shows percentage progress from 0 to 100.
		outerRef.progressDialog = new ProgressDialog(outerRef, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		outerRef.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		outerRef.progressDialog.setMessage("Downloading file..");
		outerRef.progressDialog.setIndeterminate(false);
		outerRef.progressDialog.setCancelable(false);
		outerRef.progressDialog.setProgress(0);
		outerRef.progressDialog.setMax(100);
		outerRef.progressDialog.show();
		
		super.onPreExecute();
		
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		 try {
	            URL previewUrl = new URL(url);
	            File inputFile = new File(url);
	            File previewDir = new File(directory);
                if (!previewDir.exists()) {
 					previewDir.mkdirs();
 				}
				// download the file
	            
	            Gson gson = new Gson();
	            // The stored name is the file name up to its first dot, so "cat.v2.png" is stored
	            // as "cat".
	            fileName = inputFile.getName().substring(0, inputFile.getName().indexOf("."));
	            String storedJson = outerRef.prefs.getString(outerRef.storeKey, "");
	            String[] previousArray=gson.fromJson(storedJson, String[].class);
	                    
	            // The new name is appended to the JSON array, which goes into prefs once the pack is
	            // in place.
	            ArrayList<String> ar = new ArrayList<String>(Arrays.asList(previousArray));
	            ar.add(fileName);
	            String[] updatedNames = ar.toArray(new String[ar.size()]);
                String json = gson.toJson(updatedNames);

	            InputStream input = new BufferedInputStream(previewUrl.openStream());
	            
	            // The preview is written under its own file name inside the preview directory.
	            OutputStream output = new BufferedOutputStream(new FileOutputStream(previewDir + "/" + inputFile.getName()));
	            
	            int data;
	            // Copies the preview one byte at a time.
	            while ((data = input.read()) != -1) {
	                output.write(data);
	            }

	            input.close();
	            output.close();
	            // remove extension
			    final String targetFileName = zipUrl.substring(0,
							zipUrl.lastIndexOf('.'));

			    URL packUrl = new URL(zipUrl);

			// try opening the URL
			    URLConnection urlConnection = packUrl.openConnection();
			    urlConnection.connect();
		 
			    
				
				    // Used to scale progress; for example, 512 bytes read of 2048 gives 25
				    // percent.
				    int fileLength = urlConnection.getContentLength();
		 
					Log.d("ANDRO_ASYNC", "Lenght of file: " + fileLength);
		 
					InputStream inputStream = new BufferedInputStream(packUrl.openStream());
					
		 
					// create a File object for the output file
					File packDir = new File(folder);
					if (!packDir.exists()) {
						packDir.mkdirs();
					}
					
					File file = new File(targetFileName);
					 String zipName = file.getName();
				    // The zip is saved as the last path segment of the zip URL minus its
				    // extension, plus ".zip".
				    zipFile = new File(packDir,
				    		 zipName + ".zip");
					
					// now attach the OutputStream to the file object, instead of a
					// String representation
					OutputStream outputStream = new FileOutputStream(zipFile);
		 
					byte buffer[] = new byte[1024];
					long total = 0;
					int count;
					while ((count = inputStream.read(buffer)) != -1) {
						total += count;
						// publishing the progress....
						// After this onProgressUpdate will be called
						int percent = fileLength > 0 ? (int) (total * 100 / fileLength) : 0;
						publishProgress("" + percent);							
						outputStream.write(buffer, 0, count);
					}
		 
					// flushing output
					outputStream.flush();
		 
					// closing streams
					outputStream.close();
					inputStream.close();
					// Extraction happens only if the task was not cancelled, and the zip is
					// removed once it is extracted; a pack that fails to extract is not recorded.
					if(!cancelled){
					boolean extracted = outerRef.extractZip(folder+"/" , zipName + ".zip");
					zipFile.delete();
					if(!extracted)
						return false;
					outerRef.prefs.edit().putString(outerRef.storeKey, json).commit();
					}
	        } catch (Exception e) {
	            // Any failure in the preview or zip steps makes the result false.
	            return false;
	        }
	        return true;

	}

	protected void updateProgress(String... values) {
		// set the current progress of the progress dialog
		super.onProgressUpdate(values);
		// Progress arrives as a decimal string published from the background loop.
		outerRef.progressDialog.setProgress(Integer.parseInt(values[0]));
	
	}

	protected void onDownloadFinished(Boolean success) {
		super.onPostExecute(success);
		try{
		// On success, marks the item as downloaded in the grid and starts StickerListSaveTask;
		// on failure, closes the dialog and says so.
		if(!cancelled && success){
		outerRef.stickerAdapter.onItemDownloaded(position); 
		new StickerListSaveTask(outerRef).execute();
		}else if(!cancelled){
		outerRef.progressDialog.dismiss();
		Toast.makeText(outerRef.getApplicationContext(), "Download Failed", Toast.LENGTH_LONG).show();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	 
	 @Override
		protected void onProgressUpdate(String... values) {
			updateProgress(values);
		}
	 
	 @Override
		protected void onPostExecute(Boolean output) {
			onDownloadFinished(output);			
		}
	 
	 @Override
	 protected void onCancelled() {
		 // Removes a partly written zip when the task is cancelled.
		 if(zipFile.exists()){
			 zipFile.delete();
		 }
		 cancelled = true;
	   super.onCancelled();
	  }
	 

}
