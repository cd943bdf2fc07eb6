/*
 * Builds the store information screen from a tenant JSON object: address lines, phone and contact
 * emails, delivery and collection policy descriptions, and a seven-day delivery and collection
 * timetable. setUp keeps the root view, creates the request helper with this fragment as listener,
 * and binds every widget in init. Only then does it call setObj with Constant.tenantObj, so init
 * must come first or setObj writes to null fields. setObj walks settings, salesPolicy and
 * timetables, handing description arrays to DeliveryPolicyAdapter and the day rows built by
 * getTimeTableList to TimeTableAdapter. A response tagged "post_info" reveals the fields and hides
 * the loading indicator.
 */
package com.garverex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.garverex.constant.Constant;
import com.garverex.retrofit.ApiRequests;
import com.garverex.retrofit.ResponseListener;
import com.garverex.retrofit.model.TimeTableModel;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ResponseListener so the ApiRequests built in setUp reports results back to the
 * onSuccess and onError methods below, together with the tag the request was made with.
 */
public class InfoFragment extends BaseFragment implements ResponseListener {

    private Context context;
    /**
     * Root view saved by setUp; init looks up every widget through it, so it must be assigned
     * before init runs.
     */
    private View mView;
    ApiRequests apiRequests;
    TextView tv_name,tv_address,tv_city,tv_country,tv_postal;
    RecyclerView rv_delivery_policy,rv_collection_policy,rv_delivery_timetable,rv_collection_timetable;

    TextView tv_customer_service_email,tv_phone,tv_complaints_email,tv_info_email;

    TextView tv_open_for_deliveries,tv_msg_deliveries,tv_open_for_collection,tv_msg_collection;
    /**
     * ll_fields wraps the content and avLoading is the spinner; both setObj and a "post_info"
     * response show the first and hide the second in the same step.
     */
    LinearLayout ll_fields, ll_open_for_collection,ll_open_for_delivery;
    AVLoadingIndicatorView avLoading;

    /**
     * Arguments go into the Bundle rather than into fields so they survive the system recreating
     * the fragment.
     */
    public static InfoFragment newInstance(String tag, String state, int id) {
        InfoFragment fragment = new InfoFragment();
        Bundle args = new Bundle();
        args.putString("tag",tag);
        args.putString("state",state);
        args.putInt("id",id);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUp(View view) {
        context=getContext();
        mView=view;
        // Passing this as the listener routes every response into onSuccess or onError with the
        // tag given at request time.
        apiRequests= new ApiRequests(getContext(),this,false);
        init();
        // Fills the screen synchronously from the cached tenant object; setObj itself makes no
        // network call.
        setObj(Constant.tenantObj);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_info, container, false);
    }

    public void init(){
        tv_name=mView.findViewById(R.id.tv_name);
        tv_address=mView.findViewById(R.id.tv_address);
        ll_fields=mView.findViewById(R.id.ll_fields);
        tv_city=mView.findViewById(R.id.tv_city);
        tv_country=mView.findViewById(R.id.tv_country);
        tv_postal=mView.findViewById(R.id.tv_postal);
        rv_collection_policy=mView.findViewById(R.id.rv_collection_policy);
        rv_collection_timetable=mView.findViewById(R.id.rv_collection_timetable);
        rv_delivery_policy=mView.findViewById(R.id.rv_delivery_policy);
        rv_delivery_timetable=mView.findViewById(R.id.rv_delivery_timetable);
        tv_customer_service_email=mView.findViewById(R.id.tv_customer_service_email);
        tv_phone=mView.findViewById(R.id.tv_phone);
        tv_complaints_email=mView.findViewById(R.id.tv_complaints_email);
        tv_info_email=mView.findViewById(R.id.tv_info_email);
        ll_open_for_collection=mView.findViewById(R.id.ll_open_for_collection);
        ll_open_for_delivery=mView.findViewById(R.id.ll_open_for_delivery);
        avLoading=mView.findViewById(R.id.progressBar);
        tv_open_for_deliveries=mView.findViewById(R.id.tv_open_for_deliveries);
        tv_msg_deliveries=mView.findViewById(R.id.tv_msg_deliveries);
        tv_open_for_collection=mView.findViewById(R.id.tv_open_for_collection);
        tv_msg_collection=mView.findViewById(R.id.tv_msg_collection);

    }

