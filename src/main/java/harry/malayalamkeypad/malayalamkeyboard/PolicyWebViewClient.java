/*
 * Closes the privacy policy activity's loading dialog when a page finishes loading, and toasts the
 * error description when loading fails.
 */
package harry.malayalamkeypad.malayalamkeyboard;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class PolicyWebViewClient extends WebViewClient {
    final PrivacyPolicyActivity policyActivity;
    /**
     * Context for the error toast; it is kept apart from policyActivity, which is used only for
     * its loadingDialog.
     */
    private final Activity activity;

    PolicyWebViewClient(PrivacyPolicyActivity policyActivity, Activity activity) {
        this.policyActivity = policyActivity;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        policyActivity.loadingDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

}
