package harry.malayalamkeypad.malayalamkeyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.d.a.b.g_2;

/**
 * On broadcast, it starts BootActivity in a new task and sets up the image loader.
 */
public class BootReceiver extends BroadcastReceiver
{
	Context context;
	public static void initImageLoader(Context context)
	{
		com.d.a.b.h config = new com.d.a.b.j(context).a(3).a()
				.a(new com.d.a.a.a.b.c()).a(com.d.a.b.a.h.LIFO).b();
		g_2.a().a(config);
	}
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		this.context=context;
		 Intent i = new Intent(context, BootActivity.class);
		 // NEW_TASK is required when starting an activity from a receiver context that is not an
		 // activity.
		 i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
		 i.putExtra("boot", true);
		 context.startActivity(i);
		 initImageLoader(this.context);
	}
}