    public void getInfo(){
        // "post_info" is the tag echoed back as responseFrom; onSuccess compares against it
        // case-insensitively, so both strings must stay in step.
        apiRequests.getApiRequestMethod("api/application/startup","post_info");
    }


    @Override
    public void onSuccess(JsonArray jsonArray, String responseFrom) {

    }

    @Override
    public void onSuccess(JsonObject jsonObject, String responseFrom) {
        // Only the tag is checked and the JSON body is not read, so this just swaps the spinner
        // for the fields already filled by setObj.
        if (responseFrom.equalsIgnoreCase("post_info")){
            ll_fields.setVisibility(View.VISIBLE);
            avLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error, String responseFrom) {

    }

    /**
     * Turns two minute-of-day counts into an "H:MM - H:MM" label, with hours unpadded and minutes
     * padded to two digits. For example, 570 and 1320 give "9:30 - 22:00", and 1440 gives "24:00".
     */
    public String getTime(int fromTime, int toTime)
    {
        String From= fromTime/60 +":"+String.format("%02d",fromTime%60);
        From = From+" - "+toTime/60+":"+String.format("%02d",toTime%60);
        return  From;
    }

    /**
     * Returns exactly seven rows, Sunday first, one per day whether open or not. Each day key must
     * be present and hold an array, or get returns null and the chain throws. Inside setObj that
     * exception is caught by its outer handler, which skips every later step. Only the first slot
     * of a day is read, so a day with two slots shows just the first.
     */
    public List<TimeTableModel> getTimeTableList(JsonObject object,boolean is_collection)
    {
        List<TimeTableModel> timeLists =new ArrayList<>();
        JsonArray Sunday=object.get("sunday").getAsJsonArray();
        JsonArray Monday=object.get("monday").getAsJsonArray();
        JsonArray Tuesday=object.get("tuesday").getAsJsonArray();
        JsonArray Wednesday=object.get("wednesday").getAsJsonArray();
        JsonArray Thursday=object.get("thursday").getAsJsonArray();
        JsonArray Friday=object.get("friday").getAsJsonArray();
        JsonArray Saturday=object.get("saturday").getAsJsonArray();

        // All seven days empty means the service is closed altogether, so the matching banner is
        // restyled and its texts replaced; the rows still all read "Close". When any day has a
        // slot, the banner keeps whatever the layout defines.
        if (Sunday.size()==0 && Monday.size()==0 && Tuesday.size()==0 &&Wednesday.size()==0 && Thursday.size()==0 && Friday.size()==0 && Saturday.size()==0)
        {
            // is_collection picks which banner to change, so callers pass true for the collection
            // timetable and false for delivery.
            if (is_collection){
                ll_open_for_collection.setBackground(getResources().getDrawable(R.drawable.bg_close_delivery));
                tv_msg_collection.setText("Sorry but We are closed for collection.");
                tv_open_for_collection.setText("Collection Policy");
            }
            else {
                ll_open_for_delivery.setBackground(getResources().getDrawable(R.drawable.bg_close_delivery));
                tv_msg_deliveries.setText("Sorry but we do not do home deliveries.");
                tv_open_for_deliveries.setText("Delivery Policy");
            }

        }

        if (Sunday.size()>0)
        {
            // fromMinutes and toMinutes must be present and numeric in the first slot, or getAsInt
            // throws. For example, {"fromMinutes":660,"toMinutes":1380} becomes the row Sunday,
            // "11:00 - 23:00".
            int fromMinutes=Sunday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Sunday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Sunday",getTime(fromMinutes,toMinutes)));
        }
        else {
            // An empty day array becomes a row reading "Close" instead of being left out, which
            // keeps the list at seven rows.
            timeLists.add(new TimeTableModel("Sunday","Close"));
        }

        if (Monday.size()>0)
        {
            int fromMinutes=Monday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Monday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Monday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Monday","Close"));
        }

        if (Tuesday.size()>0)
        {
            int fromMinutes=Tuesday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Tuesday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Tuesday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Tuesday","Close"));
        }

        if (Wednesday.size()>0)
        {
            int fromMinutes=Wednesday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Wednesday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Wednesday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Wednesday","Close"));
        }

        if (Thursday.size()>0)
        {
            int fromMinutes=Thursday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Thursday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Thursday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Thursday","Close"));
        }

        if (Friday.size()>0)
        {
            int fromMinutes=Friday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Friday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Friday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Friday","Close"));
        }

        if (Saturday.size()>0)
        {
            int fromMinutes=Saturday.get(0).getAsJsonObject().get("fromMinutes").getAsInt();
            int toMinutes=Saturday.get(0).getAsJsonObject().get("toMinutes").getAsInt();
            timeLists.add(new TimeTableModel("Saturday",getTime(fromMinutes,toMinutes)));
        }
        else {
            timeLists.add(new TimeTableModel("Saturday","Close"));
        }

        return timeLists;
    }

    /**
     * Every step sits in one try, so the first missing or mistyped key stops the rest and only
     * prints a stack trace; widgets not yet reached keep their layout text. The fields are
     * revealed before any parsing, so a partly filled screen still shows.
     */
    public void setObj(JsonObject jsonObject)
    {
        try {
            if (!jsonObject.isJsonNull()){
                ll_fields.setVisibility(View.VISIBLE);
                avLoading.setVisibility(View.GONE);
                // settings, salesPolicy, deliveryPolicy and collectionPolicy are required objects;
                // if one is missing, get returns null and the next call throws, skipping
                // everything below.
                JsonObject settings=jsonObject.get("settings").getAsJsonObject();
                JsonObject salesPolicy=settings.get("salesPolicy").getAsJsonObject();
                JsonObject deliveryPolicy=salesPolicy.get("deliveryPolicy").getAsJsonObject();
                JsonObject collectionPolicy=salesPolicy.get("collectionPolicy").getAsJsonObject();

                // Each RecyclerView gets its own LinearLayoutManager, since one manager cannot be
                // attached to two RecyclerViews at once.
                LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_delivery_policy.setLayoutManager(layoutManager);
                if (deliveryPolicy.has("radiusBasedDeliveryPolicy")) {
                    // has alone is not enough, because a key present with an explicit JSON null
                    // passes it; this check keeps getAsJsonObject from throwing on that value.
                    if (!deliveryPolicy.get("radiusBasedDeliveryPolicy").isJsonNull()) {
                        JsonObject radiusBasedDeliveryPolicy = deliveryPolicy.get("radiusBasedDeliveryPolicy").getAsJsonObject();
                        JsonArray jsonArray = radiusBasedDeliveryPolicy.get("descriptions").getAsJsonArray();
                        // The delivery list shows the descriptions nested inside
                        // radiusBasedDeliveryPolicy, while the collection list below takes
                        // descriptions straight from collectionPolicy; both use the same row
                        // adapter.
                        DeliveryPolicyAdapter deliveryAdapter = new DeliveryPolicyAdapter(getContext(), jsonArray);
                        rv_delivery_policy.setAdapter(deliveryAdapter);
                        rv_delivery_policy.setNestedScrollingEnabled(false);
                    }
                }

                LinearLayoutManager layoutManager2=new LinearLayoutManager(getContext());
                layoutManager2.setOrientation(RecyclerView.VERTICAL);
                rv_collection_policy.setLayoutManager(layoutManager2);
                if (collectionPolicy.has("descriptions")) {
                    if (!collectionPolicy.get("descriptions").isJsonNull()) {
                        JsonArray descriptions = collectionPolicy.get("descriptions").getAsJsonArray();
                        DeliveryPolicyAdapter collectionAdapter = new DeliveryPolicyAdapter(getContext(), descriptions);
                        rv_collection_policy.setAdapter(collectionAdapter);
                        rv_collection_policy.setNestedScrollingEnabled(false);
                    }
                }

                // timetables is optional at every level: a missing or null delivery or collection
                // timetable leaves that list without an adapter, while a present one becomes seven
                // rows.
                if (jsonObject.has("timetables")){
                    if (!jsonObject.get("timetables").isJsonNull()){
                        JsonObject timetables=jsonObject.get("timetables").getAsJsonObject();
                        if (timetables.has("deliveryTimetable"))
                        {

                            if (!timetables.get("deliveryTimetable").isJsonNull())
                            {
                                // false marks this as the delivery timetable, so a fully empty
                                // week restyles the delivery banner rather than the collection
                                // one.
                                List<TimeTableModel> timeTableList=getTimeTableList(timetables.get("deliveryTimetable").getAsJsonObject(),false);
                                LinearLayoutManager layoutManager3=new LinearLayoutManager(getContext());
                                layoutManager3.setOrientation(RecyclerView.VERTICAL);
                                rv_delivery_timetable.setLayoutManager(layoutManager3);
                                TimeTableAdapter deliveryAdapter = new TimeTableAdapter(getContext(), timeTableList);
                                rv_delivery_timetable.setAdapter(deliveryAdapter);
                                rv_delivery_timetable.setNestedScrollingEnabled(false);
                            }
                        }

                        if (timetables.has("collectionTimetable"))
                        {
                            if (!timetables.get("collectionTimetable").isJsonNull())
                            {
                                List<TimeTableModel> timeTableList=getTimeTableList(timetables.get("collectionTimetable").getAsJsonObject(),true);
                                LinearLayoutManager layoutManager3=new LinearLayoutManager(getContext());
                                layoutManager3.setOrientation(RecyclerView.VERTICAL);
                                rv_collection_timetable.setLayoutManager(layoutManager3);
                                TimeTableAdapter collectionAdapter = new TimeTableAdapter(getContext(), timeTableList);
                                rv_collection_timetable.setAdapter(collectionAdapter);
                                rv_collection_timetable.setNestedScrollingEnabled(false);
                            }
                        }




                    }

                }

                // Name, address and phone come from static values in Constant rather than from
                // jsonObject, so they show whatever was stored there before setObj ran.
                tv_name.setText(Constant.name);
                tv_address.setText(Constant.address);
                tv_city.setText(Constant.city);
                tv_country.setText(Constant.country);
                tv_postal.setText(Constant.postCode);
                tv_phone.setText("Phone: "+Constant.phone);
                JsonElement contacts=settings.get("businessContacts");
                // contacts is reduced to null unless it is a JSON object; the three blocks below
                // then rely on that null to fail and hide their lines.
                JsonObject businessContacts=contacts!=null && contacts.isJsonObject() ? contacts.getAsJsonObject() : null;
                try {
                    // Throws when businessContacts is null, when the key is missing, or when its
                    // value is JSON null; the catch then hides only this line. Each email is
                    // therefore shown or hidden on its own: {"infoEmail":"a"} alone shows the info
                    // line and hides the customer service and complaints lines.
                    String infoEmail = businessContacts.get("infoEmail").getAsString();
                    tv_info_email.setText("Informations: "+infoEmail);
                }
                catch (Exception e)
                {
                    tv_info_email.setVisibility(View.GONE);
                }

                try {
                    String customerServiceEmail = businessContacts.get("customerServiceEmail").getAsString();
                    tv_customer_service_email.setText("Customer Service: "+customerServiceEmail);
                }
                catch (Exception e)
                {
                    tv_customer_service_email.setVisibility(View.GONE);
                }

                try {
                    String complaintsEmail = businessContacts.get("complaintsEmail").getAsString();
                    tv_complaints_email.setText("Complaints: "+complaintsEmail);
                }
                catch (Exception e)
                {
                    tv_complaints_email.setVisibility(View.GONE);
                }


                if (settings.has("businessContacts")){
                    if (!settings.get("businessContacts").isJsonNull()){
                    }
                }
            }

        }
        catch (Exception e)
        {
            // Errors are only logged; the fragment stays on screen with whatever was filled before
            // the failure.
            e.printStackTrace();
        }
    }
}
