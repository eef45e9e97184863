/*
 * Tests MyPushListener by delivering JSON messages as the intent that starts it, the way the
 * listener service base class reads them. A message whose content has only a link starts a view
 * intent for it, while an empty or linkless one starts nothing. A full message starts a dialog
 * activity with the title, texts, button label and a banner, served by a local HttpServer. The
 * dialog's buttons call System.exit, so a temporary SecurityManager turns that exit into an
 * exception.
 */
package ir.galvetix.ba;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import co.ronash.pushe.PusheListenerService;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * create then startCommand runs onStartCommand once, where the message is parsed and handed to
     * onMessageReceived.
     */
    private static void deliver(String message) {
        Intent intent = new Intent(App.context(), MyPushListener.class).putExtra(PusheListenerService.EXTRA_MESSAGE, message);
        Robolectric.buildService(MyPushListener.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void smallMessageOpensItsLinkAndEmptyOrLinklessOnesNothing() throws Exception {
        // Neither a message with empty content nor one with only a title may start an activity.
        deliver("{\"content\":{}}");
        deliver("{\"content\":{\"title\":\"t\"}}");
        // This checks at once, unlike nextStarted, which would wait and then fail.
        assertNull(shadowOf(App.context()).getNextStartedActivity());
        deliver("{\"content\":{\"link\":\"http://127.0.0.1/offer\"}}");
        App.assertView(App.nextStarted(), "http://127.0.0.1/offer");
    }

    /** My_dialog's buttons end the app with System.exit, which here would end the test run. */
    private static void assertEndsTheApp(Activity dialog, int control) {
        // checkPermission is empty so every other permission check passes while this manager is
        // set; only checkExit throws, turning System.exit into a SecurityException the assertion
        // can catch.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        // The finally removes the manager even when the assertion fails, so later tests run
        // without it.
        try {
            assertThrows(SecurityException.class, () -> dialog.findViewById(control).performClick());
        } finally {
            System.setSecurityManager(null);
        }
        // The exception stops the click handler at System.exit, so this only passes if the handler
        // finished the activity before exiting.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void fullMessageOpensThePromoDialogWhoseButtonOpensTheLink() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back below to build the
        // banner URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The path is relative to the working directory, so the test must run from the module root
        // to find the PNG.
        byte[] banner = Files.readAllBytes(Paths.get("src/main/res/drawable/forudgah.png"));
        server.createContext("/banner.png", exchange -> {
            // Sending the exact byte count gives the client a fixed-length body.
            exchange.sendResponseHeaders(200, banner.length);
            exchange.getResponseBody().write(banner);
            exchange.close();
        });
        server.start();
        try {
            deliver("{\"content\":{\"title\":\"Offer\",\"desc1\":\"First\",\"desc2\":\"Second\",\"banner\":\"http://127.0.0.1:"
                    + server.getAddress().getPort() + "/banner.png\",\"button\":\"Buy\",\"link\":\"http://127.0.0.1/offer\",\"id\":7}}");
            // The intent is kept so a second dialog can be opened from it to test the other
            // control.
            Intent intent = App.nextStarted();
            Activity dialog = App.open(intent);
            assertEquals("Offer", ((TextView) dialog.findViewById(R.id.textView22)).getText().toString());
            assertEquals("First", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
            assertEquals("Second", ((TextView) dialog.findViewById(R.id.textView33)).getText().toString());
            assertEquals("Buy", ((TextView) dialog.findViewById(R.id.button14)).getText().toString());
            assertNotNull(App.awaitDrawable((ImageView) dialog.findViewById(R.id.imageView)));

            // After the button ends the app, its link must have been started as a view intent; a
            // fresh dialog from the same intent then checks imageView7, which must also finish and
            // exit.
            assertEndsTheApp(dialog, R.id.button14);
            App.assertView(App.nextStarted(), "http://127.0.0.1/offer");
            assertEndsTheApp(App.open(intent), R.id.imageView7);
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }
}
