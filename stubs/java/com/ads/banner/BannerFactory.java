// Stand-in for the ad banner service (not rebuilt): no ads, the banner is an empty view of zero height.
package com.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerFactory {

	public static View createBanner(Activity activity, int type) {
		View banner = new View(activity);
		banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		return banner;
	}
}
