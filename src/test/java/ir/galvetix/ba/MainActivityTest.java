/*
 * Robolectric tests of the home screen reached through the launcher intent. Most tests start
 * MainActivity with App.start, then tap a tile or fire a drawer item by id. They read the intent
 * the app starts with App.nextStarted and open it with App.open to check the screen it leads to.
 * The drawer and dialog cases check the activity's own state instead of a started intent.
 */
package ir.galvetix.ba;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The twelve tile layouts on the home screen; each must carry the bounce2 animation and have a
     * TextView with text as its first child.
     */
    private static final int[] TILES = {R.id.ll_button_buy, R.id.ll_button_amuzesh, R.id.ll_button_esterdad,
            R.id.ll_button_buy_tour, R.id.ll_button_koodak, R.id.ll_button_telegram, R.id.ll_button_ghavanin,
            R.id.ll_button_havapeymaei, R.id.ll_button_forudgah, R.id.ll_button_contact, R.id.ll_button_tour_in,
            R.id.ll_button_tour_out};

    /**
     * The drawer's menu; the tests fire its items by id with performIdentifierAction instead of
     * tapping the drawer.
     */
    private static Menu drawerMenu(Activity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void homeScreenBouncesInItsTilesUnderTheToolbarAndBackground() throws Exception {
        // Only create has run so far, so the tile animations are checked as creation leaves them,
        // before the activity is started or shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, App.launchIntent()).create();
        MainActivity home = controller.get();
        // Durations are compared instead of the Animation objects, because loadAnimation builds a
        // new instance on every call.
        long bounce2 = AnimationUtils.loadAnimation(home, R.anim.bounce2).getDuration();
        for (int tile : TILES) {
            LinearLayout view = home.findViewById(tile);
            assertEquals(bounce2, view.getAnimation().getDuration());
            assertTrue(((TextView) view.getChildAt(0)).getText().length() > 0);
        }
        // The rest of the checks need the full lifecycle to have run up to a visible window.
        controller.start().resume().visible();
        assertNotNull(home.getSupportActionBar());
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        // The drawer menu must hold exactly 7 items, so adding or removing one in its menu
        // resource breaks this test.
        assertEquals(7, drawerMenu(home).size());
        // awaitDrawable polls 500 times with 10 ms of real sleep each, so the background image has
        // about five seconds to appear before this fails on null.
        assertNotNull(App.awaitDrawable((ImageView) home.findViewById(R.id.imageView2)));
    }

    @Test
    public void webTilesAndDrawerItemShowTheirPageInMyWebview() throws Exception {
        MainActivity home = App.start();
        assertPage(App.tap(home, R.id.ll_button_amuzesh), "http://airfare.example/NewsDetails-3380.html");
        // The 0 is the flags argument; no view is tapped here, so the started intent is read with
        // nextStarted directly.
        drawerMenu(home).performIdentifierAction(R.id.nav_buy, 0);
        assertPage(App.nextStarted(), "http://airfare.example");
    }

    /**
     * The page must open as My_webview, and Robolectric's WebView shadow records the loaded URL
     * without fetching it, so the exact address string is compared.
     */
    private static void assertPage(Intent intent, String address) {
        Activity page = App.open(intent);
        assertTrue(page instanceof My_webview);
        assertEquals(address, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void contactTileAndDrawerItemShowTheAddressesAsLinks() throws Exception {
        MainActivity home = App.start();
        assertContact(App.tap(home, R.id.ll_button_contact));
        drawerMenu(home).performIdentifierAction(R.id.nav_contact, 0);
        assertContact(App.nextStarted());
    }

    /**
     * getUrls()[0] needs at least one URL span on each TextView; with none this throws an index
     * error instead of failing an assertion.
     */
    private static void assertContact(Intent intent) {
        Activity contact = App.open(intent);
        assertEquals("http://airfare.example", ((TextView) contact.findViewById(R.id.site)).getUrls()[0].getURL());
        assertEquals("http://telegram.me/airfare_channel", ((TextView) contact.findViewById(R.id.channel)).getUrls()[0].getURL());
    }

    @Test
    public void childFareTileAndDrawerItemShowTheFareDialogThatItsButtonCloses() {
        MainActivity home = App.start();
        home.findViewById(R.id.ll_button_koodak).performClick();
        assertChildFareDialogCloses();
        drawerMenu(home).performIdentifierAction(R.id.nav_koodak, 0);
        assertChildFareDialogCloses();
    }

    private static void assertChildFareDialogCloses() {
        // getLatestDialog gives the most recently shown dialog, so on the second call it finds the
        // drawer item's dialog, not the one the tile showed and this helper closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The platform android.R.id ids work only because the DroidDialog builder sets them on its
        // views in show().
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.ic_action_tick, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The message must begin with the fixed fare prefix; anything after it is not checked.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().startsWith("نرخ بلیط کودک"));
        // button1 is the positive button, and its listener must dismiss the dialog for the next
        // assertion to hold.
        dialog.findViewById(android.R.id.button1).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void telegramTileAndDrawerItemOpenTheChannelAndTheBot() throws Exception {
        MainActivity home = App.start();
        // assertView compares the action and the whole data string, so a query part such as
        // start=hi must match exactly.
        App.assertView(App.tap(home, R.id.ll_button_telegram), "http://telegram.me/airfare_channel");
        drawerMenu(home).performIdentifierAction(R.id.nav_ghavanin, 0);
        App.assertView(App.nextStarted(), "http://telegram.me/airfare_bot?start=hi");
    }

    /** Lets the drawer slide as frames would: Robolectric draws none, and the drawer moves on when drawn. */
    private static void settle(DrawerLayout drawer) {
        // Twenty steps of 50 ms advance the main looper by one second in all; computeScroll after
        // each step moves the drawer on as a drawn frame would.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    @Test
    public void backAndHomeCloseTheDrawerAndExitFinishes() {
        MainActivity home = App.start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is fully open at once and each
        // close starts from a known state.
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open must only close it; isFinishing stays false to show the
        // activity was not ended.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());

        drawer.openDrawer(GravityCompat.START, false);
        // nav_home must close the drawer and start nothing; getNextStartedActivity gives null when
        // no activity was started.
        drawerMenu(home).performIdentifierAction(R.id.nav_home, 0);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(home).getNextStartedActivity());

        // The drawer is already closed here, and since the item is fired by id, nav_exit must
        // finish the activity all the same.
        drawerMenu(home).performIdentifierAction(R.id.nav_exit, 0);
        assertTrue(home.isFinishing());
    }
}
