/*
 * Checks the pages behind the console: the about page with its update check and download, the
 * agreement and privacy pages, the QR scanner fed from an album picture, and the notice pager.
 * Each test starts a stub server and logs in first, then opens a page directly with the intent it
 * needs. Pages that load over the network are judged only after polling with TestEnv.waitUntil for
 * their dialogs, toasts, started intents or list rows. The QR tests run with native graphics so
 * that a real PNG is written, picked through the image selector and decoded.
 */
package com.oa.android.rf.officeautomatic.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.oa.android.rf.officeautomatic.R;
import com.oa.android.rf.officeautomatic.TestEnv;
import com.oa.android.rf.officeautomatic.activity.AboutActivity;
import com.oa.android.rf.officeautomatic.activity.CaptureActivity;
import com.oa.android.rf.officeautomatic.activity.NoticeWebViewActivity;
import com.oa.android.rf.officeautomatic.activity.PrivacyPolicyWebViewActivity;
import com.oa.android.rf.officeautomatic.activity.ServiceAgreementActivity;
import com.oa.android.rf.officeautomatic.fragment.MainFragment;
import com.oa.android.rf.officeautomatic.fragment.MainGuideFragment;
import com.oa.android.rf.officeautomatic.fragment.MainLawsFragment;
import com.oa.android.rf.officeautomatic.fragment.MainNoticeFragment;
import com.oa.android.rf.officeautomatic.fragment.MainRecommendFragment;
import com.oa.android.rf.officeautomatic.view.UpdateProgressDialog;
import com.oa.android.rf.officeautomatic.view.UpdateVersionDialog;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.bean.NewsListBean;
import stubserver.StubServer;

