package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu Map SDK (not served): a cloud reverse geocoding reply: the formatted address.
 */
public class CloudRgcResult extends BaseCloudSearchResult {
    public String formattedAddress;

    @Override
    public void parseFromJSON(JSONObject json) throws JSONException {
        super.parseFromJSON(json);
        formattedAddress = json.getJSONObject("result").optString("formatted_address");
    }
}
