/*
 * Robolectric tests for the office tab's look-up screens, the registered-document lists, document
 * search and the phone book, checked against a stub server that is restarted for each test. setUp
 * logs in the office account before every test. Most tests press a tab button, wait for lists
 * filled by server queries, compare their sizes with the stub's tables (RFSwDj, RFTxl) and check
 * the fields of the detail screen opened from a row. The others press buttons that answer only
 * with a toast and check that no screen was started, in one case after copying the permission bits
 * from the server's user row into the saved session.
 */
package com.oa.android.rf.officeautomatic.office;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.AddressInfoActivity;
import com.oa.android.rf.officeautomatic.activity.ComeOfficeLwDjListActivity;
import com.oa.android.rf.officeautomatic.activity.ComeRegisterInfoActivity;
import com.oa.android.rf.officeautomatic.activity.ExternalDocumentsActivity;
import com.oa.android.rf.officeautomatic.activity.PhoneBookActivity;
import com.oa.android.rf.officeautomatic.activity.ReceiveQueryResultActivity;
import com.oa.android.rf.officeautomatic.fragment.OfficeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.bean.TUserInfo;
import app.office.SessionManager;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.office.OfficeTestSupport.clickButton;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.count;
import static com.oa.android.rf.officeautomatic.office.OfficeTestSupport.showOfficeTab;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 协同办公 look-ups: registered documents (O1), search (O7), phone book (O8), and the tab's buttons. */
@RunWith(RobolectricTestRunner.class)
public class IncomingDocumentsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        // Every test here runs as the same account unless it saves another itself.
        TestEnv.saveUser("officer");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void o1RegisteredDocumentsOpenTheirRegistration() throws Exception {
        OfficeFragment tab = showOfficeTab(1);
        clickButton(tab, R.id.come_office_lwdj);
        ComeOfficeLwDjListActivity lists = next(tab.requireActivity(), ComeOfficeLwDjListActivity.class);
        // Taken by position: the first fragment is the registered list and the second the ledger,
        // each with its own listview.
        Fragment registered = lists.getSupportFragmentManager().getFragments().get(0);
        Fragment ledger = lists.getSupportFragmentManager().getFragments().get(1);
        final ListView list = registered.requireView().findViewById(R.id.listview);
        final ListView ledgerList = ledger.requireView().findViewById(R.id.listview);
        TestEnv.waitUntil(() -> count(list) > 0 && count(ledgerList) > 0);
        // Each list shows every registration row the stub holds.
        assertEquals(server.rows("RFSwDj").size(), count(list));
        assertEquals(server.rows("RFSwDj").size(), count(ledgerList));

        // Found by its number text, since the test does not rely on the row order.
        int row = positionOf(list, "ZJ-2024-0015");
        pick(list, row);
        ComeRegisterInfoActivity info = next(lists, ComeRegisterInfoActivity.class);
        final ListView files = info.findViewById(R.id.file_listView);
        TestEnv.waitUntil(() -> count(files) == 1);
        assertEquals("来文登记详情", text(info, R.id.tv_title));
        assertEquals("关于做好2024年春运工作的通知", text(info, R.id.come_Wjbt));
        assertEquals("河南省交通运输厅", text(info, R.id.come_lwdw));
        assertEquals("豫交运〔2024〕3号", text(info, R.id.word_num));
        TextView file = files.getAdapter().getView(0, null, files).findViewById(R.id.fjmc);
        assertEquals("正文关于做好春运工作的通知.pdf", file.getText().toString());
    }

    @Test
    public void o7SearchFindsTheDocumentAndShowsIt() throws Exception {
        OfficeFragment tab = showOfficeTab(2);
        clickButton(tab, R.id.query_office_lwcx);
        ExternalDocumentsActivity search = next(tab.requireActivity(), ExternalDocumentsActivity.class);
        final ListView list = search.findViewById(R.id.listview);
        // Before any query the list shows every registration row.
        TestEnv.waitUntil(() -> count(list) == server.rows("RFSwDj").size());

        ((EditText) search.findViewById(R.id.et_user_name)).setText("网约车");
        search.findViewById(R.id.query).performClick();
        // A query on a word from the title narrows the list to one document.
        TestEnv.waitUntil(() -> count(list) == 1);
        pick(list, 0);
        final ReceiveQueryResultActivity detail = next(search, ReceiveQueryResultActivity.class);
        assertEquals("关于报送网约车合规化进展情况的通知", text(detail, R.id.wjbt));
        assertEquals("ZJ-2024-0033", text(detail, R.id.swbh));
        assertEquals("特急", text(detail, R.id.jjcd));
        assertEquals("同意，客运管理科按时报送。", text(detail, R.id.cxldyj));
        assertEquals("请客运管理科办理。", text(detail, R.id.nbyj));
    }

    @Test
    public void o7SearchWithoutMatchShowsTheEmptyView() throws Exception {
        OfficeFragment tab = showOfficeTab(2);
        clickButton(tab, R.id.query_office_lwcx);
        final ExternalDocumentsActivity search = next(tab.requireActivity(), ExternalDocumentsActivity.class);
        ((EditText) search.findViewById(R.id.et_user_name)).setText("不存在的文件");
        search.findViewById(R.id.query).performClick();
        // With no match, the empty view appears once the answer arrives and the list container is
        // hidden.
        TestEnv.waitUntil(() -> search.findViewById(R.id.fl_empty).getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, search.findViewById(R.id.ll_phone).getVisibility());
    }

    @Test
    public void o8PhoneBookSearchOpensTheContact() throws Exception {
        OfficeFragment tab = showOfficeTab(2);
        clickButton(tab, R.id.query_office_txl);
        PhoneBookActivity book = next(tab.requireActivity(), PhoneBookActivity.class);
        final ListView list = book.findViewById(R.id.country_lvcountry);
        // The full phone book loads first; typing a name then filters it without pressing any
        // button.
        TestEnv.waitUntil(() -> count(list) == server.rows("RFTxl").size());
        ((EditText) book.findViewById(R.id.et_user_name)).setText("李四");
        TestEnv.waitUntil(() -> count(list) == 1);
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_user_item_name);
        assertEquals("李四", name.getText().toString());
        pick(list, 0);
        AddressInfoActivity contact = next(book, AddressInfoActivity.class);
        assertEquals("李四", text(contact, R.id.tv_xm));
        assertEquals("13903712345", text(contact, R.id.tv_yddh));
        assertEquals("0371-67180021", text(contact, R.id.tv_bgdh));
        assertEquals("客运管理科", text(contact, R.id.tv_ssbm));
    }

    @Test
    public void buttonsWithoutTheirScreenGiveTheCodesMessages() throws Exception {
        // Tab 0 is clicked directly rather than through clickButton, and that button answers with
        // a permission toast.
        OfficeFragment tab = showOfficeTab(0);
        tab.requireView().findViewById(R.id.out_office_fwng).performClick();
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        tab = showOfficeTab(1);
        clickButton(tab, R.id.come_office_lwsc);
        assertEquals("此功能尚未开通", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the button only showed its message.
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    @Test
    public void aClosedPermissionBitKeepsTheScreenShut() throws Exception {
        TUserInfo user = TestEnv.saveUser("driver2"); // the server grants 王小明 no 来文 button
        // The account's permission bits are read from the server's user row and saved into the
        // session before the tab is shown, so the tab reads them.
        Object bits = server.rows("RFUser").stream().filter(r -> user.getAccount().equals(r.get("account")))
                .findFirst().get().get("btnAuthority");
        user.setBtnAuthority(bits.toString());
        SessionManager.getInstance().saveUserInfo(TestEnv.context(), user);
        OfficeFragment tab = showOfficeTab(1);
        clickButton(tab, R.id.come_office_lwdj);
        assertEquals("您没有权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.requireActivity()).getNextStartedActivity());
    }

    private static int positionOf(ListView list, String code) {
        for (int i = 0; i < count(list); i++) {
            TextView bh = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_bh);
            if (code.equals(bh.getText().toString())) {
                return i;
            }
        }
        // Throws instead of returning -1, so a missing number fails with its code in the message.
        throw new AssertionError(code + " not listed");
    }

    @Test
    public void listsLeftBeforeTheyArriveStayQuiet() throws Exception {
        // The whole test is one TestEnv call given the list screen and paired strings; the waiting
        // and the checks happen in that call.
        TestEnv.leaveBeforeTheAnswers(ComeOfficeLwDjListActivity.class, "type", "来文登记", "isLw", "来文");
    }
}
