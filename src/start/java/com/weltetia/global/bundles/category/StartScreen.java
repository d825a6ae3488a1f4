/*
 * Runs the category screen under Robolectric against a local gateway server that serves a JSON
 * file, and waits until the right pane has rows. It then prints the search hint, the left tabs
 * with the bold one marked, and each right-pane row as text, and saves a PNG of the window. Rows
 * are read through the adapter and printed by kind: titles as "# name", other rows as their cells,
 * channels and brands.
 */
package com.weltetia.global.bundles.category;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.category.core.model.Catelogy;
import com.jd.lib.category.core.model.LibCategoryBrands;
import com.jd.lib.category.core.model.LibCategoryRecChannel;
import com.jd.lib.category.core.model.RightListRow;
import com.jd.lib.category.core.model.RightRowBase;
import com.jd.lib.category.core.model.RightTitleRow;
import com.sun.net.httpserver.HttpServer;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.CategoryListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import gateway.GatewayServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts CategoryMainActivity as the host would, against the stand-in gateway server serving
 * stubs/data/category.json, prints what the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartScreen {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which the next line passes to the app through a
        // system property.
        HttpServer server = GatewayServer.start(0, "stubs/data/category.json");
        System.setProperty("ngw.host", "127.0.0.1:" + server.getAddress().getPort());
        CategoryMainActivity activity = Robolectric.setupActivity(CategoryMainActivity.class);
        ListView left = activity.findViewById(R.id.r);
        // Pumps the main looper up to 100 times with 50 ms sleeps, about five seconds, until the
        // pane exists and its list has rows. The answer arrives on a network thread, so idling
        // alone is not enough.
        for (int i = 0; i < 100 && (rightPane(activity) == null || rightPane(activity).listView == null
                || rightPane(activity).listView.getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Gives work posted after the first rows time to run before anything is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Search hint: " + ((TextView) activity.findViewById(R.id.a_)).getHint());
        System.out.println("Left tabs:");
        for (int i = 0; i < left.getChildCount(); i++) {
            TextView name = left.getChildAt(i).findViewById(R.id.ah);
            // The selected tab is recognised only by its bold typeface, and a null typeface counts
            // as not selected.
            boolean selected = name.getTypeface() != null && name.getTypeface().isBold();
            System.out.println((selected ? "  > " : "    ") + name.getText());
        }
        System.out.println("Right pane:");
        ListView right = rightPane(activity).listView;
        for (int i = 0; i < right.getCount(); i++) {
            RightRowBase row = (RightRowBase) right.getAdapter().getItem(i);
            StringBuilder line = new StringBuilder("  ");
            if (row instanceof RightTitleRow) {
                line.append("# ").append(((RightTitleRow) row).title);
            } else {
                for (Catelogy c : ((RightListRow) row).catalogs) {
                    line.append("[").append(c.name).append("] ");
                }
                for (LibCategoryRecChannel c : ((RightListRow) row).channels) {
                    line.append("(channel ").append(c.getChannelName()).append(") ");
                }
                for (LibCategoryBrands b : ((RightListRow) row).brands) {
                    line.append("(brand ").append(b.getId()).append(") ");
                }
            }
            System.out.println(line);
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so its pixel size follows the 360 by
        // 720 dp qualifier.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Fresco fades images in from their first draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drawing again after the idle overwrites the first frame with the images fully shown.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
        server.stop(0);
    }

    private static CategoryListFragment rightPane(CategoryMainActivity activity) {
        // Reaches the pane through the fragment in container g and its child in container i.
        // Either subclass, recommend or sub-category, passes the cast.
        return (CategoryListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.g)
                .getChildFragmentManager().findFragmentById(R.id.i);
    }
}
