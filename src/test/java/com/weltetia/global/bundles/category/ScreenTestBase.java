/*
 * Base for screen tests: before each test it starts a local gateway server serving a JSON data
 * file and puts its port into the system property "ngw.host", and after the test it stops the
 * server. Subclasses then build the activity with open or openLoaded and find its lists through
 * fixed resource ids. waitFor pumps the main looper until a condition holds.
 */
package com.weltetia.global.bundles.category;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.CategoryListFragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import gateway.GatewayServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in gateway server on a free loopback port and opens CategoryMainActivity
 * against it.
 */
public abstract class ScreenTestBase {
    /**
     * The default data file; startServer(String) serves another.
     */
    static final String DATA = "stubs/data/category.json";
    HttpServer server;
    ActivityController<CategoryMainActivity> controller;
    CategoryMainActivity activity;

    @Before
    public void startServer() throws Exception {
        startServer(DATA);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void startServer(String dataFile) throws Exception {
        // Port 0 leaves the choice of a free port to the system; the bound port is read back from
        // the server's address.
        server = GatewayServer.start(0, dataFile);
        System.setProperty("ngw.host", "127.0.0.1:" + server.getAddress().getPort());
    }

    void open() {
        controller = Robolectric.buildActivity(CategoryMainActivity.class).setup();
        activity = controller.get();
    }

    /** Opens the screen and waits for the recommend pane's rows. */
    void openLoaded() throws Exception {
        open();
        waitFor(() -> rightPane() != null && rightList() != null && rightList().getCount() > 0);
    }

    CategoryListFragment rightPane() {
        // The right pane is a child fragment: it is looked up under R.id.i in the child manager of
        // the fragment at R.id.g.
        return (CategoryListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.g)
                .getChildFragmentManager().findFragmentById(R.id.i);
    }

    ListView rightList() {
        return rightPane().listView;
    }

    ListView leftList() {
        return activity.findViewById(R.id.r);
    }

    View errorView(int id) {
        return activity.findViewById(id);
    }

    /** Runs the main looper until the condition holds, and fails if it never does. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of idling plus a 20 ms sleep, about five seconds, so replies from
        // background threads can reach the main looper.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle lets work posted during the final sleep count before the single check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The tracked events with this id, each as its param JSON. */
    static List<String> events(String eventId) {
        List<String> params = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JDMtaUtils")) {
            if (item.msg.startsWith(eventId + " ")) {
                // For a message "Classification_Cate1Clk param={...} page=..." this keeps the text
                // between "param=" (six characters, hence +6) and " page="; a matching message
                // without either marker makes substring throw.
                params.add(item.msg.substring(item.msg.indexOf("param=") + 6, item.msg.indexOf(" page=")));
            }
        }
        return params;
    }
}
