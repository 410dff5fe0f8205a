/*
 * Robolectric tests that walk incoming documents through proposal, leader and deputy sign-off,
 * clerk handling and department handling, against a stub server started before and stopped after
 * each test. Each test saves a logged-in account, reaches a document through openDetail, acts on
 * its detail screen by typing an opinion, choosing a handling-mode radio button or picking a
 * person or department in a popup through pickInPopup, and submits. It then checks the toast and
 * the rows the stub now holds in the registration table RFSwDj and the task table RFSwCb. Refused
 * submits are checked to leave those rows untouched.
 */
package com.oa.android.rf.officeautomatic.office;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.Ui;
import com.oa.android.rf.officeautomatic.activity.ClerkWorkActivity;
import com.oa.android.rf.officeautomatic.activity.ClerkWorkDetailActivity;
import com.oa.android.rf.officeautomatic.activity.DepartUnderDetailActivity;
import com.oa.android.rf.officeautomatic.activity.DepartmentUndertakingActivity;
import com.oa.android.rf.officeautomatic.activity.ExternalProposeActivity;
import com.oa.android.rf.officeautomatic.activity.FGLeaderSignActivity;
import com.oa.android.rf.officeautomatic.activity.FGLeaderSingDetailActivity;
import com.oa.android.rf.officeautomatic.activity.LeaderSignActivity;
import com.oa.android.rf.officeautomatic.activity.LeaderSignDetailActivity;
import com.oa.android.rf.officeautomatic.activity.TestActivity;
import com.oa.android.rf.officeautomatic.fragment.OfficeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.office.OfficeTestSupport.clickButton;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.count;
import static com.oa.android.rf.officeautomatic.office.OfficeTestSupport.showOfficeTab;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 协同办公 proposal (O2), sign-off and handling: leader (O3), deputy leader (O4), clerk (O5), department (O6), and their rules. */
@RunWith(RobolectricTestRunner.class)
public class DocumentHandlingTest {
    /**
     * Set fresh in setUp for each test, so no test sees rows changed by another.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
    }

    @After
    public void tearDown() {
        // Runs after failing tests as well, so the next setUp can start its own server.
        server.stop();
    }

    @Test
    public void o2ProposalIsPassedToTheLeaderWhoSignsIt() throws Exception {
        TestEnv.saveUser("officer");
        final ExternalProposeActivity detail = openDetail(R.id.come_office_lwnb, TestActivity.class,
                ExternalProposeActivity.class, "ZJ-2024-0040", R.id.lv_external_documents);
        assertEquals("关于联合开展非法营运专项整治的函", text(detail, R.id.wjbt));
        // The issuing number is filled later than the title, so it is polled instead of read once.
        TestEnv.waitUntil(() -> text(detail, R.id.lwzh).equals("郑交〔2024〕25号"));
        assertEquals("政府部门", text(detail, R.id.lb));

        // no proposal, then nobody chosen: stopped with what is missing, nothing stored
        detail.findViewById(R.id.submit).performClick();
        // Read without waiting: the missing-proposal check answers on the click itself, before any
        // request is sent.
        assertEquals("请填写拟办意见", toastText());
        Ui.type(detail, R.id.nbyj, "请领导阅示。");
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请选择签批领导", toastText());
        // A state index still at 1 shows that neither refused submit stored anything.
        assertEquals("1", String.valueOf(Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0040").get("ZtIdx")));

        pickInPopup(detail, R.id.ldyj_an, "王建国");
        // Choosing a leader replaces the typed text with a proposal naming that leader, and that
        // generated text is what gets stored.
        TestEnv.waitUntil(() -> text(detail, R.id.nbyj).equals("请王建国阅示。"));
        detail.findViewById(R.id.submit).performClick();
        TestEnv.waitUntil(() -> "提交成功".equals(toastText()));
        Map<String, Object> doc = Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0040");
        assertEquals("请王建国阅示。", doc.get("NbYj"));
        // A successful submit moves the registration's state index from 1 to 2.
        assertEquals("2", String.valueOf(doc.get("ZtIdx")));

        // under 已拟办, read-only with its proposal
        final ExternalProposeActivity proposed = openDetail(R.id.come_office_lwnb, TestActivity.class,
                ExternalProposeActivity.class, "ZJ-2024-0040", R.id.ynb);
        // Reached through the 已拟办 tab, so openDetail switches to the done list; the stored
        // proposal is shown, locked, with no submit button.
        TestEnv.waitUntil(() -> text(proposed, R.id.nbyj).equals("请王建国阅示。"));
        assertFalse(proposed.findViewById(R.id.nbyj).isEnabled());
        assertEquals(android.view.View.GONE, proposed.findViewById(R.id.submit).getVisibility());

        // in the leader's 领导签批 list
        TestEnv.saveUser("wangjg");
        // Under the leader's account the document must now be in the pending sign-off list, or
        // openDetail's wait runs out.
        openDetail(R.id.come_office_lwqp, LeaderSignActivity.class, LeaderSignDetailActivity.class,
                "ZJ-2024-0040", R.id.lv_external_documents);
    }

    @Test
    public void o3LeaderPassesTheDocumentToADeputy() throws Exception {
        TestEnv.saveUser("wangjg");
        final LeaderSignDetailActivity detail = openDetail(R.id.come_office_lwqp, LeaderSignActivity.class,
                LeaderSignDetailActivity.class, "ZJ-2024-0015", R.id.lv_external_documents);
        assertEquals("关于做好2024年春运工作的通知", text(detail, R.id.wjbt));
        assertEquals("请王局长阅示。", text(detail, R.id.txnbyj));
        final ListView files = detail.findViewById(R.id.lwjf_lv);
        // The attachment list loads after the detail fields, so its single row is waited for.
        TestEnv.waitUntil(() -> count(files) == 1);

        ((RadioButton) detail.findViewById(R.id.fgldbl)).performClick();
        pickInPopup(detail, R.id.ldyj_an, "陈卫东");
        // As on the proposal screen, picking a person rewrites the leader opinion so it names that
        // person.
        TestEnv.waitUntil(() -> text(detail, R.id.txldyj).equals("请陈卫东阅示。"));
        detail.findViewById(R.id.submit).performClick();
        TestEnv.waitUntil(() -> "提交成功".equals(toastText()));

        Map<String, Object> doc = Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0015");
        assertEquals("请陈卫东阅示。", doc.get("LdPyYj"));
        assertEquals("王建国", doc.get("LdPyR"));
        // Counted over all task rows instead of through task(), so a duplicate pending task (state
        // 0) for the deputy would also fail.
        assertEquals(1, server.rows("RFSwCb").stream().filter(t -> "ZJ-2024-0015".equals(t.get("WjBh"))
                && "陈卫东".equals(t.get("Cbr")) && "0".equals(String.valueOf(t.get("ZtIdx")))).count());
    }

    @Test
    public void o4DeputyLeaderSignsOff() throws Exception {
        TestEnv.saveUser("chenwd");
        final FGLeaderSingDetailActivity detail = openDetail(R.id.come_office_lwzb, FGLeaderSignActivity.class,
                FGLeaderSingDetailActivity.class, "ZJ-2024-0036", R.id.lv_external_documents);
        assertEquals("关于加强汛期道路运输安全管理的通知", text(detail, R.id.wjbt));
        assertEquals("请陈局长阅处。", text(detail, R.id.cxldyj));

        ((RadioButton) detail.findViewById(R.id.yy)).performClick();
        // Choosing the 已阅 radio fills the opinion field with that word.
        assertEquals("已阅", text(detail, R.id.txldyj));
        detail.findViewById(R.id.submit).performClick();
        TestEnv.waitUntil(() -> "提交成功".equals(toastText()));

        Map<String, Object> doc = Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0036");
        // one entry a deputy, ending in its time: the form the detail screens split (see o5)
        assertTrue(String.valueOf(doc.get("FgLdPyYj")).matches("已阅 陈卫东 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("陈卫东", doc.get("FgLdPyr"));
        // The leader's sign task (type LdQp) for this document is closed, state 1.
        assertEquals("1", String.valueOf(task("ZJ-2024-0036", "LdQp").get("ZtIdx")));
    }

    @Test
    public void o5ClerkDownloadsTheAttachmentAndAsksADepartment() throws Exception {
        TestEnv.saveUser("officer");
        final ClerkWorkDetailActivity detail = openDetail(R.id.come_office_lwlb, ClerkWorkActivity.class,
                ClerkWorkDetailActivity.class, "ZJ-2024-0021", R.id.lv_external_documents);
        assertEquals("请客运管理科落实。", text(detail, R.id.cxldyj));
        ListView deputies = detail.findViewById(R.id.lv_ldyjqm);
        assertEquals(1, count(deputies));
        // The deputy's entry is shown as one line, opinion, signer and time joined by spaces.
        assertEquals("请李四具体办理。 陈卫东 2024-03-06 15:00",
                ((TextView) deputies.getAdapter().getView(0, null, deputies).findViewById(R.id.txldyj)).getText().toString());
        final ListView files = detail.findViewById(R.id.lwjf_lv);
        TestEnv.waitUntil(() -> count(files) == 1);
        pick(files, 0);
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // getRequestCount() - 1 picks the last request the shadow DownloadManager queued, the one
        // the tap just made.
        DownloadManager.Request request = shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1);
        // The download URL is the server's base URL followed by the attachment's stored path.
        assertEquals(server.baseUrl() + "drvsq/GwFj/20240305/BE6F7081-0007-4E5F-8A9B-0C1D2E3F4A07.doc",
                shadowOf(request).getUri().toString());

        ((RadioButton) detail.findViewById(R.id.kscybl)).performClick();
        pickInPopup(detail, R.id.ldyj_an, "货运管理科");
        // In the section-assist mode, the chosen department is written into the handling-status
        // text.
        TestEnv.waitUntil(() -> text(detail, R.id.txlbqk).equals("请货运管理科协助办理。"));
        detail.findViewById(R.id.submit).performClick();
        TestEnv.waitUntil(() -> "提交成功".equals(toastText()));

        assertEquals("请货运管理科协助办理。", Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0021").get("KyBlQk"));
        // The clerk's own task (KyBl) is closed, and a department task (KsCb) now names the chosen
        // department; task() returns the newest such row.
        assertEquals("1", String.valueOf(task("ZJ-2024-0021", "KyBl").get("ZtIdx")));
        assertEquals("货运管理科", task("ZJ-2024-0021", "KsCb").get("CbRSsKs"));
    }

    @Test
    public void aFinishedDownloadOpensOnlyItsOwnAttachmentOnce() throws Exception {
        TestEnv.saveUser("officer");
        ClerkWorkDetailActivity detail = openDetail(R.id.come_office_lwlb, ClerkWorkActivity.class,
                ClerkWorkDetailActivity.class, "ZJ-2024-0021", R.id.lv_external_documents);
        ListView files = detail.findViewById(R.id.lwjf_lv);
        TestEnv.waitUntil(() -> count(files) == 1);
        pick(files, 0);
        pick(files, 0);   // tapped again while the first download runs
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // Two taps queued two downloads; the first of them is taken as the request count minus
        // two.
        long first = shadowOf(downloads).getRequestCount() - 2;
        // Clears earlier toasts so that only those caused by the broadcasts below are counted.
        ShadowToast.reset();
        for (int i = 0; i < 2; i++) {   // the first download ends; its answer comes again
            detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, first));
            // Runs the looper so the receiver handles each broadcast before the next one is sent.
            Ui.idle();
        }
        // One toast in all: the repeated completion, and the second download that never finished,
        // show nothing.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void tappingTheDeleteIconOfADocumentsAttachmentKeepsTheScreenAndTheAttachment() throws Exception {
        TestEnv.saveUser("officer");
        final ClerkWorkDetailActivity detail = openDetail(R.id.come_office_lwlb, ClerkWorkActivity.class,
                ClerkWorkDetailActivity.class, "ZJ-2024-0021", R.id.lv_external_documents);
        final ListView files = detail.findViewById(R.id.lwjf_lv);
        TestEnv.waitUntil(() -> count(files) == 1);
        // The delete icon is clicked on a row view freshly built by the adapter.
        Ui.click(files.getAdapter().getView(0, null, files), R.id.delete_file);
        assertEquals(1, count(files));
        // Both the attachment and the open screen survive the tap.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void o6DepartmentHandsTheDocumentToAClerk() throws Exception {
        TestEnv.saveUser("officer");
        final DepartUnderDetailActivity detail = openDetail(R.id.come_office_ksqr, DepartmentUndertakingActivity.class,
                DepartUnderDetailActivity.class, "ZJ-2024-0033", R.id.lv_external_documents);
        assertEquals("关于报送网约车合规化进展情况的通知", text(detail, R.id.wjbt));

        ((RadioButton) detail.findViewById(R.id.fgldbl)).performClick();
        detail.findViewById(R.id.submit).performClick();
        // With no clerk chosen the submit is refused; the toast is polled because it may not be
        // shown on the click itself.
        TestEnv.waitUntil(() -> "请选择办理人员".equals(toastText()));
        // The department task stays pending at state 0 after the refused submit.
        assertEquals("0", String.valueOf(task("ZJ-2024-0033", "KsCb").get("ZtIdx")));
        pickInPopup(detail, R.id.ldyj_an, "李四");
        TestEnv.waitUntil(() -> text(detail, R.id.txksyj).equals("请李四阅办。"));
        detail.findViewById(R.id.submit).performClick();
        TestEnv.waitUntil(() -> "提交成功".equals(toastText()));

        Map<String, Object> doc = Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0033");
        assertEquals("请李四阅办。", doc.get("KsBlYj"));
        // The status text moves to the clerk-handling stage once the department hands the document
        // on.
        assertEquals("科员办理中", doc.get("Zt"));
        assertEquals("1", String.valueOf(task("ZJ-2024-0033", "KsCb").get("ZtIdx")));
        // A new clerk task (KyBl) is created naming the chosen clerk.
        assertEquals("李四", task("ZJ-2024-0033", "KyBl").get("Cbr"));
    }

    @Test
    public void submitWithoutAHandlingModeIsStopped() throws Exception {
        TestEnv.saveUser("officer");
        final ClerkWorkDetailActivity detail = openDetail(R.id.come_office_lwlb, ClerkWorkActivity.class,
                ClerkWorkDetailActivity.class, "ZJ-2024-0021", R.id.lv_external_documents);
        // Task rows are counted first, so the check after the refused submit can show that none
        // were added.
        int before = server.rows("RFSwCb").size();
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请选择办理方式", toastText());
        // getOrDefault makes an absent column and an empty one pass alike.
        assertEquals("", String.valueOf(Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0021").getOrDefault("KyBlQk", "")));
        assertEquals(before, server.rows("RFSwCb").size());
    }

    @Test
    public void signingADocumentAlreadySignedShowsTheServersReason() throws Exception {
        TestEnv.saveUser("wangjg");
        // Opened from the signed tab (yqp), so the server holds no pending sign task for this
        // account and document.
        final LeaderSignDetailActivity detail = openDetail(R.id.come_office_lwqp, LeaderSignActivity.class,
                LeaderSignDetailActivity.class, "ZJ-2024-0021", R.id.yqp);
        ((RadioButton) detail.findViewById(R.id.yy)).performClick();
        detail.findViewById(R.id.submit).performClick();
        // Matched with contains, and through String.valueOf so that a missing toast fails the wait
        // instead of throwing.
        TestEnv.waitUntil(() -> String.valueOf(toastText()).contains("没有该文件的待签批任务"));
        // The leader opinion stored earlier is unchanged by the refused sign-off.
        assertEquals("请客运管理科落实。", Ui.row(server, "RFSwDj", "WjBh", "ZJ-2024-0021").get("LdPyYj"));
    }

    /**
     * Opens a to-do list from its 来文管理 button and the document {@code wjbh} from it; {@code list} is the
     * pending list, or the tab that shows the done list.
     */
    private <L extends Activity, D extends Activity> D openDetail(int button, Class<L> listClass, Class<D> detailClass,
                                                                 String wjbh, int list) throws Exception {
        // Tab index 1 is the page holding the incoming-document buttons.
        OfficeFragment tab = showOfficeTab(1);
        clickButton(tab, button);
        L lists = next(tab.requireActivity(), listClass);
        ListView shown = lists.findViewById(R.id.lv_external_documents);
        // Any list id other than the pending list is treated as a tab button; clicking it makes
        // lv_not_external_documents the list that is searched.
        if (list != R.id.lv_external_documents) {
            lists.findViewById(list).performClick();
            shown = lists.findViewById(R.id.lv_not_external_documents);
        }
        final ListView docs = shown;
        // Waits until rows have arrived and the target document is among them, since the list
        // fills asynchronously.
        TestEnv.waitUntil(() -> count(docs) > 0 && position(docs, wjbh) >= 0);
        pick(docs, position(docs, wjbh));
        final D detail = next(lists, detailClass);
        // Waiting for the detail's number to equal wjbh confirms the right document has loaded
        // before the caller reads fields.
        TestEnv.waitUntil(() -> text(detail, R.id.swbh).equals(wjbh));
        return detail;
    }

