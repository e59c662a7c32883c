/*
 * Covers messages in two places. On the message screen opened from a home tile, messages are added
 * and paged. On the main screen's message tab, a message is selected and sent, then edited and
 * deleted through swipe-menu buttons. addThroughScreen drives the add screen that both places
 * share and returns its launch intent, so the caller can deliver the result. The server keeps
 * messages across tests, so the assertions look at the top rows, at content unique to each test,
 * and at stored lookups by exact content.
 */
package com.syrelio.tianshuisupervise;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrelio.tianshuisupervise.adapter.MsgAdapter;
import com.syrelio.tianshuisupervise.data.entity.Msg;
import com.syrelio.tianshuisupervise.msg.MsgActivity;
import com.syrelio.tianshuisupervise.msg.MsgFragment;
import com.syrelio.tianshuisupervise.msg.add.AddMsgActivity;
import com.syrelio.tianshuisupervise.msg.upd.UpdMsgActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The message list with adding, and the message tab with send, edit and delete. */
public class MsgTest extends AppTestBase {
    /**
     * Long enough for its row to show a shortened text with an expand link; its first 20
     * characters identify that row.
     */
    private static final String LONG = "请各位驾驶员注意：本周起开展冬季安全驾驶专项学习，内容包括防滑、防冻、夜间行车和雾天行车，"
            + "请在周五前完成全部学习任务并参加线上考试，未完成者将通报所在企业。";

    /**
     * Adds a message through the add screen that the given activity opens from its add button, and
     * returns the intent that started it for a result.
     */
    private static Intent addThroughScreen(Activity from, int addButton, String content) {
        click(from.findViewById(addButton));
        // Peeking leaves the request in place, and next then builds the activity from the queue of
        // started activities.
        Intent started = Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
        AddMsgActivity add = next(from);
        type(add, R.id.edit_content, content);
        click(add.findViewById(R.id.tv_sure));
        // The add screen asks for confirmation in a dialog, and the message is posted only after
        // that dialog's confirm button.
        click(latestDialog().findViewById(R.id.tv_ui_confirm));
        // Waiting for the screen to finish means the server has the message before the next add,
        // so stored messages follow the loop's order.
        waitUntil(add::isFinishing);
        return started;
    }

    private static JsonObject stored(String content) {
        // Returns the first message with exactly this content, or null; the tests use null to show
        // that a message was refused or deleted.
        return server.messages.stream().filter(m -> m.get("content").getAsString().equals(content)).findFirst().orElse(null);
    }

