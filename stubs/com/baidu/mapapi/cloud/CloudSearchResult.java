package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK (not served): a cloud search reply: total, size and the titles of its contents.
 */
public class CloudSearchResult extends BaseCloudSearchResult {
    public int total;
    public int size;
    public List<String> titles = new ArrayList<>();

    @Override
    public void parseFromJSON(JSONObject json) throws JSONException {
        super.parseFromJSON(json);
        total = json.optInt("total");
        size = json.optInt("size");
        JSONArray contents = json.getJSONArray("contents");
        for (int i = 0; i < contents.length(); i++) {
            titles.add(contents.getJSONObject(i).optString("title"));
        }
    }
}