    private static int position(ListView docs, String wjbh) {
        for (int i = 0; i < count(docs); i++) {
            // Matches on the item's toString containing WjBh='…', so it depends on the item's
            // string form listing that field.
            if (docs.getAdapter().getItem(i).toString().contains("WjBh='" + wjbh + "'")) {
                return i;
            }
        }
        // -1 tells openDetail's wait to keep polling.
        return -1;
    }

    /** Opens the choice popup of {@code button} and picks the entry named {@code name}. */
    private static void pickInPopup(Activity detail, int button, String name) throws Exception {
        // the choices come from a query the screen sends on opening: open the popup again until they are there
        TestEnv.waitUntil(() -> {
            detail.findViewById(button).performClick();
            return offered(popupChoices(), name) >= 0;
        });
        // Read again after the wait, because the lambda kept neither the popup nor the list it
        // found.
        ListView choices = popupChoices();
        pick(choices, offered(choices, name));
    }

    private static ListView popupChoices() {
        // Takes the latest popup window shown in the app; assertNotNull fails the test if the
        // button opened none.
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView().findViewById(R.id.lv_leader);
    }

    private static int offered(ListView choices, String name) {
        for (int i = 0; i < count(choices); i++) {
            // Each row view is built from the adapter and its ldxm label is compared exactly, so a
            // partial name does not match.
            TextView label = choices.getAdapter().getView(i, null, choices).findViewById(R.id.ldxm);
            if (name.equals(label.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private Map<String, Object> task(String wjbh, String lx) {
        List<Map<String, Object>> tasks = server.rows("RFSwCb");
        // reduce keeps the last matching row, the newest task of that type; get() throws
        // NoSuchElementException when no task of that type exists.
        return tasks.stream().filter(t -> wjbh.equals(t.get("WjBh")) && lx.equals(t.get("Lx")))
                .reduce((first, second) -> second).get();
    }
}
