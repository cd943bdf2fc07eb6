/*
 * Receives a request's result as a JSON object, a JSON array or error text, tagged with the
 * caller's label so one listener can tell several requests apart.
 */
package com.garverex.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface ResponseListener {

    void onSuccess(JsonObject jsonObject, String responseFrom);

    void onSuccess(JsonArray jsonArray, String responseFrom);

    void onError(String error, String responseFrom);
}
