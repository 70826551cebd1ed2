// Stand-in for appcompat's AppCompatActivity (not served by any registry):
// a plain FragmentActivity from support-v4 r7.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Has no getSupportActionBar or setSupportActionBar, unlike appcompat.
 */
public class AppCompatActivity extends FragmentActivity {
}
