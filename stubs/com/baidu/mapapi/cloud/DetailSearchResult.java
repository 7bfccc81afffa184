package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu Map SDK (not served): a detail search reply: the title and address of its content.
 */
public class DetailSearchResult extends BaseCloudSearchResult {
    public String title;
    public String address;

    @Override
    public void parseFromJSON(JSONObject json) throws JSONException {
        super.parseFromJSON(json);
        JSONObject content = json.getJSONObject("content");
        title = content.optString("title");
        address = content.optString("address");
    }
}
