/*
 * Shows each room dialog on a bare Robolectric activity and records its yes/no answers in one
 * shared list, so each test's expected string also fixes the order of the answers. Countdowns are
 * driven by moving the main looper's clock rather than by waiting.
 */
package com.talrovik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import talrovik.tuibiji.hubeigrabdoll.R;

/** The room's dialogs: their countdowns, yes and no. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * JUnit makes a new instance per test, so answers never carry over between tests.
     */
    private final List<Boolean> answers = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Advances the main looper's clock, running the delayed countdown ticks that fall due in that
     * span.
     */
    private void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void beginGameCountsDownToNoAndAnswersOnce() {
        BeginGameDialog dialog = new BeginGameDialog(activity);
        dialog.setYesOnclickListener(answers::add);
        dialog.show();
        // One second in, the label reads 5s; six seconds in all lets the count run out, which
        // answers false.
        idleFor(1000);
        assertEquals("5s", ((TextView) dialog.findViewById(R.id.timess)).getText().toString());
        idleFor(5000);
        assertEquals("[false]", answers.toString());

        BeginGameDialog yes = new BeginGameDialog(activity);
        yes.setYesOnclickListener(answers::add);
        yes.show();
        yes.findViewById(R.id.dialog_normal_confirm).performClick();
        // Confirming answers true at once, and the six seconds after it add nothing, so a click
        // stops the countdown.
        idleFor(6000);
        assertEquals("[false, true]", answers.toString());
    }

    @Test
    public void againGameShowsLossAndCountsDownOnItsYesButton() {
        AgainGameZhuawawaDialog dialog = new AgainGameZhuawawaDialog(activity);
        // "0" selects the loss title.
        dialog.setIsWin("0");
        dialog.setYesOnclickListener(answers::add);
        dialog.show();
        assertEquals("很遗憾，没有抓到！", ((TextView) dialog.findViewById(R.id.dialog_continute_title)).getText().toString());
        // Two seconds in, the yes button itself shows the count, 4.
        idleFor(2000);
        assertEquals("再来一局（4）", ((TextView) dialog.findViewById(R.id.dialog_continute_again)).getText().toString());
        dialog.findViewById(R.id.dialog_continute_yes).performClick();
        // After yes, no timed answer follows.
        idleFor(6000);
        assertEquals("[true]", answers.toString());
    }

    @Test
    public void twoButtonDialogsAnswerYesAndNo() {
        // No answers false and yes answers true; the other two dialogs are only pressed yes, which
        // gives the list asserted below.
        MoneyErrorDialog money = new MoneyErrorDialog(activity);
        money.setYesOnclickListener(answers::add);
        money.show();
        money.findViewById(R.id.dialog_continute_no).performClick();
        money.findViewById(R.id.dialog_continute_yes).performClick();
        ShowLastTimeDialog last = new ShowLastTimeDialog(activity);
        last.setYesOnclickListener(answers::add);
        last.show();
        last.findViewById(R.id.dialog_continute_yes).performClick();
        MachineErrorDialog machine = new MachineErrorDialog(activity);
        machine.setYesOnclickListener(answers::add);
        machine.show();
        machine.findViewById(R.id.dialog_continute_yes).performClick();
        assertEquals("[false, true, true, true]", answers.toString());
    }

    @Test
    public void backDialogClosesItselfOrTheScreen() {
        BackDialog back = new BackDialog();
        // This is the platform fragment manager; executePendingTransactions makes show and the
        // close click take effect at once.
        back.show(activity.getFragmentManager(), "back");
        activity.getFragmentManager().executePendingTransactions();
        back.getView().findViewById(R.id.dialog_back_close).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(back.isAdded());
        assertFalse(activity.isFinishing());

        BackDialog exit = new BackDialog();
        exit.show(activity.getFragmentManager(), "back");
        activity.getFragmentManager().executePendingTransactions();
        exit.getView().findViewById(R.id.dialog_back_ok).performClick();
        // Confirming finishes the host activity instead of only closing the dialog.
        assertTrue(activity.isFinishing());
    }
}
