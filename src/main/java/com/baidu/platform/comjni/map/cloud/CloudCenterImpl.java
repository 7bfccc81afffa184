/*
 * Sends cloud search, detail search and cloud reverse-geocoding requests over HTTP and reports
 * each outcome to one CloudListener. Each entry point records the request kind in searchType and
 * sets whether a token is added. buildUrl then appends phone info and a sign, and sendRequest
 * hands the URL to AsyncHttpClient with a CloudResultCallback. That callback later calls
 * notifyError or parseResult. Both read searchType to choose the listener method, so a second
 * request started before the first answers changes how the first is reported. A listener must be
 * set through a(CloudListener) before any reply or error arrives.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudCenterImpl implements ICloudCenter {
  private CloudListener listener;

  /**
   * Each entry point sets this before building its URL: only c sets it true, so only
   * reverse-geocoding URLs carry the token.
   */
  private boolean addToken = true;

  /**
   * No method here changes it, so buildUrl always appends a sign.
   */
  private boolean addSign = true;

  // 10001: cloud search, 10002: detail search, 10003: cloud reverse geocoding
  private int searchType;

  private AsyncHttpClient httpClient = new AsyncHttpClient();

  /**
   * Raw body of the latest successful reply, stored by CloudResultCallback just before parsing.
   */
  String lastResult;

  /**
   * Bound to the main looper so that bodies arriving on other threads are parsed and reported on
   * the main thread.
   */
  Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Returns false only when buildUrl gave null; otherwise the request is queued and the outcome
   * arrives later through the callback.
   */
  private boolean sendRequest(String url) {
    if (url == null) {
      return false;
    }
    httpClient.get(url, new CloudResultCallback(this));
    return true;
  }

  /**
   * Returns null for a null or empty url. It also returns null when there is no auth token, after
   * reporting -4 through notifyError. Token and phone info are appended before the sign so that
   * the sign covers the whole query.
   */
  private String buildUrl(String url) {
    if (url == null || url.equals(""))
      return null;
    String token = HttpClient.getAuthToken();
    if (token == null) {
      notifyError(-4);
      return null;
    }
    url = addToken ? url + "&token=" + AppMD5.encodeUrlParamsValue(token) : url;
    url += HttpClient.getPhoneInfo();
    if (addSign) {
      // The sign is computed from the encoded query as it stands at this point, so anything
      // appended after it would not be covered.
      String sign = AppMD5.getSignMD5String(Uri.parse(url).buildUpon().build().getEncodedQuery());
      url += "&sign=" + sign;
    }
    return url;
  }

  @Override
  public void a(CloudListener listener) {
    this.listener = listener;
  }

  /**
   * Cloud search: sent without a token.
   */
  @Override
  public boolean a(String url) {
    searchType = 10001;
    addToken = false;
    url = buildUrl(url);
    return sendRequest(url);
  }

  /**
   * Detail search: sent without a token.
   */
  @Override
  public boolean b(String url) {
    searchType = 10002;
    addToken = false;
    url = buildUrl(url);
    return sendRequest(url);
  }

  /**
   * Reverse geocoding: the only request kind that carries the token.
   */
  @Override
  public boolean c(String url) {
    searchType = 10003;
    addToken = true;
    url = buildUrl(url);
    return sendRequest(url);
  }

  /**
   * Hands the listener an empty result of the kind in searchType along with the code: -4 for no
   * token, -3 for a network error, 1 for any other HTTP failure. With searchType still 0 (no
   * request made yet), nothing is reported.
   */
  void notifyError(int errorCode) {
    switch (searchType) {
      case 10001: {
        CloudSearchResult result = new CloudSearchResult();
        listener.onGetSearchResult(result, errorCode);
        break;
      }
      case 10002: {
        DetailSearchResult result = new DetailSearchResult();
        listener.onGetDetailSearchResult(result, errorCode);
        break;
      }
      case 10003: {
        CloudRgcResult result = new CloudRgcResult();
        listener.onGetCloudRgcResult(result, errorCode);
        break;
      }
      default:
        break;
    }
  }

  final boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /**
   * If the body is not valid JSON, it is only logged and the listener gets no call. If
   * parseFromJSON throws, the partly filled result is still delivered with whatever status it
   * holds.
   */
  final void parseResult(String s) {
    JSONObject obj;
    try {
      obj = new JSONObject(s);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    switch (searchType) {
      case 10001: {
        CloudSearchResult result = new CloudSearchResult();
        try {
          result.parseFromJSON(obj);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        listener.onGetSearchResult(result, result.status);
        break;
      }
      case 10002: {
        DetailSearchResult result = new DetailSearchResult();
        try {
          result.parseFromJSON(obj);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        listener.onGetDetailSearchResult(result, result.status);
        break;
      }
      case 10003: {
        CloudRgcResult result = new CloudRgcResult();
        try {
          result.parseFromJSON(obj);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        listener.onGetCloudRgcResult(result, result.status);
        break;
      }
      default:
        break;
    }
  }
}
