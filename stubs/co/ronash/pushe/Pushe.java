/*
 * Stand-in for the Pushe push-notification client, which is not served here. A push service is not
 * rebuilt: initialize only logs that the app started it, so that MainActivity runs.
 */
package co.ronash.pushe;

import android.content.Context;
import android.util.Log;

public class Pushe {

    public static void initialize(Context context, boolean showDialog) {
        Log.i("Pushe", "stand-in started for " + context.getPackageName());
    }
}
