/*
 * Shows one full-screen image with pinch-to-zoom and panning. It differs from Esterdad only in the
 * drawable it loads into the shared layout.
 */
package ir.galvetix.ba;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;

@SuppressWarnings("ALL")
public class MehrAbad extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mehr_abad);

        ImageView image = (ImageView) findViewById(R.id.image);
        image.setImageResource(R.drawable.forudgah);
        image.setOnTouchListener(new ImageMatrixTouchHandler(this.getApplicationContext()));
    }
}
