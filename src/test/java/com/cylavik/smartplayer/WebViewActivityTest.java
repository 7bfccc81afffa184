/*
 * Opens WebViewActivity with an HTML fragment under WebViewActivity.URL and with winners and
 * ranking JSON arrays as extras. It then checks that the fragment reaches the WebView wrapped in a
 * body, and that both ListViews bind their first row. Clicking the third tab must switch the
 * visible item and the tab's text colour. Cancel must finish the activity with the scenic enter
 * animation pending.
 */
package com.cylavik.smartplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talrovik.tuibiji.hubeigrabdoll.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void productPageShowsHtmlWinnersAndRankingInTabs() {
        Intent intent = new Intent().putExtra(WebViewActivity.URL, "<p style=\"color:#f00\">娃娃 100%</p>")
                .putExtra("jsonGetWinningProduct", "[{\"user_nickname\":\"戊\",\"gxsj\":\"12-01\",\"user_img\":\"http://img.example/w.png\"}]")
                .putExtra("jsonGetDollMaster", "[{\"user_nickname\":\"甲\",\"num\":\"9\"},{\"user_nickname\":\"乙\",\"num\":\"7\"}]");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The shadow records the data passed to loadDataWithBaseURL; the check only requires the
        // fragment to appear inside body tags.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.main_webview)).getLastLoadDataWithBaseURL().data
                .contains("<body><p style=\"color:#f00\">娃娃 100%</p></body>"));

        ListView winners = page.findViewById(R.id.listview2);
        // A null convertView makes the adapter inflate a fresh row.
        assertEquals("戊", ((TextView) winners.getAdapter().getView(0, null, winners).findViewById(R.id.user_nickname)).getText().toString());
        ListView ranking = page.findViewById(R.id.listview3);
        View first = ranking.getAdapter().getView(0, null, ranking);
        // Ranking positions are shown one-based, so position 0 reads 1, and num gets a suffix
        // appended to the raw value 9.
        assertEquals("1", ((TextView) first.findViewById(R.id.index)).getText().toString());
        assertEquals("9次", ((TextView) first.findViewById(R.id.num)).getText().toString());

        page.findViewById(R.id.webview3).performClick();
        // The third tab shows item3 and hides item1.
        assertEquals(View.VISIBLE, page.findViewById(R.id.item3).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.item1).getVisibility());
        assertEquals(page.getColor(R.color.white), ((TextView) page.findViewById(R.id.webview3)).getCurrentTextColor());

        page.findViewById(R.id.cancel).performClick();
        assertTrue(page.isFinishing());
        // Closing sets activity_anim_scenic_in as the pending enter animation.
        assertEquals(R.anim.activity_anim_scenic_in, shadowOf(page).getPendingTransitionEnterAnimationResourceId());
    }
}
