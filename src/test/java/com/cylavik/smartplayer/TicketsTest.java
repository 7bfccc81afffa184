/*
 * Exercises SwipeTicketActivity, TicketTipActivity and AutoCoinTipActivity against a
 * MockWebServer. TestSupport.server installs that server as the app's HTTP client before each
 * test, and it is shut down after each test. openTickets queues one TICKETS reply for each of the
 * two list requests and waits until both ViewPager pages hold two rows. The tests then read the
 * recorded form bodies and the bound rows. Replies arrive on OkHttp threads, so checks go through
 * TestSupport.await, which pumps the main looper between polls.
 */
package com.cylavik.smartplayer;

import static com.talrovik.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talrovik.TestSupport;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import talrovik.tuibiji.hubeigrabdoll.R;

/** Ticket lists, using a ticket, and the two tip screens, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest {
    /**
     * Two tickets, each with an lrsj and a gxsj field; the unused page shows lrsj as the time and
     * the used page shows gxsj.
     */
    private static final String TICKETS = "{\"data\":[{\"roll_name\":\"推币券\",\"lrsj\":\"2026-12-01\",\"gxsj\":\"2026-12-02\",\"roll_id\":4,\"id\":40},"
            + "{\"roll_name\":\"街机券\",\"lrsj\":\"2026-12-03\",\"gxsj\":\"2026-12-04\",\"roll_id\":5,\"id\":50}]}";
    private MockWebServer server;
    /**
     * Kept so a test can drive the activity through pause, stop and destroy itself.
     */
    private ActivityController<SwipeTicketActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.server();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private String form(RecordedRequest request) throws Exception {
        // Request bodies are URL-encoded forms; decoding them lets the JSON fields be matched as
        // plain text.
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    private SwipeTicketActivity openTickets() throws Exception {
        // One reply for each list page; both pages get the same two tickets, so it does not matter
        // which page asks first.
        server.enqueue(new MockResponse().setBody(TICKETS));
        server.enqueue(new MockResponse().setBody(TICKETS));
        Intent intent = new Intent().putExtra("id", "u1").putExtra("type", "1");
        controller = Robolectric.buildActivity(SwipeTicketActivity.class, intent).setup().visible();
        final SwipeTicketActivity tickets = controller.get();
        // rows(tickets, 1) is null until the pager has created its second page, so it is tested
        // before either adapter is read.
        await(() -> rows(tickets, 1) != null && rows(tickets, 0).getAdapter().getItemCount() == 2
                && rows(tickets, 1).getAdapter().getItemCount() == 2);
        return tickets;
    }

    private RecyclerView rows(SwipeTicketActivity tickets, int page) {
        // Page n is read as the ViewPager's child n, which relies on the pages being added in
        // order.
        return (RecyclerView) ((ViewPager) tickets.findViewById(R.id.viewPager)).getChildAt(page);
    }

    /** The row as the list binds it. */
    @SuppressWarnings("unchecked")
    private View row(SwipeTicketActivity tickets, int page, int position) {
        RecyclerView list = rows(tickets, page);
        // Creating and binding a holder directly yields the row as bound for any position, whether
        // or not the RecyclerView has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().onCreateViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void unusedAndUsedTicketsComeFromTheServer() throws Exception {
        SwipeTicketActivity tickets = openTickets();
        String first = form(server.takeRequest(1, TimeUnit.SECONDS));
        String second = form(server.takeRequest(1, TimeUnit.SECONDS));
        // The two bodies are joined because the test does not fix their order; the failure message
        // prints both.
        assertTrue(first + second, (first + second).contains("\"status\":0") && (first + second).contains("\"status\":2"));
        assertTrue(first.contains("\"user_id\":\"u1\""));

        View row = row(tickets, 0, 0);
        assertEquals("推币券", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        View used = row(tickets, 1, 0);
        assertEquals("2026-12-02", ((TextView) used.findViewById(R.id.tv_time)).getText().toString());
        // On the used page the row's use button is hidden.
        assertEquals(View.GONE, used.findViewById(R.id.tv_use).getVisibility());
    }

    @Test
    public void usingATicketToastsTheServersAnswer() throws Exception {
        SwipeTicketActivity tickets = openTickets();
        // Drains the two list requests so that the later takeRequest returns the first use
        // request.
        server.takeRequest();
        server.takeRequest();
        // Each pair is the status the server returns and the toast text expected for it.
        String[][] answers = {{"0", "卷不存在"}, {"2", "卷已使用"}, {"3", "刷机中"}, {"1", "使用成功"}};
        for (final String[] answer : answers) {
            server.enqueue(new MockResponse().setBody("{\"status\":\"" + answer[0] + "\"}"));
            // Row 1 of the unused page is the second ticket, whose roll_id is 5 and id is 50.
            rows(tickets, 0).getChildAt(1).findViewById(R.id.tv_use).performClick();
            await(() -> answer[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(form(server.takeRequest()).contains("\"roll_id\":5,\"id\":50"));
        // The final answer in the loop is status 1, after which the activity is expected to be
        // finishing.
        assertTrue(tickets.isFinishing());
    }

    @Test
    public void aTicketUsedAfterLeavingTheScreenAnswersNothing() throws Exception {
        SwipeTicketActivity tickets = openTickets();
        server.enqueue(new MockResponse().setBody("{\"status\":\"1\"}"));
        rows(tickets, 0).getChildAt(1).findViewById(R.id.tv_use).performClick();
        // The screen is destroyed while the use request may still be in flight.
        controller.pause().stop().destroy();
        // Waiting until the client has no running calls means the reply has been handled; idle
        // then runs anything it posted, and a null toast shows it was ignored.
        await(() -> TestSupport.client.dispatcher().runningCallsCount() == 0);
        TestSupport.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipScreensTakeTheirTitleByTypeAndAskForTheImage() throws Exception {
        // One reply for each tip screen, consumed in the order the two screens are built.
        server.enqueue(new MockResponse().setBody("{\"data\":\"tips/coin.png\"}"));
        server.enqueue(new MockResponse().setBody("{\"data\":\"\"}"));
        TicketTipActivity tip = Robolectric.buildActivity(TicketTipActivity.class, new Intent().putExtra("type", "2")).setup().get();
        assertEquals("街机刷机劵说明", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // For type 2 the name sent in the request matches the shown title.
        assertTrue(form(server.takeRequest(1, TimeUnit.SECONDS)).contains("\"name\":\"街机刷机劵说明\""));

        AutoCoinTipActivity auto = Robolectric.buildActivity(AutoCoinTipActivity.class, new Intent().putExtra("type", "3")).setup().get();
        assertEquals("推币截图上传说明", ((TextView) auto.findViewById(R.id.tv_title)).getText().toString());
        // For the auto-coin screen the requested name differs from the title shown on screen.
        assertTrue(form(server.takeRequest(1, TimeUnit.SECONDS)).contains("\"name\":\"推币截图说明\""));
        auto.findViewById(R.id.test_btn_back).performClick();
        assertTrue(auto.isFinishing());
    }
}
