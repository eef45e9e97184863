/*
 * Shows the contact screen by inflating activity_contact; everything on it, including its links,
 * comes from that layout.
 */
package ir.galvetix.ba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

@SuppressWarnings("ALL")
public class Contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
