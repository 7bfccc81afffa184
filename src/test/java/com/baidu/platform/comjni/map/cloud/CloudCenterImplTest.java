/*
 * Drives CloudCenterImpl with a listener that records every callback as kind, error code and one
 * field of the result, then compares the recorded text. A CloudResultCallback built on the same
 * center stands in for network replies, so each test can feed JSON text or an HTTP error and see
 * which callback the last request makes fire.
 */
package com.baidu.platform.comjni.map.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.HttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The key check refuses every request; the reply handling behind it is fed directly. */
@RunWith(RobolectricTestRunner.class)
public class CloudCenterImplTest {
    private final List<String> calls = new ArrayList<>();
    private final CloudCenterImpl center = new CloudCenterImpl();
    private final CloudResultCallback replies = new CloudResultCallback(center);

    {
        // An instance initializer, so the listener is set again for every test; JUnit builds a
        // fresh test object each time, so calls starts empty.
        center.a(new CloudListener() {
            @Override
            public void onGetSearchResult(CloudSearchResult result, int error) {
                calls.add("search " + error + " " + result.titles);
            }

            @Override
            public void onGetDetailSearchResult(DetailSearchResult result, int error) {
                calls.add("detail " + error + " " + result.title);
            }

            @Override
            public void onGetCloudRgcResult(CloudRgcResult result, int error) {
                calls.add("rgc " + error + " " + result.formattedAddress);
            }
        });
    }

    @Test
    public void refusedKeyReportsMinusFourAndSendsNothing() {
        assertFalse(center.a("http://api.map.example/geosearch?q=doll"));
        assertFalse(center.b("http://api.map.example/detail?uid=1"));
        assertFalse(center.a(""));
        // The empty-string call is expected to add no entry; refused results carry an empty titles
        // list and a null title.
        assertEquals("[search -4 [], detail -4 null]", calls.toString());
    }

    @Test
    public void repliesAreParsedByTheLastSearchType() {
        center.a("http://api.map.example/geosearch?q=doll");
        replies.onSuccess("{\"status\":0,\"total\":2,\"size\":2,\"contents\":[{\"title\":\"A\"},{\"title\":\"B\"}]}");
        center.b("http://api.map.example/detail?uid=1");
        replies.onSuccess("{\"status\":0,\"content\":{\"title\":\"店\"}}");
        center.c("http://api.map.example/rgc?location=1,2");
        replies.onSuccess("{\"status\":2}");
        // Text that is not JSON is expected to add no entry, so the list ends at the status 2
        // reply.
        replies.onSuccess("not json");
        assertEquals("[search -4 [], search 0 [A, B], detail -4 null, detail 0 店, rgc -4 null, rgc 2 null]", calls.toString());
    }

    @Test
    public void failuresReportNetworkOrOther() {
        center.c("http://api.map.example/rgc?location=1,2");
        replies.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
        replies.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
        // After the refusal, NETWORK_ERROR is expected to report -3 and SERVER_ERROR to report 1.
        assertEquals("[rgc -4 null, rgc -3 null, rgc 1 null]", calls.toString());
    }
}
