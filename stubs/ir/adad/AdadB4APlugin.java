// Plain stand-in for an ad service's plugin (ads are not rebuilt): it shows no ad, so the screens
// that ask for a banner run on without one.
package ir.adad;

import android.app.Activity;

public class AdadB4APlugin {
	public static void createAdView(Activity activity, String vertical, String horizontal) {
	}
}
