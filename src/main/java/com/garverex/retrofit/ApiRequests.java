/*
 * Sends a GET for a path relative to the shared base URL and hands the parsed JSON to a listener,
 * split by shape into object, array or error callbacks. Each call builds its own Retrofit client
 * and posts its callbacks to the main thread. It can show a blocking progress dialog. When the
 * context has a lifecycle, the call is canceled and the dialog closed once that lifecycle is
 * destroyed.
 */
package com.garverex.retrofit;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garverex.constant.Constant;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class ApiRequests {

    /**
     * One generic endpoint takes the whole relative path as its URL, so any GET goes through it.
     */
    interface ApiInterface {
        @GET
        Call<JsonElement> getRequest(@Url String url);
    }

    private Context context;
    private ResponseListener responseListener;
    private boolean showDialog;
    private ProgressDialog progressDialog;

    public ApiRequests(Context context, ResponseListener responseListener, boolean showDialog) {
        this.context = context;
        this.responseListener = responseListener;
        this.showDialog = showDialog;
    }

    public void getApiRequestMethod(String path, final String responseFrom) {
        // Retrofit runs its callbacks through this executor, and posting them to the main looper
        // lets listeners touch views directly.
        Handler handler = new Handler(Looper.getMainLooper());
        // The base URL is read at each call, so a change to it takes effect on the next request.
        ApiInterface apiInterface = new Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build()
                .create(ApiInterface.class);
        if (showDialog) {
            progressDialog = ProgressDialog.show(context, null, "Loading...");
        }
        Call<JsonElement> request = apiInterface.getRequest(path);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // Canceling makes Retrofit report onFailure, where the canceled check below
                    // suppresses the error.
                    request.cancel();
                    dismissDialog();
                }
            });
        }
        request.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                dismissDialog();
                JsonElement body = response.body();
                // A non-2xx status or an empty body becomes an error text of code and reason, for
                // example "404 Not Found".
                if (!response.isSuccessful() || body == null) {
                    responseListener.onError(response.code() + " " + response.message(), responseFrom);
                } else if (body.isJsonArray()) {
                    responseListener.onSuccess(body.getAsJsonArray(), responseFrom);
                } else {
                    // Any body that is not an array comes here, and getAsJsonObject throws if that
                    // body is a bare primitive.
                    responseListener.onSuccess(body.getAsJsonObject(), responseFrom);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissDialog();
                // A call canceled on destruction also lands here, and skipping it keeps a
                // destroyed screen from getting an error callback.
                if (!call.isCanceled()) {
                    responseListener.onError(t.getMessage(), responseFrom);
                }
            }
        });
    }

    private void dismissDialog() {
        // Both the response path and the destroy path dismiss the dialog, so these checks make a
        // second dismissal do nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
