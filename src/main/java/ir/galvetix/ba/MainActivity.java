/*
 * Runs the app's home screen: twelve LinearLayout tiles bounce in when the screen is created and,
 * when tapped, bounce again and then open a page in My_webview, a local screen, a telegram.me
 * link, or a dialog of fixed Persian text. onCreate wires everything in one pass: it finds the
 * views, starts the entrance animation, attaches one click listener per tile, and sets up the
 * navigation drawer. Tiles that navigate do so from a new thread after about an 800 ms pause, so
 * the tap bounce can play first; the koodak tile shows its dialog at once. The drawer menu,
 * handled in onNavigationItemSelected, reaches several of the same destinations with no delay, and
 * both paths use mydialog for the text popup.
 */
package ir.galvetix.ba;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.ronash.pushe.Pushe;

import com.bumptech.glide.Glide;
import com.droidbyme.dialoglib.DroidDialog;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Each field is bound once in onCreate and read again inside its own click listener, which
     * restarts the tap animation on that same view.
     */
    private LinearLayout ll_button_buy,ll_button_amuzesh,ll_button_esterdad,ll_button_buy_tour,ll_button_koodak,ll_button_telegram,ll_button_ghavanin,ll_button_havapeymaei
            ,ll_button_forudgah,ll_button_contact,ll_button_tour_in,ll_button_tour_out;
    /**
     * Used only by onNavigationItemSelected for the drawer's buy and contact items; the tile
     * handlers build local intents instead.
     */
    private Intent intent;

    /**
     * Calligraphy wraps the base context before anything is inflated, so views created later by
     * setContentView pick up their fonts through the wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar here because the drawer toggle built near the end of
        // onCreate attaches to this same toolbar.
        setSupportActionBar(toolbar);

        // Starts the Pushe client with this activity as its context; this runs every time the
        // activity is created.
        Pushe.initialize(this,true);

        // Background image view; Glide fills it with R.drawable.back_gif further down.
        final ImageView img = (ImageView) findViewById(R.id.imageView2);

        // Each lookup is cast to LinearLayout, so these ids must name LinearLayout views in
        // activity_main, or the cast throws during onCreate.
        ll_button_buy=(LinearLayout)findViewById(R.id.ll_button_buy);
        ll_button_amuzesh = (LinearLayout)findViewById(R.id.ll_button_amuzesh);
        ll_button_esterdad=(LinearLayout)findViewById(R.id.ll_button_esterdad);
        ll_button_havapeymaei=(LinearLayout)findViewById(R.id.ll_button_havapeymaei);
        ll_button_buy_tour=(LinearLayout)findViewById(R.id.ll_button_buy_tour);
        ll_button_contact=(LinearLayout)findViewById(R.id.ll_button_contact);
        ll_button_koodak=(LinearLayout)findViewById(R.id.ll_button_koodak);
        ll_button_telegram=(LinearLayout)findViewById(R.id.ll_button_telegram);
        ll_button_ghavanin=(LinearLayout)findViewById(R.id.ll_button_ghavanin);
        ll_button_forudgah=(LinearLayout)findViewById(R.id.ll_button_forudgah);
        ll_button_tour_in=(LinearLayout)findViewById(R.id.ll_button_tour_in);
        ll_button_tour_out=(LinearLayout)findViewById(R.id.ll_button_tour_out);



        // Glide.with(activity) loads asynchronously and ties the request to this activity's
        // lifecycle, so the load stops when the activity is destroyed.
        Glide.with(MainActivity.this).load(R.drawable.back_gif).into(img);
        // myAnim is the bounce replayed on a tile when it is tapped; myAnim2 is the entrance
        // bounce started on all twelve tiles right after the views are found.
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce1);
        final Animation myAnim2 = AnimationUtils.loadAnimation(this, R.anim.bounce2);


        // The single myAnim2 instance is started on every tile in the same pass, so all tiles run
        // the entrance bounce together.
        ll_button_buy.startAnimation(myAnim2);
        ll_button_amuzesh.startAnimation(myAnim2);
        ll_button_esterdad.startAnimation(myAnim2);
        ll_button_havapeymaei.startAnimation(myAnim2);
        ll_button_buy_tour.startAnimation(myAnim2);
        ll_button_contact.startAnimation(myAnim2);
        ll_button_koodak.startAnimation(myAnim2);
        ll_button_telegram.startAnimation(myAnim2);
        ll_button_ghavanin.startAnimation(myAnim2);
        ll_button_forudgah.startAnimation(myAnim2);
        ll_button_tour_in.startAnimation(myAnim2);
        ll_button_tour_out.startAnimation(myAnim2);




        // Every navigating tile below follows this pattern: bounce on the UI thread, then a
        // background runnable waits and starts the destination.
        ll_button_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the tap bounce on this tile immediately, before the delayed launch is
                // scheduled.
                ll_button_buy.startAnimation(myAnim);

                // The sleeping runs on a new thread rather than the UI thread, so the bounce keeps
                // drawing. With i taking 0 and then 1, and 400 ms per pass, the activity opens
                // about 800 ms after the tap, once the second sleep ends.
                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), My_webview.class);
                                // My_webview receives the address to show under the extra key
                                // "mylink"; every web tile and the drawer's buy item use this same
                                // key.
                                intent.putExtra("mylink","http://airfare.example");
                                startActivity(intent);
                            }
                        }
                    }
                };
                // A new thread is created on each tap, so repeated taps each schedule their own
                // launch and can open the destination more than once.
                new Thread(runnable).start();
            }
        });


        // Same delayed-launch pattern as ll_button_buy, opening a specific page under the "mylink"
        // key.
        ll_button_amuzesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_amuzesh.startAnimation(myAnim);

                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), My_webview.class);
                                intent.putExtra("mylink","http://airfare.example/NewsDetails-3380.html");
                                startActivity(intent);

                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Opens the local Esterdad screen after the same 800 ms delay, passing no extras.
        ll_button_esterdad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_esterdad.startAnimation(myAnim);

                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Esterdad.class);
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Opens the local MehrAbad screen after the 800 ms delay, passing no extras.
        ll_button_havapeymaei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_havapeymaei.startAnimation(myAnim);

                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), MehrAbad.class);
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Uses the same "mylink" address as ll_button_tour_in, so both tiles lead to the same
        // page.
        ll_button_buy_tour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_buy_tour.startAnimation(myAnim);

                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), My_webview.class);
                                intent.putExtra("mylink","http://tours.example");
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Opens the Contact screen after the delay; the drawer's nav_contact item opens it too,
        // without waiting.
        ll_button_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_contact.startAnimation(myAnim);

                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), Contact.class);
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Unlike the other tiles, this one shows its content right away on the UI thread through
        // mydialog, with no thread and no delay. The text matches the drawer's nav_koodak branch
        // word for word, so a change to one must be copied to the other.
        ll_button_koodak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_koodak.startAnimation(myAnim);
                String ttitle = "";
                String ddesc ="نرخ بلیط کودک  \n" +
                        "\n" +
                        "\n" +
                        "در قوانین هواپیمایی کشوری ، مسافران نوزاد کمتر از دوسال ، مسافر کودک بین دو تا دوازده سال تمام و مسافران بزرگسال بیش از دوازده سال سن دارند درصورت عدم دقت خریدار و اشتباه وارد نمودن رده ی سنی ، از سوار شدن مسافر به هواپیما ممانعت به عمل خواهد آمد و بلیط کودک به هیچ وجه نمیتوان به تنهایی و جدا از بلیط بزرگسال خرید کرد . \n" +
                        "\n" +
                        "1- قیمت بلیط چارتر برای نوزاد تا 2 سال معادل 10 درصد کل هزینه ی قیمت بلیط بزرگسال است که باید در فرودگاه تهیه شود .\n" +
                        "2- قیمت بلیط چارتر برای کودکان بین 2 تا 12 سال برابر با قیمت بلیط بزرگسال است . \n" +
                        "3- لازم به ذکر است که در بلیط های نرخ مصوب ( سیستمی ) معمولاً 2 تا 12 سال نیم بها ، نوزاد فقط فقط حق بیمه ، قیمت بلیط برای مسافران کودک و بزرگسال متفاوت است ، اما در بلیط های چارتری و غیرقابل استرداد قیمت بلیط کودک با بزرگسال برابر است .";

                mydialog(ttitle,ddesc);


            }
        });

        // ACTION_VIEW with a telegram.me address hands the link to whichever app the system picks
        // to open it, rather than to a screen in this app.
        ll_button_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_telegram.startAnimation(myAnim);
                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/airfare_channel"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });

        // Opens the telegram.me bot link with its start parameter; nav_ghavanin in the drawer
        // opens the identical address.
        ll_button_ghavanin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_ghavanin.startAnimation(myAnim);

                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/airfare_bot?start=hi"));
                                startActivity(browserIntent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        // Opens the local Forudgah screen after the 800 ms delay, passing no extras.
        ll_button_forudgah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_forudgah.startAnimation(myAnim);

                Runnable runnable=new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(),Forudgah.class);
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });


        ll_button_tour_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_tour_in.startAnimation(myAnim);
                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), My_webview.class);
                                intent.putExtra("mylink","http://tours.example");
                                startActivity(intent);

                            }

                        }
                    }
                };
                new Thread(runnable).start();

            }
        });

        // Unlike the two other tour tiles, this one passes a different "mylink" address.
        ll_button_tour_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_button_tour_out.startAnimation(myAnim);
                Runnable runnable =new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<=1;i++){
                            SystemClock.sleep(400);
                            if(i==1){
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), My_webview.class);
                                intent.putExtra("mylink","http://booking.tours.example");
                                startActivity(intent);
                            }
                        }
                    }
                };
                new Thread(runnable).start();
            }
        });
        // The toggle links the drawer to the toolbar's navigation button. syncState then sets the
        // indicator to match the drawer's current open or closed state, which matters when the
        // activity is recreated with the drawer already open.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps in the drawer menu are sent to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * If the drawer is open on the start edge, back only closes it; the activity ends only when
     * back is pressed with the drawer closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps each drawer menu id to a destination. After the branch, the drawer is closed for every
     * id, including nav_home and any id not listed. Unlike the tiles, launches here happen at
     * once, with no animation or delay.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Already on the home screen; only the drawer is closed.
        } else if (id == R.id.nav_buy) {
            // Stores the intent in the field rather than a local; it points to the same address as
            // the ll_button_buy tile.
            intent=new Intent(getApplicationContext(),My_webview.class);
            intent.putExtra("mylink","http://airfare.example");
            startActivity(intent);

        }
        else if (id == R.id.nav_contact) {
            intent = new Intent(getApplicationContext(),Contact.class);
            startActivity(intent);
        } else if (id == R.id.nav_ghavanin) {
            // Same bot address as the ll_button_ghavanin tile.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/airfare_bot?start=hi"));
            startActivity(browserIntent);
        } else if (id == R.id.nav_koodak) {
            // Same text as the koodak tile's dialog, shown through mydialog.
            String ttitle = "";
            String ddesc ="نرخ بلیط کودک  \n" +
                    "\n" +
                    "\n" +
                    "در قوانین هواپیمایی کشوری ، مسافران نوزاد کمتر از دوسال ، مسافر کودک بین دو تا دوازده سال تمام و مسافران بزرگسال بیش از دوازده سال سن دارند درصورت عدم دقت خریدار و اشتباه وارد نمودن رده ی سنی ، از سوار شدن مسافر به هواپیما ممانعت به عمل خواهد آمد و بلیط کودک به هیچ وجه نمیتوان به تنهایی و جدا از بلیط بزرگسال خرید کرد . \n" +
                    "\n" +
                    "1- قیمت بلیط چارتر برای نوزاد تا 2 سال معادل 10 درصد کل هزینه ی قیمت بلیط بزرگسال است که باید در فرودگاه تهیه شود .\n" +
                    "2- قیمت بلیط چارتر برای کودکان بین 2 تا 12 سال برابر با قیمت بلیط بزرگسال است . \n" +
                    "3- لازم به ذکر است که در بلیط های نرخ مصوب ( سیستمی ) معمولاً 2 تا 12 سال نیم بها ، نوزاد فقط فقط حق بیمه ، قیمت بلیط برای مسافران کودک و بزرگسال متفاوت است ، اما در بلیط های چارتری و غیرقابل استرداد قیمت بلیط کودک با بزرگسال برابر است .";

            mydialog(ttitle, ddesc);

        } else if (id == R.id.nav_channel) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/airfare_channel"));
            startActivity(browserIntent);

        } else if (id == R.id.nav_exit) {
            // finish only asks the activity to end; this method still goes on to close the drawer
            // and return true.
            finish();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView that the selection was handled, so it shows the item
        // as selected.
        return true;
    }

    /**
     * Builds and shows a DroidDialog with a tick icon, the given title and text, and a positive
     * button whose listener dismisses it. Both cancel flags are passed as false. Both the koodak
     * tile and the nav_koodak menu item call this method.
     */
    public void mydialog(String mytitle,String mydesc){
        new DroidDialog.Builder(this)
                .icon(R.drawable.ic_action_tick)
                .title(mytitle)
                .content(mydesc)
                .cancelable(false, false)
                .positiveButton("باشه", new DroidDialog.onPositiveListener() {
                    @Override
                    public void onPositive(Dialog droidDialog) {
                        // Closing the dialog here is the only dismissal this code sets up.
                        droidDialog.dismiss();
                    }
                })
                .animation(6)
                .color(ContextCompat.getColor(MainActivity.this, R.color.colorAccent), ContextCompat.getColor(MainActivity.this, R.color.white), ContextCompat.getColor(MainActivity.this, R.color.colorAccent))
                .show();
    }
}
