package com.garverex.constant;

import com.google.gson.JsonObject;

public class Constant {

    // The restaurant's API; by default the stand-in of stubs/ on this machine
    public static String BASE_URL = "http://localhost:8080/";

    /**
     * Filled by MainActivity from the startup response; null before it arrives.
     */
    public static JsonObject tenantObj;
    public static String name, address, city, country, postCode, phone;
}
