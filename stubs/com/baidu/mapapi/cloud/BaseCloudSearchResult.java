package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu Map SDK (not served): a cloud reply's status (0 is success) and message.
 */
public class BaseCloudSearchResult {
    public int status;
    public String message;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
    }
}
