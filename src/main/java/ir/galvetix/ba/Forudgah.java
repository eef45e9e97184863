/*
 * Shows eight buttons, each opening a hard-coded airport flight-information web page in the
 * browser. When the screen is created, all buttons play one shared entrance animation. A tap plays
 * a second animation on the tapped button, then starts a background thread that waits and fires an
 * ACTION_VIEW intent for that button's URL. The eight click handlers are the same apart from the
 * button and the URL. Fonts are applied through the Calligraphy wrapper installed in
 * attachBaseContext.
 */
package ir.galvetix.ba;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Forudgah extends Activity {

    /**
     * The base context must be wrapped here, before onCreate inflates the layout, so that
     * Calligraphy can swap fonts while the views are created.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forudgah);


        // The lookups are final because each anonymous click listener below captures its own
        // button to animate it.
        final Button btn_info_mashhad = (Button) findViewById(R.id.button_info_mashhad);
        final Button btn_info_mehrabad = (Button) findViewById(R.id.button_info_mehrabad);
        final Button btn_info_emam = (Button) findViewById(R.id.button_info_emam);
        final Button btn_info_kish = (Button) findViewById(R.id.button_info_kish);
        final Button btn_info_shiraz = (Button) findViewById(R.id.button_info_shiraz);
        final Button btn_info_esfahan = (Button) findViewById(R.id.button_info_esfahan);
        final Button btn_info_tabriz = (Button) findViewById(R.id.button_info_tabriz);
        final Button btn_info_bandarabbas = (Button) findViewById(R.id.button_info_bandarabbas);

        // myAnim is final because all eight listeners capture it to play on tap. myAnim2 is only
        // used right here in onCreate, so it needs no final.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce1);
        Animation myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);

        // A single Animation instance is started on all eight buttons, so they bounce in together
        // as one shared animation.
        btn_info_mashhad.startAnimation(myAnim2);
        btn_info_mehrabad.startAnimation(myAnim2);
        btn_info_emam.startAnimation(myAnim2);
        btn_info_kish.startAnimation(myAnim2);
        btn_info_shiraz.startAnimation(myAnim2);
        btn_info_esfahan.startAnimation(myAnim2);
        btn_info_tabriz.startAnimation(myAnim2);
        btn_info_bandarabbas.startAnimation(myAnim2);


        // Each handler below follows this pattern: animate the tapped button on the UI thread,
        // then open the page from a separate thread after a delay.
        btn_info_mashhad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_mashhad.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The loop runs twice, for i = 0 and i = 1, and sleeps 400 ms on each
                        // pass. It launches only on the second pass, so the browser opens about
                        // 800 ms after the tap. This lets the bounce play without blocking the UI
                        // thread.
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mashhad.airport.ir/flight-info#arrivals"));
                                // startActivity is called on the activity captured by the
                                // listener, not on the thread.
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                // Each tap starts its own thread, so three quick taps start three threads, and
                // each of them opens the page after its own delay.
                new Thread(runnable).start();
            }
        });


        // Same delayed launch as the Mashhad handler, but with the Mehrabad arrivals page.
        btn_info_mehrabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_mehrabad.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {

                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mehrabad.airport.ir/flight-info#arrivals"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();


            }
        });

        // This handler points at a site path rather than the flight-info#arrivals anchor that the
        // other handlers use.
        btn_info_emam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_emam.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ikia.airport.ir/IKAC/"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });


        // The Kish URL is kept percent-encoded in the literal, and Uri.parse stores it as written
        // without decoding it.
        btn_info_kish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_kish.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://kishairport.ir/%D9%84%DB%8C%D8%B3%D8%AA-%D8%AA%D9%85%D8%A7%D9%85-%D9%BE%D8%B1%D9%88%D8%A7%D8%B2%D9%87%D8%A7/"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });

        // Same delayed launch, with the Shiraz arrivals page.
        btn_info_shiraz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_shiraz.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shiraz.airport.ir/flight-info#arrivals"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });

        // Same delayed launch, with the Isfahan arrivals page.
        btn_info_esfahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_esfahan.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://isfahan.airport.ir/flight-info#arrivals"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });


        // Same delayed launch, with the Tabriz arrivals page.
        btn_info_tabriz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_tabriz.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://tabriz.airport.ir/flight-info#arrivals"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });


        // Same delayed launch, with the Bandar Abbas arrivals page. Adding another airport means
        // copying one of these blocks and changing the button and the URL.
        btn_info_bandarabbas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_info_bandarabbas.startAnimation(myAnim);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 1; i++) {
                            SystemClock.sleep(400);
                            if (i == 1) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bandarabbas.airport.ir/flight-info#arrivals"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };

                new Thread(runnable).start();
            }
        });


    }
}
