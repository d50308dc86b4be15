/*
 * Starts a local resource server on a free port and points the app at it through the stk.server
 * system property. It then launches HomeActivity and gives the main looper time to handle the
 * responses. Finally it draws the window into a 480 by 800 bitmap and writes it out as a PNG. The
 * property is cleared and the server stopped in finally, even when a step throws.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.ResourceServer;

/** The README's start command: the server stand-in, then the launcher, then target/shot.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartShotTest {

    @Test
    public void startAndShot() throws Exception {
        // Port 0 lets the system choose a free port, and the number that start returns goes into
        // the URL.
        System.setProperty("stk.server", "http://127.0.0.1:" + ResourceServer.start(0));
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            // Fifty rounds of idle plus a 100 ms sleep give about five seconds for background
            // results to be posted and then run on the main looper.
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            // Measures and lays out at exactly 480 by 800, matching the @Config qualifier, so the
            // decor view has a size before it is drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The white fill keeps transparent areas of the view from being written as clear
            // pixels.
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            // The target directory must already exist, because FileOutputStream does not create
            // parent directories.
            try (FileOutputStream out = new FileOutputStream("target/shot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            System.clearProperty("stk.server");
            ResourceServer.stop();
        }
    }
}