    private static String content(RecyclerView list, int position) {
        return rowText(list, position, R.id.tv_content);
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void messageListIsNewestFirstPagedAndExpands() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_home_8));
        MsgActivity screen = next(main);
        ActivityController<? extends Activity> controller = lastController;
        for (int i = 1; i <= 10; i++) {
            addThroughScreen(screen, R.id.linear_add, "分页测试消息" + i);
        }
        addThroughScreen(screen, R.id.linear_add, LONG);
        // Pausing and resuming is expected to make the screen reload its list with the eleven new
        // messages.
        controller.pause().resume();
        RecyclerView list = screen.findViewById(R.id.recycle_msg);
        // The list is newest first, so the long message added last is on row 0. It is shown
        // shortened, so only its first 20 characters are compared. At least ten rows are required
        // because the first page holds ten.
        waitUntil(() -> list.getAdapter().getItemCount() >= 10 && LONG.startsWith(content(list, 0).substring(0, 20)));
        assertEquals("分页测试消息10", content(list, 1));
        // reaching the end loads the next page
        row(list, 9);
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        assertEquals("分页测试消息1", content(list, 10));
        // the expand link shows the whole text
        TextView text = row(list, 0).findViewById(R.id.tv_content);
        assertFalse(text.getText().toString().startsWith(LONG));
        Spanned spanned = (Spanned) text.getText();
        // The first ClickableSpan in the shortened text is the expand link, and clicking it sets
        // the adapter's selectPosition to 0.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        assertTrue(text.getText().toString().startsWith(LONG));
        assertEquals(0, ((MsgAdapter) list.getAdapter()).selectPosition);
        // after the redraw that rebinds the rows, it stays expanded, with 收起
        String redrawn = content(list, 0);
        assertTrue(redrawn, redrawn.startsWith(LONG) && redrawn.endsWith("收起"));
    }

    @Test
    public void addRefusesEmptyAndShortMessages() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_home_8));
        MsgActivity screen = next(main);
        click(screen.findViewById(R.id.linear_add));
        AddMsgActivity add = next(screen);
        click(add.findViewById(R.id.tv_sure));
        assertEquals("请输入消息内容", toast());
        type(add, R.id.edit_content, "四个字的");
        click(add.findViewById(R.id.tv_sure));
        assertEquals("输入的文字不能小于五个字", toast());
        assertNull(stored("四个字的"));
    }

    @Test
    public void messageTabSelectsAndSendsEditsAndDeletes() {
        MainActivity main = login(ADMIN, ADMIN_PWD);
        click(main.findViewById(R.id.linear_tab_03));
        RecyclerView list = main.findViewById(R.id.recycle_msg);
        // sending with nothing selected is refused
        click(main.findViewById(R.id.tv_sure));
        assertEquals("请选择您要发送的消息", toast());

        // add from the tab's +, and the list reloads with it on top
        Fragment tab = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgFragment).findFirst().get();
        Intent addIntent = addThroughScreen(main, R.id.img_add, "消息标签页新增的消息");
        // Even RESULT_CANCELED is followed by the new message appearing on top, so the tab reloads
        // on any result.
        Shadows.shadowOf(main).receiveResult(addIntent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> list.getAdapter().getItemCount() > 0 && content(list, 0).equals("消息标签页新增的消息"));
        int id = stored("消息标签页新增的消息").get("id").getAsInt();

        // select the row and send it
        click(row(list, 0).findViewById(R.id.linear_msg_bg));
        // A click marks the row as selected by changing its background to this colour, and the
        // send button acts on the selected row.
        assertEquals(0xFFDCE8FA, ((ColorDrawable) row(list, 0).findViewById(R.id.linear_msg_bg).getBackground()).getColor());
        click(main.findViewById(R.id.tv_sure));
        click(latestDialog().findViewById(R.id.tv_ui_confirm));
        waitForToast("发送成功");
        // server.pushed records the ids of sent messages, so the stored id must appear there.
        assertTrue(server.pushed.contains(id));

        // swipe menu: edit sends the id with the new content
        click((View) withText(row(list, 0), "编辑").getParent());
        Intent editIntent = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        // The edit screen receives the whole Msg as a Serializable extra named msg, whose id must
        // match the stored one.
        assertEquals(id, ((Msg) editIntent.getSerializableExtra("msg")).getId().intValue());
        UpdMsgActivity edit = next(main);
        assertEquals("消息标签页新增的消息", text(edit, R.id.edit_content));
        type(edit, R.id.edit_content, "消息标签页修改后的消息");
        click(edit.findViewById(R.id.tv_sure));
        click(latestDialog().findViewById(R.id.tv_ui_confirm));
        waitUntil(edit::isFinishing);
        assertEquals("消息标签页修改后的消息", stored("消息标签页修改后的消息").get("content").getAsString());
        // The id is the same after editing, so the edit changed the stored message instead of
        // adding a new one.
        assertEquals(id, stored("消息标签页修改后的消息").get("id").getAsInt());
        Shadows.shadowOf(main).receiveResult(editIntent, Activity.RESULT_CANCELED, null);
        waitUntil(() -> content(list, 0).equals("消息标签页修改后的消息"));

        // swipe menu: delete asks first
        click((View) withText(row(list, 0), "删除").getParent());
        Dialog confirm = latestDialog();
        assertEquals("您确定要删除当前这条消息吗？", ((TextView) confirm.findViewById(R.id.tv_ui_message)).getText().toString());
        click(confirm.findViewById(R.id.tv_ui_confirm));
        waitForToast("删除成功");
        assertNull(stored("消息标签页修改后的消息"));
        waitUntil(() -> !content(list, 0).equals("消息标签页修改后的消息"));
        // The tab fragment found earlier must still be attached after the delete and the reload.
        assertTrue(tab.isAdded());
    }
}
