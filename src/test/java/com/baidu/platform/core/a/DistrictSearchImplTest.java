/*
 * Each test starts from one refused search: setUp hands delivered::add and then a city-name option
 * to search, drains the main looper and removes the one PERMISSION_UNFINISHED result that arrives,
 * so delivered starts empty. A DistrictResultListener on the same search then receives hand-built
 * results, and the tests check which reach delivered and what was copied into them.
 */
package com.baidu.platform.core.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The key check refuses every search; the retry rules behind it are fed results directly. */
@RunWith(RobolectricTestRunner.class)
public class DistrictSearchImplTest {
    private final DistrictSearchImpl search = new DistrictSearchImpl();
    private final List<DistrictResult> delivered = new ArrayList<>();
    private DistrictResultListener listener;

    @Before
    public void searchOnce() {
        search.a(delivered::add);
        assertTrue(search.a(new DistrictSearchOption().cityName("北京")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchResult.ERRORNO.PERMISSION_UNFINISHED, delivered.remove(0).error);
        listener = new DistrictResultListener(search);
    }

    private static DistrictResult result(SearchResult.ERRORNO error, String city) {
        DistrictResult result = new DistrictResult();
        result.error = error;
        result.setCityName(city);
        return result;
    }

    @Test
    public void notFoundRetriesOnceByCityThenMergesCodeAndCentre() {
        DistrictResult notFound = result(SearchResult.ERRORNO.RESULT_NOT_FOUND, "北京");
        notFound.setCityCode(131);
        notFound.setCenterPt(new LatLng(39.9, 116.4));
        listener.a(notFound);
        // The first not-found result with a city is expected to be held back rather than
        // delivered.
        assertTrue(delivered.isEmpty());

        DistrictResult found = result(SearchResult.ERRORNO.NO_ERROR, "北京");
        listener.a(found);
        assertSame(found, delivered.get(0));
        // The found result is expected to gain the city code and centre point of the earlier
        // not-found one.
        assertEquals(131, found.getCityCode());
        assertEquals(116.4, found.getCenterPt().longitude, 0);
    }

    @Test
    public void aSecondNotFoundAndOneWithoutCityAreDelivered() {
        listener.a(result(SearchResult.ERRORNO.RESULT_NOT_FOUND, "北京"));
        listener.a(result(SearchResult.ERRORNO.RESULT_NOT_FOUND, "北京"));
        listener.a(result(SearchResult.ERRORNO.RESULT_NOT_FOUND, ""));
        listener.a(null);
        // Of the four results, the first not-found is held back; the second, the one with an empty
        // city and the null are delivered, giving three.
        assertEquals(3, delivered.size());
        search.a();
        listener.a(result(SearchResult.ERRORNO.NO_ERROR, "上海"));
        // After the no-argument call on search, a later result is expected to add nothing.
        assertEquals(3, delivered.size());
    }
}
