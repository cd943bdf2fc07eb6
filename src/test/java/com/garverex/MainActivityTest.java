/*
 * Drives MainActivity under Robolectric against a local HTTP server that serves the startup record
 * from a file, and shares its helpers with the info screen test through static members. launch
 * starts the server, points the base URL at it and clears the stored record before building the
 * activity. waitFor alternates real sleeps with advancing the main looper so network callbacks can
 * land. A named pipe lets cases hold back the server's reply until the activity has been stopped
 * or destroyed.
 */
package com.garverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garverex.constant.Constant;
import com.google.android.gms.maps.SupportMapFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import restaurant.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Both fields are static so the helpers and both test classes reach the same server and
     * controller, and each launch overwrites them.
     */
    static HttpServer server;
    static ActivityController<MainActivity> controller;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Starts the stand-in API serving file, points the app at it (plus path) and starts MainActivity. */
    static MainActivity launch(Path file, String path) throws IOException {
        // Port 0 lets the system pick a free port, which is read back for the base URL.
        server = ApiServer.start(0, file);
        // The path is appended to the base, so a case can make every request miss the startup
        // route.
        Constant.BASE_URL = "http://localhost:" + server.getAddress().getPort() + "/" + path;
        // The stored record is static and would otherwise survive from an earlier case, so it is
        // cleared here.
        Constant.tenantObj = null;
        // setup runs create through resume, so the startup request has already been sent when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 200 times at 20 ms each, about 4 seconds of real time, and advances the main
        // looper each time so posted callbacks run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the case if the condition never held within the polls.
        assertTrue(condition.getAsBoolean());
    }

    static Fragment screen(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String row(MainActivity activity, int list, int position, int id) {
        RecyclerView recyclerView = activity.findViewById(list);
        // Only laid-out positions have a view, so an off-screen position gives null and a
        // NullPointerException.
        TextView textView = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(id);
        return textView.getText().toString();
    }

    /** A named pipe: the stand-in API serving it answers only once answer writes the restaurant into it. */
    static Path heldStartup() throws Exception {
        Path fifo = Files.createTempDirectory("api").resolve("startup.json");
        // Relies on the mkfifo command. A read of the pipe blocks until a writer opens it, which
        // holds the server's reply.
        new ProcessBuilder("mkfifo", fifo.toString()).start().waitFor();
        return fifo;
    }

    /** Writes on its own thread, as the write waits for the stand-in API to read. */
    static void answer(Path fifo) {
        new Thread(() -> {
            try {
                Files.write(fifo, Files.readAllBytes(Paths.get("stubs/startup.json")));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }).start();
    }

    static MainActivity launchOnInfo(Path file) throws Exception {
        MainActivity activity = launch(file, "");
        // Seven bound rows in the delivery timetable show that the info screen has the record, not
        // just that it appeared.
        waitFor(() -> screen(activity) instanceof InfoFragment && ((RecyclerView) activity.findViewById(R.id.rv_delivery_timetable)).getChildCount() == 7);
        return activity;
    }

    @Test
    public void startLoadsRestaurantAndShowsInfo() throws Exception {
        MainActivity activity = launchOnInfo(Paths.get("stubs/startup.json"));

        assertEquals("Sample Pizza House", Constant.name);
        assertEquals("Sample Pizza House", text(activity, R.id.tv_name));
        assertEquals("Monday", row(activity, R.id.rv_delivery_timetable, 1, R.id.tv_day));
    }

    @Test
    public void contactUsOpensFromBar() throws Exception {
        MainActivity activity = launchOnInfo(Paths.get("stubs/startup.json"));

        activity.findViewById(R.id.contact_us).performClick();
        waitFor(() -> screen(activity) instanceof ContactUsFragment);

        assertEquals("Sample Pizza House", text(activity, R.id.tv_name));
        assertEquals("Phone: 01234 567890", text(activity, R.id.tv_phone));
        // The contact screen hosts its map in its own child fragment manager.
        assertTrue(screen(activity).getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }

    @Test
    public void apiErrorShowsMessage() throws Exception {
        MainActivity activity = launch(Paths.get("stubs/startup.json"), "missing/");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // The toast text is the response code and reason joined by a space.
        assertEquals("404 Not Found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void startupArrivingWhileStoppedOpensInfoOnReturn() throws Exception {
        Path startup = heldStartup();
        MainActivity activity = launch(startup, "");
        // Saving state before stop makes a plain fragment commit illegal, so the reply below must
        // go through the activity's state-loss commit.
        controller.pause().saveInstanceState(new Bundle()).stop();
        answer(startup);

        // The reply is handled while the activity is stopped: the record is stored and the swap to
        // the info screen committed.
        waitFor(() -> Constant.tenantObj != null);
        controller.start().resume();
        waitFor(() -> screen(activity) instanceof InfoFragment);
    }

    @Test
    public void leavingWhileLoadingClosesDialogAndCancels() throws Exception {
        Path startup = heldStartup();
        launch(startup, "");
        // Destroying before the reply fires the lifecycle observer, which cancels the call and
        // closes the dialog.
        controller.pause().stop().destroy();
        answer(startup);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Gives the pipe write and any late callback time to arrive. Neither the stored record nor
        // a toast may appear afterwards.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Constant.tenantObj);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
