/*
 * Checks how DanMuHelper turns DanmakuEntity objects into DanMuModel items and routes them to
 * IDanMuParent targets. Parent records every model it receives so that speed, level text, level
 * bitmap and joined text can be read back. The first Parent passed to add receives comments
 * flagged true and the second receives those flagged false.
 */
package com.selravo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;
import com.bean.DanmakuEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DanMuHelperTest {
    /**
     * Keeps the added models in order; clear empties the list and release does nothing.
     */
    static class Parent implements IDanMuParent {
        final List<DanMuModel> models = new ArrayList<>();

        @Override
        public void add(DanMuModel model) {
            models.add(model);
        }

        @Override
        public void clear() {
            models.clear();
        }

        @Override
        public void release() {
        }
    }

    /**
     * Every entity carries the same name and text, so only type and level vary between cases.
     */
    private static DanmakuEntity entity(int type, int level) {
        DanmakuEntity entity = new DanmakuEntity();
        entity.setType(type);
        entity.setLevel(level);
        entity.setName("甲");
        entity.setText("加油");
        return entity;
    }

    @Test
    public void sentAndReceivedCommentsGoToTheirParents() {
        Parent sent = new Parent();
        Parent received = new Parent();
        DanMuHelper helper = new DanMuHelper(RuntimeEnvironment.getApplication());
        helper.add(sent);
        helper.add(received);

        helper.addDanMu(entity(1, 4), true);
        DanMuModel user = sent.models.get(0);
        // Type 1 with level 4 gets speed 5, a level text and a level bitmap, and its text joins
        // name and message with a full-width colon.
        assertEquals(5, user.getSpeed());
        assertEquals("黄金", user.levelText);
        assertNotNull(user.levelBitmap);
        assertEquals("甲：加油", user.text.toString());

        helper.addDanMu(entity(0, 0), false);
        DanMuModel plain = received.models.get(0);
        // Type 0 with level 0 gets speed 6 and no bitmap, and the first parent's list stays at one
        // model.
        assertEquals(6, plain.getSpeed());
        assertNull(plain.levelBitmap);
        assertEquals(1, sent.models.size());
    }

    @Test
    public void levelTextAndIconFollowTheLevel() {
        DanMuHelper helper = new DanMuHelper(RuntimeEnvironment.getApplication());
        Parent sent = new Parent();
        helper.add(sent);
        helper.addDanMu(entity(1, 0), true);
        helper.addDanMu(entity(1, 9), true);
        helper.addDanMu(entity(1, 100), true);
        // Level 0 and the out-of-range level 100 give no level text, while level 9 gives one.
        assertNull(sent.models.get(0).levelText);
        assertEquals("皇冠", sent.models.get(1).levelText);
        assertNull(sent.models.get(2).levelText);
        // Level 2 maps to the second stage icon and level 42 to the fifth.
        assertEquals(talrovik.tuibiji.hubeigrabdoll.R.drawable.icon_level_stage_two, helper.getLevelResId(2));
        assertEquals(talrovik.tuibiji.hubeigrabdoll.R.drawable.icon_level_stage_five, helper.getLevelResId(42));
    }
}
