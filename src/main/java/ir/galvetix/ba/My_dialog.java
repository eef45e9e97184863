/*
 * Shows a promotion dialog driven by a push message. onCreate reads six strings from the launching
 * intent's extras, using the keys MyPushListener sets. It loads the banner URL into an image view
 * through Picasso and fills three text views and the button label. The button opens the stored
 * link in the browser. The close image just dismisses the dialog. Both paths finish the activity
 * and then call System.exit.
 */
package ir.galvetix.ba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

@SuppressWarnings("ALL")
public class My_dialog extends Activity {
    ImageView imgbanner;
    ImageView imgclose;
    /**
     * These fields are filled once in onCreate. The button listener later reads mylink from here
     * when it is tapped.
     */
    String mytitle, mydesc1, mydesc2, mybanner, mybutton, mylink;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);


        TextView textView22 = (TextView) findViewById(R.id.textView22);
        TextView textView33 = (TextView) findViewById(R.id.textView33);
        TextView textView = (TextView) findViewById(R.id.textView);
        Button btnok = (Button) findViewById(R.id.button14);
        imgclose = (ImageView) findViewById(R.id.imageView7);
        imgbanner = (ImageView) findViewById(R.id.imageView);


        // The launching intent must carry extras, because getExtras returns null when it has none.
        // A key that is absent reads as null.
        Bundle extras = getIntent().getExtras();
        mytitle = extras.getString("mytitle");
        mydesc1 = extras.getString("mydesc1");
        mydesc2 = extras.getString("mydesc2");
        mybanner = extras.getString("mybanner");
        mybutton = extras.getString("mybutton");
        mylink = extras.getString("mylink");

        // Picasso loads the banner asynchronously, so the image may appear after the text has been
        // set.
        Picasso.with(getApplicationContext()).load(Uri.parse(mybanner)).into(imgbanner);
        textView22.setText(mytitle);
        textView.setText(mydesc1);
        textView33.setText(mydesc2);
        btnok.setText(mybutton);

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser is started before finish and exit, so that the view request is sent
                // before the process ends.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mylink));
                startActivity(browserIntent);
                finish();
                System.exit(0);
            }
        });
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close path ends the same way as the button path, but without opening the
                // link.
                finish();
                System.exit(0);
            }
        });


    }
}
