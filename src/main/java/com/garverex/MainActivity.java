/*
 * Hosts the app's screens in one container and fetches the restaurant's startup record on
 * creation. When the record arrives, its fields are copied into shared static storage and the info
 * screen is shown again. Two buttons swap the container between the info and contact screens. The
 * activity is also the network listener: an error becomes a long toast, and an array response is
 * ignored.
 */
package com.garverex;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garverex.constant.Constant;
import com.garverex.retrofit.ApiRequests;
import com.garverex.retrofit.ResponseListener;

public class MainActivity extends FragmentActivity implements ResponseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.info).setOnClickListener(v -> loadFragment(InfoFragment.newInstance("info", "", 0)));
        findViewById(R.id.contact_us).setOnClickListener(v -> loadFragment(new ContactUsFragment()));
        // The startup request is sent on every creation with a progress dialog, and the response
        // reaches onSuccess below on the main thread.
        new ApiRequests(this, this, true).getApiRequestMethod("api/application/startup", "startup");
    }

    private void loadFragment(Fragment fragment) {
        // A plain commit throws once state has been saved. commitAllowingStateLoss lets the swap
        // still run when a response arrives while the activity is stopped.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess(JsonObject jsonObject, String responseFrom) {
        // The whole object is stored before the fields are read. Each get(...).getAsString() fails
        // if its key is absent or null, so the record must carry all six keys.
        Constant.tenantObj = jsonObject;
        Constant.name = jsonObject.get("name").getAsString();
        Constant.address = jsonObject.get("address").getAsString();
        Constant.city = jsonObject.get("city").getAsString();
        Constant.country = jsonObject.get("country").getAsString();
        Constant.postCode = jsonObject.get("postCode").getAsString();
        Constant.phone = jsonObject.get("phone").getAsString();
        loadFragment(InfoFragment.newInstance("info", "", 0));
    }

    @Override
    public void onSuccess(JsonArray jsonArray, String responseFrom) {

    }

    @Override
    public void onError(String error, String responseFrom) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }
}
