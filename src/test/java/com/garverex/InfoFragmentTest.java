/*
 * Checks the info screen against the startup record that a local HTTP server serves from a file,
 * using the launch and lookup helpers of the activity test. One case serves the sample record.
 * Another serves a modified copy with every delivery day emptied and the complaints email removed.
 * A third starts from a failed startup and then calls the screen's reload once the base URL is
 * corrected.
 */
package com.garverex;

import static com.garverex.MainActivityTest.launch;
import static com.garverex.MainActivityTest.launchOnInfo;
import static com.garverex.MainActivityTest.row;
import static com.garverex.MainActivityTest.screen;
import static com.garverex.MainActivityTest.text;
import static com.garverex.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garverex.constant.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    @After
    public void stopServer() {
        // The helper keeps the server in a shared static field, so each case stops it before the
        // next launch replaces it.
        MainActivityTest.server.stop(0);
    }

    @Test
    public void showsPoliciesTimetablesAndContacts() throws Exception {
        MainActivity activity = launchOnInfo(Paths.get("stubs/startup.json"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_fields).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Free delivery within 2 miles.", row(activity, R.id.rv_delivery_policy, 0, R.id.tv_policy_name));
        assertEquals("Orders are ready for collection in 20 minutes.", row(activity, R.id.rv_collection_policy, 0, R.id.tv_policy_name));
        assertEquals("17:30 - 22:05", row(activity, R.id.rv_delivery_timetable, 1, R.id.tv_time));
        // Row 1 holds Monday and row 6 Saturday, so the rows run in week order. Row 0 shows Close,
        // the same text the closed-timetable case expects for a day with no hours.
        assertEquals("Close", row(activity, R.id.rv_delivery_timetable, 0, R.id.tv_time));
        assertEquals("Saturday", row(activity, R.id.rv_collection_timetable, 6, R.id.tv_day));
        assertEquals("Informations: info@example.com", text(activity, R.id.tv_info_email));
        assertEquals("Open for Deliveries", text(activity, R.id.tv_open_for_deliveries));
    }

    @Test
    public void closedTimetableAndMissingEmail() throws Exception {
        JsonObject restaurant = new JsonParser().parse(Files.readString(Paths.get("stubs/startup.json"))).getAsJsonObject();
        JsonObject delivery = restaurant.getAsJsonObject("timetables").getAsJsonObject("deliveryTimetable");
        // The keys are copied to an array first, so the loop does not walk the live key set while
        // replacing its entries.
        for (String day : delivery.keySet().toArray(new String[0])) {
            // An empty array gives that day no hours, which the screen shows as Close.
            delivery.add(day, new JsonArray());
        }
        restaurant.getAsJsonObject("settings").getAsJsonObject("businessContacts").remove("complaintsEmail");
        // The edited record goes to a temporary file because the server reads its reply body from
        // a path.
        Path file = Files.createTempFile("startup", ".json");
        Files.writeString(file, restaurant.toString());

        MainActivity activity = launchOnInfo(file);

        // With no delivery hours on any day, the heading falls back to the policy title and the
        // no-deliveries message appears.
        assertEquals("Delivery Policy", text(activity, R.id.tv_open_for_deliveries));
        assertEquals("Sorry but we do not do home deliveries.", text(activity, R.id.tv_msg_deliveries));
        assertEquals("Close", row(activity, R.id.rv_delivery_timetable, 1, R.id.tv_time));
        assertEquals("Open for Collection", text(activity, R.id.tv_open_for_collection));
        // Removing only the complaints address hides its field, while the customer service address
        // stays visible.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_complaints_email).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_customer_service_email).getVisibility());
    }

    @Test
    public void getInfoRevealsFields() throws Exception {
        // The extra path segment makes the startup request get a 404. The case waits for the error
        // toast and then opens the info screen, which has no data yet.
        MainActivity activity = launch(Paths.get("stubs/startup.json"), "missing/");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        activity.findViewById(R.id.info).performClick();
        waitFor(() -> screen(activity) instanceof InfoFragment);
        // Without data, the info fields stay hidden and the progress bar shows.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fields).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // Dropping the segment restores the working URL, which ApiRequests reads afresh, so the
        // request sent by getInfo succeeds.
        Constant.BASE_URL = Constant.BASE_URL.replace("missing/", "");
        ((InfoFragment) screen(activity)).getInfo();

        waitFor(() -> activity.findViewById(R.id.ll_fields).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
