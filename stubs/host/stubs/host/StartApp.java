/*
 * The start command's host part: starts the app as Android would, under Robolectric. It does the
 * host's part (Host: keystore, network, API stand-in on loopback and the base-URL setting), launches
 * the launcher RoutingActivity, runs the main looper until MainActivity's home screen has loaded its
 * content (its progress view gone), then writes what the screen shows as text and as a PNG under
 * target/start/, and ends.
 * Run: see README ("Start the app").
 */
package stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import net.evtaria.bakelid.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.api.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ApiStandIn api = Host.start();
        try {
            Activity main = Host.launch();
            View progress = main.findViewById(R.id.progress);
            long end = System.currentTimeMillis() + 20_000;
            while (progress.getVisibility() != View.GONE) {
                if (System.currentTimeMillis() > end) throw new AssertionError("the home screen did not load");
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            File dir = new File(System.getProperty("start.dir", "target/start"));
            dir.mkdirs();
            View root = main.getWindow().getDecorView();
            StringBuilder text = new StringBuilder();
            collectText(root, text);
            Files.writeString(new File(dir, "screen.txt").toPath(), text, StandardCharsets.UTF_8);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("MainActivity shows:\n" + text + "Written to " + dir.getAbsolutePath());
        } finally {
            api.stop();
        }
    }

    private static void collectText(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), out);
        }
    }
}
