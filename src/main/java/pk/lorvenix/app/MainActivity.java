/*
 * Defines the app's main Android activity, which takes all its behavior from Capacitor's
 * BridgeActivity with no overrides.
 */
package pk.lorvenix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
