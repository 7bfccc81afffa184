/*
 * Robolectric checks of small helpers and beans: JSON pretty-printing, image URL building, the
 * custom toast, the GameInfo post body, RoomUser counts, Game names by class_id, and two list
 * fragments with PersonAdapter2. Each test builds its input inline and asserts exact text, counts
 * or colours.
 */
package com.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.PersonAdapter2;
import com.constans.GameType;
import com.google.gson.Gson;
import com.selbelia.FrtPersonList2;
import com.selbelia.FrtRecentList;
import com.talrovik.enums.GameTypeEnum;
import com.talrovik.util.ImageUtil;
import com.talrovik.util.JSONTool;
import com.talrovik.util.ViewUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import talrovik.tuibiji.hubeigrabdoll.R;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void jsonToolIndentsAndKeepsEmptyArraysOnOneLine() {
        // Expected layout: tab indents, a space after each colon, an empty array kept as [], and
        // each element of a non-empty array on its own line one tab deeper.
        assertEquals("{\n\t\"a\": [],\n\t\"b\": [\n\t\t1\n\t]\n}", JSONTool.stringToJSON("{\"a\":[],\"b\":[1]}"));
    }

    @Test
    public void imageUrlsArePrefixedUnlessAbsolute() {
        // setTrueImg adds the server prefix, setImg adds the prefix plus upload/, and an absolute
        // https address passes through setImg unchanged.
        assertEquals("https://api.server.example/GrabDoll_Web/a.png", ImageUtil.setTrueImg(context, "a.png"));
        assertEquals("https://api.server.example/GrabDoll_Web/upload/a.png", ImageUtil.setImg(context, "a.png"));
        assertEquals("https://cdn.example/a.png", ImageUtil.setImg(context, "https://cdn.example/a.png"));
    }

    @Test
    public void viewUtilToastShowsTheText() {
        ViewUtil.Toast("已保存");
        View view = ShadowToast.getLatestToast().getView();
        // The toast uses a custom view, so the text is read from its toast_normal_text view rather
        // than a plain message.
        assertEquals("已保存", ((TextView) view.findViewById(R.id.toast_normal_text)).getText().toString());
    }

    @Test
    public void gameInfoPostBodyUsesTheAliasAsUsername() throws Exception {
        GameInfo info = new GameInfo();
        info.setUser_id("u1");
        info.setProduct_alias("熊");
        info.setProduct_name("小熊");
        // The product alias, not the product name, is expected as username; message is expected to
        // hold the text null, and no proPrice key is written.
        JSONObject body = new JSONObject(info.toPostJson(null));
        assertEquals("熊", body.getString("username"));
        assertEquals("null", body.getString("message"));
        assertTrue(!body.has("proPrice"));
    }

    @Test
    public void roomUserCountsAndReserveCount() {
        assertEquals("0人在线", new RoomUser().getRoomCount(context));
        RoomUser room = new Gson().fromJson("{\"aboutList\":[{\"user_id\":\"A\",\"is_about\":\"y\",\"user_game\":\"y\"},"
                + "{\"user_id\":\"B\",\"is_about\":\"n\"},{\"user_id\":\"C\",\"is_about\":\"y\"},{\"user_id\":\"me\",\"is_about\":\"y\"},"
                + "{\"user_id\":\"D\",\"is_about\":\"y\"}]}", RoomUser.class);
        // Reservers are those with is_about y: A, C, me and D. For me the count is 2, the
        // reservers listed before me; for an unknown id it is all 4.
        assertEquals(2, room.getReserveCount("me"));
        assertEquals(4, room.getReserveCount("nobody"));
        assertEquals(GameTypeEnum.RESERVE, room.getGameType());
        // The online count takes all five entries, including B, who has not reserved.
        assertEquals("5人在线", room.getRoomCount(context));
    }

    @Test
    public void gameTypeAndNameFollowClassId() {
        Game game = new Game();
        game.setClass_id("-1");
        assertEquals(GameType.GOLD, game.getGameType());
        assertEquals("推币", game.getGameName());
        game.setClass_id("4");
        // -1 gives GOLD and 推币; 4 is one value expected to give 抓娃娃.
        assertEquals("抓娃娃", game.getGameName());
    }

    @Test
    public void emptyListFragmentsAndPersonAdapter2() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment empty = new FrtPersonList2();
        Fragment recent = new FrtRecentList();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, empty).add(android.R.id.content, recent).commitNow();
        assertEquals(0, ((ListView) empty.getView()).getAdapter().getCount());
        // FrtPersonList2's list has an empty adapter, while FrtRecentList's list has none at all.
        assertNull(((ListView) recent.getView()).getAdapter());

        PersonAdapter2 adapter = new PersonAdapter2(activity);
        GamePerson[] people = new Gson().fromJson("[{\"user_nickname\":\"甲\",\"num\":\"9\",\"user_img\":\"a.png\"},"
                + "{\"user_nickname\":\"乙\",\"num\":\"7\",\"user_img\":\"b.png\"}]", GamePerson[].class);
        adapter.addPerson(Arrays.asList(people));
        adapter.addPerson(Arrays.asList(people));
        // addPerson appends, so two calls with the same two people give four rows.
        assertEquals(4, adapter.getCount());
        View first = adapter.getView(0, null, null);
        assertEquals("1", ((TextView) first.findViewById(R.id.person_item_index)).getText().toString());
        // Rows number from 1, so position 0 shows 1; the first row uses color_text_1 and the
        // fourth color_text_0.
        assertEquals(context.getColor(R.color.color_text_1), ((TextView) first.findViewById(R.id.person_item_index)).getCurrentTextColor());
        assertEquals("9", ((TextView) first.findViewById(R.id.person_item_count)).getText().toString());
        assertEquals(context.getColor(R.color.color_text_0),
                ((TextView) adapter.getView(3, null, null).findViewById(R.id.person_item_index)).getCurrentTextColor());
    }
}
