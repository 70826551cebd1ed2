// Stand-in for the ad helper service (not rebuilt): no ads; init and onBack do nothing,
// the banner is BannerFactory's empty view.
package com.ads.helper;

import android.app.Activity;
import android.view.View;

import com.ads.banner.BannerFactory;

public class AdHelper {

	public static void init(Activity activity) {
	}

	public static View getBannerView(Activity activity, int type) {
		return BannerFactory.createBanner(activity, type);
	}

	public static void onBack(Activity activity) {
	}
}
