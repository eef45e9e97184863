/*
 * Checks the screens that three home tiles open. The refund and airlines tiles lead to screens
 * showing one image from a fixed drawable, with a pinch-to-zoom touch handler. On the airports
 * screen, each button must bounce and open its airport's flight page.
 */
package ir.galvetix.ba;

import android.app.Activity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Starts the home screen, taps the tile and opens the screen its intent names. The image must
     * come from the given resource, with ImageMatrixTouchHandler as its touch listener.
     */
    private static void assertZoomableImage(int tile, int drawable) throws InterruptedException {
        Activity screen = App.open(App.tap(App.start(), tile));
        ImageView image = screen.findViewById(R.id.image);
        assertEquals(drawable, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(image).getOnTouchListener() instanceof ImageMatrixTouchHandler);
    }

    @Test
    public void refundTileShowsTheRefundRulesImageZoomable() throws Exception {
        assertZoomableImage(R.id.ll_button_esterdad, R.drawable.img_esterdadd);
    }

    @Test
    public void airlinesTileShowsTheAirlinesImageZoomable() throws Exception {
        assertZoomableImage(R.id.ll_button_havapeymaei, R.drawable.forudgah);
    }

    @Test
    public void airportButtonsBounceAndOpenTheirFlightPages() throws Exception {
        Activity airports = App.open(App.tap(App.start(), R.id.ll_button_forudgah));
        // Durations are compared because loadAnimation returns a new object each time; checked
        // after the tap, the click must leave bounce1 on the button.
        long bounce1 = AnimationUtils.loadAnimation(airports, R.anim.bounce1).getDuration();
        App.assertView(App.tap(airports, R.id.button_info_mashhad), "http://mashhad.airport.ir/flight-info#arrivals");
        assertEquals(bounce1, airports.findViewById(R.id.button_info_mashhad).getAnimation().getDuration());
        App.assertView(App.tap(airports, R.id.button_info_emam), "http://ikia.airport.ir/IKAC/");
    }
}
