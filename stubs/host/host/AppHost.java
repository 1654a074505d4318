/*
 * The host's part of the start command: Robolectric stands in for the Android device. This is not a
 * test. It starts the stand-in server, runs the app from its launcher intent through OpeningActivity
 * (and the start pages on a first run) to the main screen, agrees to the privacy dialog as a user
 * would, waits for the home feed and saves a picture of the screen (Robolectric's NATIVE graphics),
 * printing where. Run it with: mvn -q test-compile exec:exec@start
 */
package host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xy.zmk.R;
import com.xy.zmk.ui.MainActivity;
import com.xy.zmk.ui.OpeningActivity;
import com.xy.zmk.ui.start.StartPageActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Device {

        @Test
        public void start() throws Exception {
            ShopServer server = ShopServer.start(Integer.getInteger("http.proxyPort", 8099));
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(OpeningActivity.class, launch).setup();
            Intent next = nextStarted(app, 20000);
            if (next.getComponent().getClassName().equals(StartPageActivity.class.getName())) {
                StartPageActivity startPages = Robolectric.buildActivity(StartPageActivity.class, next).setup().get();
                ViewPager pages = startPages.findViewById(R.id.start_page_vp);
                pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                startPages.findViewById(R.id.start_page_btn).performClick();
                next = nextStarted(app, 5000);
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy instanceof AlertDialog && privacy.isShowing()) {
                ((AlertDialog) privacy).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
            View feed = main.findViewById(R.id.home_datalist);
            long end = System.currentTimeMillis() + 20000;
            while ((feed == null || feed.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < end) {
                idle();
                feed = main.findViewById(R.id.home_datalist);
            }
            for (int i = 0; i < 100; i++) {
                idle();
            }
            File picture = new File("target/main-screen.png");
            save(main, picture);
            System.out.println("The main screen is in " + picture.getAbsolutePath());
            server.stop();
        }

        private static Intent nextStarted(Application app, long timeoutMillis) throws InterruptedException {
            long end = System.currentTimeMillis() + timeoutMillis;
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) == null) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("no screen was started");
                }
                idle();
            }
            return intent;
        }

        private static void idle() throws InterruptedException {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        private static void save(Activity activity, File file) throws Exception {
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
