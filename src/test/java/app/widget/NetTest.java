/*
 * Runs the app's network code against LocalServer on its default port. The tests check the
 * start-up sync, the data encoding, module loading on success, failure and bad JSON, and a sliced
 * upload. Results come back on other threads, so each test polls with waitFor, which idles the
 * main looper up to 150 times. Tests stop the server in finally so the port is free for the next
 * one.
 */
package app.widget;

import static app.widget.Waits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dl.zuimei.desk.icon.bean.ModuleDataList;
import com.dl.zuimei.desk.icon.ui.act.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import app.widget.core.PrivacyChecker;
import stubs.server.LocalServer;

// The app's HTTP client and COS upload against the local server stand-in (stubs/), and their error paths.
@RunWith(RobolectricTestRunner.class)
public class NetTest {

    // The widget tab's presenter, recording what its view is told.
    private static final class Modules implements ModuleView {
        /**
         * Set by a successful load.
         */
        ModuleDataList loaded;
        /**
         * Set when the presenter reports a failure.
         */
        boolean failed;

        @Override
        public void onModulesLoaded(ModuleDataList list) {
            loaded = list;
        }

        @Override
        public void onLoadFailed() {
            failed = true;
        }
    }

    // The start-up syncs the server time and reads the common config from the stub.
    @Test
    public void startupReadsServerTimeAndConfig() throws Exception {
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        try {
            // Both values are cleared first, so the wait below can only pass on values fetched by
            // this start-up.
            CosConfig.getInstance().serverTime = 0L;
            LogSwitch.serverConfig = null;
            // Privacy consent lets SplashActivity go on to its network calls.
            PrivacyChecker.getInstance().setAgreed();
            long before = System.currentTimeMillis();
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitFor(() -> LogSwitch.serverConfig != null);
            // A server time at or after the recorded start proves it was set during this run.
            assertTrue(CosConfig.getInstance().serverTime >= before);
            assertEquals(0, LogSwitch.serverConfig.getForceVip());
            assertTrue(LogSwitch.serverConfig.isOpenFirstSplash());
        } finally {
            server.stop();
        }
    }

    // Encoded data is gzip hex, also when it is short.
    @Test
    public void shortDataEncodesAsGzipHex() {
        // 1f8b is the hex form of the gzip magic bytes 1F 8B.
        assertTrue(JsonUtils.encodeData("a").startsWith("1f8b"));
    }

    @Test
    public void serverAwayRunsTheErrorPath() throws Exception {
        // No server is started here, so the request fails and only onLoadFailed runs.
        Modules view = new Modules();
        new ModulePresenter(view).loadModules();
        waitFor(() -> view.failed);
        assertNull(view.loaded);
    }

    @Test
    public void malformedAnswerRunsTheErrorPath() throws Exception {
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        try {
            // A normal answer comes first, proving the server and the parsing work; the first
            // module's categoryOneId is 21.
            Modules ok = new Modules();
            new ModulePresenter(ok).loadModules();
            waitFor(() -> ok.loaded != null);
            assertEquals("21", ok.loaded.data.get(0).categoryOneId);

            // The stub's answer for ModuleDataList is replaced with cut-off JSON, which must end
            // in the failure callback rather than a load.
            server.answer("ModuleDataList", "{\"tab\": [{\"title\": ");
            Modules view = new Modules();
            new ModulePresenter(view).loadModules();
            waitFor(() -> view.failed);
            assertNull(view.loaded);
        } finally {
            server.stop();
        }
    }

    // A file above the multipart threshold reaches the stub's storage in slices, whole.
    @Test
    public void largeUploadReachesTheStub() throws Exception {
        LocalServer server = LocalServer.start(LocalServer.DEFAULT_PORT);
        try {
            // Seeding Random with 7 gives the same 2,500,000 bytes on each run.
            byte[] data = new byte[2500000];
            new Random(7).nextBytes(data);
            File file = File.createTempFile("upload", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            CosUploadTask task = new CosUploadTask(CosServiceFactory.Holder.INSTANCE.getService(), null,
                    "", "u1/17000001", file.getPath(), null);
            // 2,500,000 bytes exceed the 2,097,152-byte threshold, so the file goes up in
            // 1,048,576-byte slices: two full slices and one of 402,848 bytes.
            task.multipartThreshold = 2097152L;
            task.sliceSize = 1048576L;
            task.prepare();
            boolean[] done = new boolean[1];
            task.setTaskListener(new TaskListener() {
                @Override
                public void onSuccess(TaskResult result, ResponseHandler response) {
                    done[0] = true;
                }

                @Override
                public void onFail(TaskResult result, NetworkException exception, ServerException serviceException) {
                    // Any failure becomes an AssertionError carrying whichever exception was
                    // given.
                    throw new AssertionError(exception != null ? exception : serviceException);
                }
            });
            waitFor(() -> done[0]);
            // The stored object must equal the original bytes, so the slices were joined in order
            // and none was lost.
            assertArrayEquals(data, server.object("", "u1/17000001"));
        } finally {
            server.stop();
        }
    }
}
