package ir.galvetix.ba;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app as its launcher does and follows the intents that it starts. */
final class App {

    static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    static Intent launchIntent() {
        return context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
    }

    static MainActivity start() {
        return (MainActivity) open(launchIntent());
    }

    /** Creates and shows the activity that the intent names, with that intent. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent the app starts; the tiles start theirs from a thread of their own. */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Intent intent = shadowOf(context()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the app started nothing");
    }

    static Intent tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        return nextStarted();
    }

    static void assertView(Intent intent, String address) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
    }

    /** The image's drawable once its loader has set it; the loaders' threads wait on the clock too. */
    static Drawable awaitDrawable(ImageView image) throws InterruptedException {
        for (int i = 0; i < 500 && image.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return image.getDrawable();
    }
}