import static com.oa.android.rf.officeautomatic.Ui.answerImagePicker;
import static com.oa.android.rf.officeautomatic.Ui.click;
import static com.oa.android.rf.officeautomatic.Ui.count;
import static com.oa.android.rf.officeautomatic.start.StartSteps.logIn;
import static com.oa.android.rf.officeautomatic.Ui.next;
import static com.oa.android.rf.officeautomatic.Ui.open;
import static com.oa.android.rf.officeautomatic.Ui.pick;
import static com.oa.android.rf.officeautomatic.Ui.row;
import static com.oa.android.rf.officeautomatic.Ui.text;
import static com.oa.android.rf.officeautomatic.Ui.tipText;
import static com.oa.android.rf.officeautomatic.Ui.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The console's shell pages, opened as the console opens them: S7 about and update, S8 agreement and privacy, S9 scan, N1 notices. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * A new stub server for each test, read and changed through row(server, ...).
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestEnv.startServer();
        // Every test starts logged in as a seeded driver, since the pages read the user from the
        // session.
        logIn("410105199001011234", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutChecksForUpdatesAndDownloadsTheNewVersion() throws Exception {
        // Granting storage permissions up front means the download is not held back by a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutActivity about = open(AboutActivity.class, new Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        assertEquals("关于我们", text(about, R.id.tv_title));
        // The installed version is shown as 1.0.
        assertEquals("1.0", text(about, R.id.sys_ver));
        click(about, R.id.update);
        // With the server's version equal to the installed one, the check only reports that the
        // app is up to date.
        TestEnv.waitUntil(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // the server publishes version 2
        row(server, "ApkUpdate", "ApkName", "OfficeAutomatic").put("ApkVersion", 2);
        click(about, R.id.update);
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateVersionDialog);
        Dialog choice = ShadowDialog.getLatestDialog();
        // The choice dialog shows the release notes taken from the server's row.
        assertEquals("1. 优化审批流程\n2. 修复已知问题", ((TextView) choice.findViewById(R.id.tv_content)).getText().toString());
        // Accepting the update starts the download and replaces the choice with the progress
        // dialog.
        click(choice.findViewById(R.id.positive));
        TestEnv.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateProgressDialog);
        assertEquals("发现新版本\nNEW 1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_version)).getText().toString());
        TestEnv.waitUntil(() -> shadowOf(about).peekNextStartedActivity() != null);
        // After the download, the page starts an install intent, which must be ACTION_VIEW with
        // the APK MIME type.
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file sits under the app's files directory and is not empty.
        assertTrue(new File(TestEnv.context().getFilesDir(), "ZFDownload/OfficeAutomatic").length() > 0);
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8; try-with-resources closes both the scanner and
        // the stream.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // body in one token. An empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void readTheServiceAgreementAndThePrivacyPolicy() throws Exception {
        ServiceAgreementActivity agreement = open(ServiceAgreementActivity.class, new Intent());
        assertEquals("服务协议", text(agreement, R.id.tv_title));
        // The back control finishes the agreement page.
        click(agreement, R.id.back);
        assertTrue(agreement.isFinishing());
        // The same web page serves both documents, chosen by the type extra, and the title follows
        // that type.
        for (String type : new String[]{"隐私政策", "服务协议"}) {
            PrivacyPolicyWebViewActivity page = open(PrivacyPolicyWebViewActivity.class, new Intent().putExtra("type", type));
            assertEquals(type, text(page, R.id.tv_title));
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            // The page must load its document from the stub server; on failure the URL is shown as
            // the assertion message.
            assertTrue(url, url.startsWith(server.baseUrl()));
            // The HTML the stub server serves at that URL carries the requested type as its title.
            assertTrue(fetch(url).contains("<title>" + type + "</title>"));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // real pixels: the picture is written and decoded for real
    public void scanAQrCodeFromAnAlbumPicture() throws Exception {
        // The bit matrix is 240 by 240, the same size as the bitmap it is copied into below.
        BitMatrix m = new QRCodeWriter().encode("https://zzhy.example/verify?no=XK2024001", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Each set module becomes opaque black (0xFF000000) and every other pixel opaque
                // white, so the picture decodes like a printed code.
                picture.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // The app's external pictures directory is created if missing before the PNG is written
        // into it.
        File dir = TestEnv.context().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qr.png"))) {
            // PNG is lossless, so the quality value of 100 has no effect and the pixels are saved
            // exactly.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity capture = open(CaptureActivity.class, new Intent());
        click(capture, R.id.ll_torch);
        // The torch control toggles its label to the switch-off text once the torch is on.
        assertEquals("关闭手电筒", text(capture, R.id.tv_torch));
        click(capture, R.id.ll_album);
        // The album button starts the image selector for a result; the queued intent is taken from
        // the shadow.
        Intent pick = shadowOf(capture).getNextStartedActivityForResult().intent;
        ImageSelectorActivity album = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        // Picking the first entry of the selector's list makes it return the chosen picture as its
        // result.
        pick((ListView) ((android.view.ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0), 0);
        // The selector's result is handed back to the capture page by hand, since Robolectric does
        // not deliver it.
        shadowOf(capture).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // The decoded text of the code is shown in a tip.
        assertEquals("https://zzhy.example/verify?no=XK2024001", tipText());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureWithoutQrCodeSaysSo() throws Exception {
        CaptureActivity capture = open(CaptureActivity.class, new Intent());
        click(capture, R.id.ll_album);
        // answerImagePicker returns a picture without any code, so decoding finds nothing.
        answerImagePicker(capture, "blank.png");   // a plain picture: no code in it
        assertEquals("未识别到二维码", toastText());
    }

    @Test
    public void readNotices() throws Exception {
        // TestEnv.showFragment hosts the fragment in an activity, so its pager and child fragments
        // are created.
        MainFragment main = TestEnv.showFragment(new MainFragment(), new Intent());
        ViewPager vp = main.getView().findViewById(R.id.vp);
        assertEquals(4, vp.getAdapter().getCount());
        assertEquals("推荐", vp.getAdapter().getPageTitle(0));
        // the recommended page lists the latest notices; 更多 turns to the notices page
        TestEnv.waitUntil(() -> count(list(main, MainRecommendFragment.class)) == 2);
        // The more button is not inside the list, so it is found from the list's root view.
        click(list(main, MainRecommendFragment.class).getRootView().findViewById(R.id.main_new_more));
        // More moves the pager to page 1, the notices page.
        assertEquals(1, vp.getCurrentItem());
        assertEquals("通知公告", vp.getAdapter().getPageTitle(1));
        TestEnv.waitUntil(() -> count(list(main, MainNoticeFragment.class)) == 2);
        ListView notices = list(main, MainNoticeFragment.class);
        assertEquals("关于开展出租汽车年度审验工作的通知", ((NewsListBean) notices.getAdapter().getItem(0)).getTitle());
        // Picking the second notice opens its detail page with its title, type and date.
        pick(notices, 1);
        NoticeWebViewActivity page = next(main.getActivity(), NoticeWebViewActivity.class);
        assertEquals("关于2024年道路运输从业资格考试安排的通知", text(page, R.id.name));
        assertEquals("通知公告", text(page, R.id.type));
        assertEquals("2024-03-01", text(page, R.id.create_date));
        vp.setCurrentItem(2);
        // Each page loads its list only once it is shown, so the test polls after each page
        // switch.
        TestEnv.waitUntil(() -> count(list(main, MainLawsFragment.class)) == 2);
        assertEquals("法律法规", ((NewsListBean) list(main, MainLawsFragment.class).getAdapter().getItem(0)).getType());
        vp.setCurrentItem(3);
        TestEnv.waitUntil(() -> count(list(main, MainGuideFragment.class)) == 2);
        assertEquals("办事指南", ((NewsListBean) list(main, MainGuideFragment.class).getAdapter().getItem(0)).getType());
    }

    /** The list of the pager's page of that class, once the page is shown. */
    private static ListView list(MainFragment main, Class<? extends Fragment> page) {
        // Pages live in the main fragment's child fragment manager; the first one of the asked
        // class with a view is used.
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        // Null while no page of that class has a view yet, such as before the pager has created
        // it.
        return null;
    }
}
