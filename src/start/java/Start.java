/*
 * The start: runs the app from mian.iyu (or the page given by -Dpage=) under Robolectric, the
 * Android host here, with the server from stubs/ behind yu.server. It does the host's part only:
 * it builds each page activity the app opens (at most 16, one each half second, for 20 s), destroys the
 * ones that end, and prints each page opened, its toasts, the intents it starts and the visible
 * texts of each page whenever they change (a page's threads may go on after it ended).
 * Not part of the test run (README: the start command).
 */
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.iapp.app.Aid_YuCodeX;
import com.iapp.app.PageActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import server.FileServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class Start {

    @Test
    public void run() throws Exception {
        System.setProperty(Aid_YuCodeX.SERVER, FileServer.start(new File("stubs/www")));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        String first = System.getProperty("page", "");
        List<ActivityController<PageActivity>> pages = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<Intent> waiting = new ArrayList<>();
        pages.add(open(new Intent().putExtra("page", first.isEmpty() ? null : first)));
        int toasts = 0;
        for (int tick = 0; tick < 40; tick++) {
            shadowOf(getMainLooper()).idle();
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++) {
                System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
            }
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(PageActivity.class.getName())) {
                    waiting.add(next);
                } else {
                    Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    System.out.println("  intent: " + (inner == null ? next.toUri(0)
                        : "chooser " + next.getStringExtra(Intent.EXTRA_TITLE) + " for " + inner.toUri(0)));
                }
            }
            if (!waiting.isEmpty()) {
                if (pages.size() == 16) return;
                pages.add(open(waiting.remove(0)));
            }
            for (int i = 0; i < pages.size(); i++) {
                Activity page = pages.get(i).get();
                String name = name(page.getIntent()), now = String.join(" | ", visibleTexts(page.getWindow().getDecorView(),
                    new StringBuilder()).toString().split("\n"));
                if (texts.size() == i) texts.add("");
                if (!now.equals(texts.get(i)) && !now.isEmpty()) System.out.println("  texts of " + name + ": " + now);
                texts.set(i, now);
                if (page.isFinishing() && !page.isDestroyed()) {
                    System.out.println("  ended: " + name);
                    pages.get(i).pause().stop().destroy();
                }
            }
            Thread.sleep(500);
        }
    }

    private static ActivityController<PageActivity> open(Intent intent) {
        System.out.println("== page " + name(intent));
        return Robolectric.buildActivity(PageActivity.class, intent).setup();
    }

    private static String name(Intent intent) {
        String name = intent.getStringExtra("page");
        return name == null ? "mian.iyu" : name;
    }

    private static StringBuilder visibleTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
