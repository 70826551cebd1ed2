/*
 * Reacts to a broadcast by launching BootActivity and then configuring the shared image loader. A
 * receiver has no activity task of its own, so the intent carries FLAG_ACTIVITY_NEW_TASK, which
 * the platform requires when starting an activity from a non-activity context.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class BootReceiver extends BroadcastReceiver
{
	Context context;
	/**
	 * Uses the same settings as the other image loader setups: thread priority 3, one cached size
	 * per image, MD5 disk names and newest request first.
	 */
	public static void initImageLoader(Context context)
	{
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		this.context=context;
		 Intent startIntent = new Intent(context, BootActivity.class);
		 startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
		 startIntent.putExtra("boot", true);
		 context.startActivity(startIntent);
		 initImageLoader(this.context);
	}
}
