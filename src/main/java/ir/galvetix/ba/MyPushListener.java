/*
 * Receives Pushe push messages and acts on their custom JSON content. Empty content is ignored.
 * Content with at most five fields is treated as a link to open in the browser. Larger content
 * supplies the six strings that My_dialog displays, and that activity is then started in a new
 * task. A missing field throws JSONException, which is only logged, so nothing is shown.
 */
package ir.galvetix.ba;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import co.ronash.pushe.PusheListenerService;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class MyPushListener extends PusheListenerService{

    @Override
    public void onMessageReceived(JSONObject content, JSONObject allData) {

        // Empty custom content carries no instruction, so the method returns before logging or
        // parsing.
        if (content.length() == 0 )
            return;
        Log.i("Galvetix", "Custom json Message: " + content.toString());
        try {

            // Small payloads only carry a link; larger ones describe a dialog
            if (content.length()<= 5 ){
                // If "link" is absent, getString throws and the outer catch logs the error, so no
                // browser opens.
                String mylink= content.getString("link");
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mylink));
                // NEW_TASK is needed because a service, not an activity, starts the browser here.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);

            }
            else if (content.length()> 5 ){
                // All six keys must be present. For example, a seven-field payload without
                // "banner" throws before the intent is built, so no dialog opens.
                String mytitle = content.getString("title");
                String mydesc1 = content.getString("desc1");
                String mydesc2 = content.getString("desc2");
                String mybanner = content.getString("banner");
                String mybutton = content.getString("button");
                String mylink = content.getString("link");
                // This inner catch only covers building and starting the dialog intent. JSON
                // errors reach the outer handler instead.
                try {
                    Intent dialogIntent = new Intent(this, My_dialog.class);
                    dialogIntent.putExtra("mytitle", mytitle);
                    dialogIntent.putExtra("mydesc1", mydesc1);
                    dialogIntent.putExtra("mydesc2", mydesc2);
                    dialogIntent.putExtra("mybanner", mybanner);
                    dialogIntent.putExtra("mybutton", mybutton);
                    dialogIntent.putExtra("mylink", mylink);
                    dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(dialogIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (JSONException e) {
            Log.e("", "Exception in parsing json", e);

        }

    }
}
