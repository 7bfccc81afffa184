/*
 * Carries the HTTP outcome of one request back into its CloudCenterImpl: failures become error
 * codes, and success bodies are stored and then parsed on the main thread.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

class CloudResultCallback extends HttpClient.ProtoResultCallback {
  final CloudCenterImpl cloudCenter;

  CloudResultCallback(CloudCenterImpl cloudCenter) {
    this.cloudCenter = cloudCenter;
  }

  @Override
  public void onFailed(HttpClient.HttpStateError error) {
    int errorCode;
    // NETWORK_ERROR maps to -3; every other failure state maps to 1.
    if (error == HttpClient.HttpStateError.NETWORK_ERROR) {
      errorCode = -3;
    } else {
      errorCode = 1;
    }
    cloudCenter.notifyError(errorCode);
  }

  @Override
  public void onSuccess(String s) {
    cloudCenter.lastResult = s;
    // Already on the main thread, the body is parsed at once instead of being posted.
    if (cloudCenter.isMainThread()) {
      cloudCenter.parseResult(s);
    } else {
      cloudCenter.handler.post(new c(this, s));
    }
  }
}
