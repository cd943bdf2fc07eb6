/*
 * Shows a contact screen: text views are filled from static Constant values, and an embedded map
 * is centred on one fixed point with a red marker. setUp takes the inflated view, init fills the
 * text, and initMap asks the child SupportMapFragment for its map. onMapReady then stores the map
 * in mMap, applies the UI settings and moves the camera.
 */
package com.garverex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.garverex.constant.Constant;

public class ContactUsFragment extends BaseFragment implements OnMapReadyCallback {

    private View mView;
    private Context context;
    TextView tv_address,tv_city,tv_country,tv_phone,tv_postal,tv_name;


    private GoogleMap mMap;

    public ContactUsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       // The last argument is false because the fragment machinery adds the returned view to the
       // container itself.
       return inflater.inflate(R.layout.fragment_contact_us, container, false);

    }

    @Override
    protected void setUp(View mView) {
        context = getContext();
        // init and initMap both read mView, so it must be stored before either runs.
        this.mView = mView;
        init();
        initMap();
    }

    public void init(){
        tv_name=mView.findViewById(R.id.tv_name);
        tv_address=mView.findViewById(R.id.tv_address);
        tv_phone=mView.findViewById(R.id.tv_phone);
        tv_city=mView.findViewById(R.id.tv_city);
        tv_country=mView.findViewById(R.id.tv_country);
        tv_postal=mView.findViewById(R.id.tv_postal);

        tv_name.setText(Constant.name);
        tv_address.setText(Constant.address);
        tv_city.setText(Constant.city);
        tv_country.setText(Constant.country);
        tv_postal.setText(Constant.postCode);
        // Only the phone line gets a label prefix; the other fields show the raw Constant values.
        tv_phone.setText("Phone: "+Constant.phone);
    }


    void initMap() {
        // On the first call mMap is still null, so the map is requested asynchronously and set up
        // later in onMapReady. The second check applies settings straight away only when a map
        // from an earlier callback is already held.
        if (mMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);

            supportMapFragment.getMapAsync(this);
        }
        if (mMap != null) {
            setupMap();
        }
    }

    void setupMap() {
        if (mMap != null) {
            // Compass, rotation and tilt are turned off so the map stays north-up and flat, while
            // 3D buildings stay on.
            mMap.getUiSettings().setCompassEnabled(false);
            mMap.setBuildingsEnabled(true);
            mMap.getUiSettings().setRotateGesturesEnabled(false);
            mMap.getUiSettings().setTiltGesturesEnabled(false);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        setupMap();

        LatLng my_loc = new LatLng(54.853241, -1.8328642);
        // Zoom level 16 frames the point at street scale, and animateCamera moves there with a
        // transition rather than a jump.
        CameraUpdate zoom=CameraUpdateFactory.newLatLngZoom(my_loc,16);
        mMap.animateCamera(zoom);
        // The marker uses the same fixed coordinates as the camera, not the device's location.
        mMap.addMarker(new MarkerOptions()
                .position(my_loc)
                .title("You are here")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

    }
}
