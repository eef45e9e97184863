/*
 * Stand-in for Pushe's listener service, which is not served here. A push service is not rebuilt:
 * a message reaches this Service as the Intent that starts it, with the message's JSON text under
 * the extra "message"; its "content" object (empty when it has none) and the whole message are
 * handed to onMessageReceived.
 */
package co.ronash.pushe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PusheListenerService extends Service {

    public static final String EXTRA_MESSAGE = "message";

    public abstract void onMessageReceived(JSONObject content, JSONObject allData);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            JSONObject allData = new JSONObject(intent.getStringExtra(EXTRA_MESSAGE));
            JSONObject content = allData.optJSONObject("content");
            onMessageReceived(content == null ? new JSONObject() : content, allData);
        } catch (JSONException e) {
            Log.e("Pushe", "message is not JSON", e);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
