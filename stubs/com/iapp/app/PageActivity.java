/*
 * Stand-in for the host program's page activity: it loads a page (assets/X.iyu), makes its views,
 * creates the page's class and calls its event methods with an Aid_YuCodeX. The intent's "page"
 * extra names the page; the launcher opens mian.iyu.
 */
package com.iapp.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PageActivity extends Activity {

    /** One loaded page: its class, its events ("loading" → method) and its views by id. */
    static final class Page {
        String name;
        Object handler;
        View view;
        final Map<String, String> events = new HashMap<>();
        final Map<Integer, View> views = new HashMap<>();
    }

    /** The page scope, ss.x, shared by the pages embedded here. */
    final Map<String, Object> vars = Collections.synchronizedMap(new HashMap<>());
    final Map<String, Page> pages = new LinkedHashMap<>();
    String root;

    @Override
    protected void onCreate(Bundle state) {
        setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        super.onCreate(state);
        String name = getIntent().getStringExtra("page");
        Page page = load(name == null ? "mian.iyu" : name);
        root = page.name;
        setContentView(page.view);
        call(page, page.events.get("loading"), null, null);
    }

    @Override
    protected void onPostCreate(Bundle state) {
        super.onPostCreate(state);
        fire("complete", null, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        fire("restart", null, null);
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        fire("result", null, null);
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        return fire("key", "st_kC", code) || super.onKeyDown(code, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fire("destroy", null, null);
    }

    /** Calls an event on every page loaded here; true when one of them handles it. */
    boolean fire(String event, String var, Object value) {
        boolean handled = false;
        for (Page p : new ArrayList<>(pages.values())) handled |= call(p, p.events.get(event), var, value);
        return handled;
    }

    boolean call(Page page, String method, String var, Object value) {
        if (method == null || page.handler == null) return false;
        Aid_YuCodeX aid = new Aid_YuCodeX(this, page.name);
        if (var != null) aid.local.put(var, value);
        invoke(page.handler, method, aid);
        return true;
    }

    /** Runs function fn of module file.myu in the given page. */
    void module(String page, String file, String fn) {
        Map<String, String> names = new HashMap<>();
        for (String[] w : lines(file + ".myu")) names.put(w[0], w[1]);
        try {
            Object handler = Class.forName(names.get("class")).getConstructor().newInstance();
            invoke(handler, names.get(fn), new Aid_YuCodeX(this, page));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(file + ": " + e, e);
        }
    }

    private static void invoke(Object handler, String method, Aid_YuCodeX aid) {
        try {
            handler.getClass().getMethod(method, Aid_YuCodeX.class).invoke(handler, aid);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(method + ": " + e, e);
        }
    }

    /**
     * Makes the views of page file (lines "id Widget [parent id] [click method]", inside a vertical
     * layout) and registers it; "class X" names its class, other lines bind an event to a method.
     */
    Page load(String file) {
        Page page = new Page();
        page.name = file.replace(".iyu", "");
        LinearLayout top = new LinearLayout(this);
        top.setOrientation(LinearLayout.VERTICAL);
        page.view = top;
        try {
            for (String[] w : lines(file)) {
                if (!w[0].matches("\\d+")) {
                    if (w[0].equals("class")) page.handler = Class.forName(w[1]).getConstructor().newInstance();
                    else page.events.put(w[0], w[1]);
                    continue;
                }
                String type = w[1].equals("WebView") ? "android.webkit.WebView" : "android.widget." + w[1];
                View view = (View) Class.forName(type).getConstructor(Context.class).newInstance(this);
                view.setId(Integer.parseInt(w[0]));
                if (view instanceof LinearLayout) ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
                ViewGroup parent = top;
                for (int i = 2; i < w.length; i++) {
                    String click = w[i];
                    if (click.matches("\\d+")) parent = (ViewGroup) page.views.get(Integer.parseInt(click));
                    else view.setOnClickListener(v -> call(page, click, null, null));
                }
                if (view instanceof WebView) ((WebView) view).setDownloadListener((url, agent, disposition, mime, length) ->
                    call(page, page.events.get("download"), "st_url", url));
                parent.addView(view);
                page.views.put(view.getId(), view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(file + ": " + e, e);
        }
        pages.put(page.name, page);
        return page;
    }

    /** View id of a loaded page; a bare id not in that page is looked up in this activity's own page. */
    View view(String page, int id) {
        Page p = pages.get(page);
        View v = p == null ? null : p.views.get(id);
        return v != null || page.equals(root) || p == null ? v : view(root, id);
    }

    String asset(String name) {
        try (InputStream in = getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private List<String[]> lines(String file) {
        List<String[]> out = new ArrayList<>();
        for (String line : asset(file).split("\n")) if (!line.isBlank()) out.add(line.trim().split("\\s+"));
        return out;
    }
}
