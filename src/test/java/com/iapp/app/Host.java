/*
 * Base class for every test class here. The stub file server starts once, when this class loads.
 * Before each test, the app is pointed at that server, MediaPlayer gets a fixed 180 s duration,
 * and the launcher page runs until its config is stored. After each test, the main looper runs 5 s
 * of posted work, every thread named yu is interrupted, and the shared store sss is cleared. Tests
 * open pages with page or open, wait with await, and read started activities through started,
 * opened and shown, each of which empties the queue of started intents.
 */
package com.iapp.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import server.FileServer;

/** Does the host's part for the tests: the stub server, the page activities, waiting on threads. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public abstract class Host {

    /**
     * Set once when the class loads, so every test in one JVM shares this server; a test that sets
     * another address through serveOnly is switched back by host before the next test.
     */
    static final String SERVER = serve(new File("stubs/www"));

    static String serve(File folder) {
        try {
            return FileServer.start(folder);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes one file into a new temporary folder, creating parent folders for paths such as
     * api/rand.music, and serves only that folder, so no other request finds a file.
     */
    static String serveOnly(String file, String text) throws IOException {
        File dir = Files.createTempDirectory("www").toFile(), to = new File(dir, file);
        to.getParentFile().mkdirs();
        Files.writeString(to.toPath(), text);
        return serve(dir);
    }

    @Before
    public void host() {
        System.setProperty(Aid_YuCodeX.SERVER, SERVER);
        // Every MediaPlayer source reports a duration of 180000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Runs after the server property is set, because the launcher page loads its config from
        // that address.
        config();
    }

    @After
    public void cleanUp() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        endThreads();
        Aid_YuCodeX.sss.clear();
    }

    static void endThreads() {
        // Each poll interrupts every live thread named yu and succeeds only once none is left;
        // because of the filter, peek still runs interrupt on each match before count.
        await(() -> Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("yu")).peek(Thread::interrupt).count() == 0);
    }

    /** Runs the launcher page until the config has landed, then drops what it started. */
    static void config() {
        // The launcher is opened with no page extra and runs until fxcs is in the store; its
        // threads are then stopped and its intents and toasts dropped, so each test starts from
        // empty queues.
        open(null);
        await(() -> Aid_YuCodeX.sss.get("fxcs") != null);
        endThreads();
        started();
        ShadowToast.reset();
    }

    static ActivityController<PageActivity> page(String name) {
        // setup takes the activity through create, start, resume and visible, so the page's load
        // has run by the time this returns.
        return Robolectric.buildActivity(PageActivity.class, new Intent().putExtra("page", name)).setup();
    }

    static PageActivity open(String name) {
        return page(name).get();
    }

    static void await(BooleanSupplier done) {
        // Each round gives the looper 20 ms and then pauses for a real 20 ms so background threads
        // can post. The condition is first checked after one round, and the wait fails with timed
        // out after 10 s.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(20_000_000);
            assertTrue("timed out", System.currentTimeMillis() < end);
        } while (!done.getAsBoolean());
    }

    static List<Intent> started() {
        shadowOf(getMainLooper()).idle();
        List<Intent> out = new ArrayList<>();
        // getNextStartedActivity hands back the newest intent first, so inserting each one at
        // index 0 leaves the list in start order, oldest first.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) out.add(0, i);
        return out;
    }

    /** The pages opened (uigo) since the last call, as a text such as "[盗版界面.iyu]". */
    static String opened() {
        List<String> out = new ArrayList<>();
        for (Intent i : started()) if (i.hasExtra("page")) out.add(i.getStringExtra("page"));
        return out.toString();
    }

    /** The address behind the last chooser or VIEW intent started, with the chooser's title. */
    static String shown() {
        List<Intent> all = started();
        // Takes the newest intent. A chooser carries the wrapped intent in EXTRA_INTENT, giving
        // its title, a space and the wrapped data; otherwise the intent's own data string is
        // returned. An empty queue throws IndexOutOfBoundsException.
        Intent last = all.get(all.size() - 1), inner = last.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner == null ? last.getDataString() : last.getStringExtra(Intent.EXTRA_TITLE) + " " + inner.getDataString();
    }

    static String text(PageActivity a, String page, int id) {
        return ((TextView) a.view(page, id)).getText().toString();
    }

    static void click(PageActivity a, String page, int id) {
        a.view(page, id).performClick();
        // Idling after the click runs whatever the handler posted to the main thread before the
        // test asserts.
        shadowOf(getMainLooper()).idle();
    }
}
