/*
 * Stand-in for the host program's page runtime, which can't be had. Written from its callers in
 * src/main/java/app/feature: each public method runs the script command of its name, x.name("(args)")
 * runs name(args), on the page activity it belongs to (PageActivity).
 */
package com.iapp.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.json.JSONObject;
import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.jse.CoerceJavaToLua;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;
import org.luaj.vm2.lib.jse.LuajavaLib;

public class Aid_YuCodeX {

    /** The global scope, sss.x. */
    public static final Map<String, Object> sss = Collections.synchronizedMap(new HashMap<>());
    /** Every http/https fetch of the runtime goes to this base address, keeping path and query. */
    public static final String SERVER = "yu.server";

    private static final class Signal extends RuntimeException {
        Signal() { super(null, null, false, false); }
    }
    private static final Signal END = new Signal(), BREAK = new Signal();
    private static final String STOPS = ",)+=!|&?;\n";
    private static final String[] COMPARE = {"==", "!=", "<=", ">=", "<", ">", "?"};

    final PageActivity act;
    final String page;
    /** Bare names: local to one handler call, shared with the threads it starts. */
    final Map<String, Object> local = Collections.synchronizedMap(new HashMap<>());

    Aid_YuCodeX(PageActivity act, String page) {
        this.act = act;
        this.page = page;
    }

    public boolean us(String a) { return run("us" + a); }
    public boolean java(String a) { return run("java" + a); }
    public boolean f(String a) { return run("f" + a); }
    public boolean sit(String a) { return run("sit" + a); }
    public boolean call(String a) { return run("call" + a); }
    public boolean nvw(String a) { return run("nvw" + a); }
    public boolean ss(String a) { return run("ss" + a); }
    public boolean uit(String a) { return run("uit" + a); }
    public boolean cls(String a) { return run("cls" + a); }
    public boolean gvs(String a) { return run("gvs" + a); }
    public boolean fr(String a) { return run("fr" + a); }
    public boolean t(String a) { return run("t" + a); }
    public boolean javanew(String a) { return run("javanew" + a); }
    public boolean addv(String a) { return run("addv" + a); }
    public boolean uycl(String a) { return run("uycl" + a); }
    public boolean loadjar(String a) { return run("loadjar" + a); }
    public boolean urvw(String a) { return run("urvw" + a); }
    public boolean hws(String a) { return run("hws" + a); }
    public boolean javax(String a) { return run("javax" + a); }
    public boolean uigo(String a) { return run("uigo" + a); }
    public boolean ngde(String a) { return run("ngde" + a); }
    public boolean javags(String a) { return run("javags" + a); }
    public boolean ug(String a) { return run("ug" + a); }
    public boolean for_y(String a) { return run("for_y" + a); }
    public boolean tw(String a) { return run("tw" + a); }
    public boolean time(String a) { return run("time" + a); }
    public boolean syso(String a) { return run("syso" + a); }
    public boolean sxb(String a) { return run("sxb" + a); }
    public boolean sl(String a) { return run("sl" + a); }
    public boolean javacb(String a) { return run("javacb" + a); }
    public boolean bfms(String a) { return run("bfms" + a); }
    public boolean end() { return run("end()"); }

    /** True when the script that gave r reached end(). */
    public boolean is(boolean r) { return r; }

    /** Declares "name=value" in scope 0 (local), 1 (page, ss.) or 2 (global, sss.). */
    public boolean dims(String d, int scope) {
        int i = d.indexOf('=');
        set(new String[] {"", "ss.", "sss."}[scope] + d.substring(0, i).trim(), eval(d.substring(i + 1)));
        return false;
    }

    /** Runs a module function, "模块.zb2()", in this page. */
    public boolean function(String a) {
        String s = a.trim();
        int d = s.indexOf('.');
        act.module(page, s.substring(0, d), s.substring(d + 1, s.indexOf('(')));
        return false;
    }

    /** Runs script text; true when it reached end(). */
    boolean run(String script) {
        try {
            block(script);
            return false;
        } catch (Signal s) {
            return s == END;
        }
    }

    // ---- statements

    private final class Src {
        final String s;
        int p;

        Src(String s) { this.s = s; }

        boolean ws() {
            while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
            return p < s.length();
        }

        String word() {
            ws();
            int b = p;
            while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) && s.charAt(p) < 128 || s.charAt(p) == '_')) p++;
            return s.substring(b, p);
        }

        /** The text inside the bracket pair that starts here. */
        String group() {
            ws();
            int b = ++p, depth = 1;
            for (; depth > 0; p++) {
                char c = s.charAt(p);
                if (c == '"') p = strEnd(s, p);
                else if (c == '(' || c == '{') depth++;
                else if (c == ')' || c == '}') depth--;
            }
            return s.substring(b, p - 1);
        }

        boolean next(String w) {
            int b = p;
            if (word().equals(w)) return true;
            p = b;
            return false;
        }
    }

    private void block(String script) {
        Src c = new Src(script);
        while (c.ws()) statement(c);
    }

    private void statement(Src c) {
        String w = c.word();
        switch (w) {
            case "f": {
                boolean done = false;
                while (true) {
                    String cond = c.group(), body = c.group();
                    if (!done && truth(eval(cond))) {
                        done = true;
                        block(body);
                    }
                    if (!c.next("else")) return;
                    c.ws();
                    if (c.s.charAt(c.p) == '{') {
                        String last = c.group();
                        if (!done) block(last);
                        return;
                    }
                    c.word();
                }
            }
            case "w": {
                String cond = c.group(), body = c.group();
                try {
                    while (truth(eval(cond))) block(body);
                } catch (Signal s) {
                    if (s != BREAK) throw s;
                }
                return;
            }
            case "for":
            case "for_y": {
                String[] head = c.group().split(";", 2);
                String body = c.group();
                try {
                    for (Object o : items(eval(head[1]))) {
                        set(head[0].trim(), o);
                        block(body);
                    }
                } catch (Signal s) {
                    if (s != BREAK) throw s;
                }
                return;
            }
            case "t": {
                c.group();
                String body = c.group();
                Thread th = new Thread(() -> run(body), "yu");
                th.setDaemon(true);
                th.start();
                return;
            }
            case "ufnsui": {
                c.group();
                String body = c.group();
                if (Looper.myLooper() == Looper.getMainLooper()) block(body);
                else new Handler(Looper.getMainLooper()).post(() -> run(body));
                return;
            }
            case "javacb": {
                String[] a = args(c.group());
                String body = c.group();
                Class<?> type = (Class<?>) v(a, 1);
                put(a, 0, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, x) -> {
                    if (m.getDeclaringClass() == Object.class) return m.invoke(body, x);
                    run(body);
                    return null;
                }));
                return;
            }
            case "break":
                throw BREAK;
            case "end":
                c.group();
                act.finish();
                throw END;
            case "s":
            case "ss":
            case "sss": {
                char next = c.s.charAt(c.p);
                if (next == ' ') {
                    int e = c.s.indexOf('\n', c.p);
                    String line = c.s.substring(c.p, e < 0 ? c.s.length() : e);
                    c.p += line.length();
                    int i = line.indexOf('=');
                    set((w.equals("s") ? "" : w + ".") + line.substring(0, i).trim(), eval(line.substring(i + 1)));
                } else if (next == '(') {
                    String[] a = args(c.group());
                    put(a, 1, v(a, 0));
                } else {
                    c.p++;
                    String[] a = args(c.group());
                    put(a, 1, arith(next, get(a[1]), v(a, 0)));
                }
                return;
            }
            default:
                try {
                    command(w, args(c.group()));
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(w + ": " + e.getCause(), e.getCause());
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(w + ": " + e, e);
                }
        }
    }

    // ---- commands

    private void command(String w, String[] a) throws Exception {
        switch (w) {
            case "us": {
                View view = view(v(a, 0));
                String key = text(v(a, 1));
                Object value = v(a, 2);
                if (view != null) ui(() -> property(view, key, value));
                break;
            }
            case "ug": {
                View view = view(v(a, 0));
                if (view != null) put(a, 2, text(v(a, 1)).equals("visibility") ? String.valueOf(view.getVisibility())
                    : ((TextView) view).getText().toString());
                break;
            }
            case "gvs":
                put(a, a.length - 1, view(v(a, a.length - 2)));
                break;
            case "addv": {
                View parent = view(v(a, 0));
                if (parent == null) break;
                for (String name : text(v(a, 1)).split("\\|")) {
                    PageActivity.Page p = act.load(name);
                    ((ViewGroup) parent).addView(p.view);
                    act.call(p, p.events.get("loading"), null, null);
                    put(a, 2, p.view);
                }
                break;
            }
            case "nvw":
                if (a.length > 2) {
                    // nvw(-1,null,"线性布局",props,var): a new vertical layout with "name=value" lines.
                    LinearLayout made = new LinearLayout(act);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-2, -2);
                    for (String line : text(v(a, 3)).split("\n")) {
                        String[] kv = line.split("=", 2);
                        if (kv[0].equals("width")) lp.width = Integer.parseInt(kv[1]);
                        else if (kv[0].equals("height")) lp.height = Integer.parseInt(kv[1]);
                        else if (kv[0].equals("orientation")) made.setOrientation(kv[1].equals("vertical") ? 1 : 0);
                        else property(made, kv[0], kv[1]);
                    }
                    made.setLayoutParams(lp);
                    put(a, 4, made);
                } else {
                    View child = view(v(a, 0)), parent = view(v(a, 1));
                    if (child == null || parent == null) break;
                    detach(child);
                    ((ViewGroup) parent).addView(child);
                }
                break;
            case "urvw": {
                View view = view(v(a, 0));
                if (view != null) detach(view);
                break;
            }
            case "uigo": {
                String name = text(v(a, 0));
                ui(() -> act.startActivity(new Intent(act, PageActivity.class).putExtra("page", name)));
                break;
            }
            case "tw": {
                String text = text(v(a, 0));
                ui(() -> Toast.makeText(act, text, Toast.LENGTH_SHORT).show());
                break;
            }
            case "hws": {
                Object url = v(a, 0);
                if (url != null) act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text(url))));
                break;
            }
            case "sit": {
                Intent i = get(a[0]) instanceof Intent ? (Intent) get(a[0]) : new Intent();
                switch (text(v(a, 1))) {
                    case "action": i.setAction(text(v(a, 2))); break;
                    case "type": i.setType(text(v(a, 2))); break;
                    case "data": i.setData(Uri.parse(text(v(a, 2)))); break;
                    case "classname": i.setClassName(text(v(a, 2)), text(v(a, 3))); break;
                    default: i.putExtra(text(v(a, 2)), text(v(a, 3)));
                }
                put(a, 0, i);
                break;
            }
            case "uit":
                act.startActivity(Intent.createChooser((Intent) v(a, 0), text(v(a, 2))));
                break;
            case "sxb":
                ((ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("", text(v(a, 0))));
                break;
            case "uycl":
                for (int i = 0; i < a.length; i++) {
                    Object o = v(a, i);
                    if (text(o).startsWith("#")) act.getWindow().setStatusBarColor(Color.parseColor(text(o)));
                    else if (Boolean.TRUE.equals(o)) {
                        View decor = act.getWindow().getDecorView();
                        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                }
                break;
            case "sj": {
                String s = text(v(a, 0)), from = text(v(a, 1)), to = text(v(a, 2));
                int i = s.indexOf(from), j = i < 0 ? -1 : s.indexOf(to, i + from.length());
                put(a, 3, j < 0 ? null : s.substring(i + from.length(), j));
                break;
            }
            case "sr": {
                Object s = v(a, 0);
                put(a, 3, s == null ? null : text(s).replace(text(v(a, 1)), text(v(a, 2))));
                break;
            }
            case "sl":
                put(a, 2, text(v(a, 0)).split(java.util.regex.Pattern.quote(text(v(a, 1)))));
                break;
            case "sgsz":
                put(a, 2, Array.get(v(a, 0), (int) (double) num(v(a, 1))));
                break;
            case "sran": {
                long min = (long) (double) num(v(a, 0)), max = (long) (double) num(v(a, 1));
                put(a, 2, min + new Random().nextInt((int) (max - min + 1)));
                break;
            }
            case "time":
                put(a, 1, new SimpleDateFormat(text(v(a, 0))).format(new Date()));
                break;
            case "syso":
                System.out.println(text(v(a, 0)));
                break;
            case "stop":
                try {
                    Thread.sleep((long) (double) num(v(a, 0)));
                } catch (InterruptedException e) {
                    throw END;
                }
                break;
            case "fr": {
                String path = text(v(a, 0));
                if (path.startsWith("@")) put(a, 1, act.asset(path.substring(1)));
                else {
                    File file = file(path);
                    put(a, 1, file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null);
                }
                break;
            }
            case "fw": {
                File file = file(text(v(a, 0)));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), text(v(a, 1)).getBytes(StandardCharsets.UTF_8));
                break;
            }
            case "fd":
                put(a, 1, file(text(v(a, 0))).delete());
                break;
            case "hs": {
                boolean full = a.length > 2;
                byte[] body = fetch(text(v(a, 0)), full ? v(a, 5) : null);
                String charset = full && v(a, 2) != null ? text(v(a, 2)) : "UTF-8";
                put(a, a.length - 1, body == null ? null : new String(body, charset));
                break;
            }
            case "hd": {
                byte[] body = fetch(text(v(a, 0)), null);
                if (body != null) {
                    File file = file(text(v(a, 1)));
                    file.getParentFile().mkdirs();
                    Files.write(file.toPath(), body);
                }
                put(a, 3, body != null);
                break;
            }
            case "json":
                if (a.length == 2) {
                    Object s = v(a, 0);
                    try {
                        put(a, 1, s == null ? null : new JSONObject(text(s)));
                    } catch (Exception e) {
                        put(a, 1, null);
                    }
                } else {
                    Object o = v(a, 0);
                    put(a, 3, o instanceof JSONObject ? ((JSONObject) o).opt(text(v(a, 2))) : null);
                }
                break;
            case "loadjar":
                // The classes of the dex files are stand-ins in stubs/, held by this class loader.
                put(a, 1, Aid_YuCodeX.class.getClassLoader());
                break;
            case "cls": {
                ClassLoader loader = a.length > 2 ? (ClassLoader) v(a, 0) : Aid_YuCodeX.class.getClassLoader();
                try {
                    put(a, a.length - 1, Class.forName(text(v(a, a.length - 2)), true, loader));
                } catch (ClassNotFoundException e) {
                    put(a, a.length - 1, null);
                }
                break;
            }
            case "java": {
                String name = text(v(a, 2));
                int d = name.lastIndexOf('.');
                put(a, 0, invoke(type(name.substring(0, d)), v(a, 1), name.substring(d + 1), a, 3));
                break;
            }
            case "javax":
                put(a, 0, invoke(type(v(a, 2)), v(a, 1), text(v(a, 3)), a, 4));
                break;
            case "javanew": {
                Class<?>[] types = types(a, 2);
                put(a, 0, type(v(a, 1)).getConstructor(types).newInstance(values(types, a, 2)));
                break;
            }
            case "javags":
                put(a, 0, type(v(a, 2)).getField(text(v(a, 3))).get(v(a, 1)));
                break;
            case "javass": {
                java.lang.reflect.Field field = type(v(a, 2)).getField(text(v(a, 3)));
                field.set(v(a, 1), v(a, 4));
                put(a, 0, true);
                break;
            }
            case "call":
                put(a, 0, lua(text(v(a, 2)), a));
                break;
            case "ngde": {
                GradientDrawable g = new GradientDrawable();
                if (a.length == 3) {
                    g.setCornerRadius((float) (double) num(v(a, 0)));
                    g.setColor(color(v(a, 1)));
                } else {
                    g.setCornerRadius((float) (double) num(v(a, 1)));
                    String[] colors = text(v(a, 2)).split("\\|");
                    int[] ints = new int[colors.length];
                    for (int i = 0; i < ints.length; i++) ints[i] = color(colors[i]);
                    if (ints.length > 1) g.setColors(ints);
                    else g.setColor(ints[0]);
                    g.setStroke((int) (double) num(v(a, 0)), color(v(a, 3)));
                    if (a.length == 6) g.setOrientation(text(v(a, 4)).equals("leftright")
                        ? GradientDrawable.Orientation.LEFT_RIGHT : GradientDrawable.Orientation.TOP_BOTTOM);
                }
                put(a, a.length - 1, g);
                break;
            }
            case "dhr":
                put(a, 0, new RotateAnimation(fl(a, 1), fl(a, 2), (int) fl(a, 3), fl(a, 4), (int) fl(a, 5), fl(a, 6)));
                break;
            case "dh": {
                Animation anim = (Animation) v(a, 0);
                if (text(v(a, 1)).equals("duration")) anim.setDuration((long) fl(a, 2));
                else anim.setRepeatCount((int) fl(a, 2));
                break;
            }
            case "bfm": {
                Object url = v(a, 0);
                if (url == null) break;
                MediaPlayer player = new MediaPlayer();
                player.setDataSource(text(url));
                player.prepare();
                player.start();
                put(a, 1, player);
                break;
            }
            case "bfms": {
                MediaPlayer player = (MediaPlayer) v(a, 0);
                if (text(v(a, 1)).equals("ip")) put(a, 2, player != null && player.isPlaying());
                else if (player != null) player.pause();
                break;
            }
            default:
                throw new IllegalArgumentException("no command " + w);
        }
    }

    private void property(View view, String key, Object value) {
        String s = text(value);
        switch (key) {
            case "text":
                ((TextView) view).setText(s.startsWith("(html)") ? Html.fromHtml(s.substring(6)) : s);
                break;
            case "textcolor": ((TextView) view).setTextColor(color(value)); break;
            case "textsize": ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(s.replace("sp", ""))); break;
            case "visibility": {
                int i = List.of("visible", "invisible", "gone").indexOf(s);
                if (i >= 0) view.setVisibility(i * 4);
                break;
            }
            case "background":
                view.setBackground(value instanceof Drawable ? (Drawable) value : new ColorDrawable(color(value)));
                break;
            case "backgroundcolor": view.setBackgroundColor(color(value)); break;
            case "src":
            case "url":
                if (view instanceof WebView) ((WebView) view).loadUrl(s.startsWith("@") ? "file:///android_asset/" + s.substring(1) : s);
                else if (value != null) new Thread(() -> {
                    byte[] b = fetch(s, null);
                    if (b != null) ui(() -> ((ImageView) view).setImageBitmap(BitmapFactory.decodeByteArray(b, 0, b.length)));
                }, "yu").start();
                break;
            case "gobackorforward": ((WebView) view).goBackOrForward((int) (double) num(value)); break;
            case "currentitem": ((ViewFlipper) view).setDisplayedChild((int) (double) num(value)); break;
            case "height": {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height = (int) (double) num(value);
                view.setLayoutParams(lp);
                break;
            }
            case "layout_margin": {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(s.replace("dp", "")),
                    act.getResources().getDisplayMetrics());
                lp.setMargins(px, px, px, px);
                view.setLayoutParams(lp);
                break;
            }
            case "typeface":
                try {
                    ((TextView) view).setTypeface(Typeface.createFromAsset(act.getAssets(), s.substring(1)));
                } catch (RuntimeException e) {
                    // the font is art the app doesn't ship; the default face stays
                }
                break;
            case "singleline": ((TextView) view).setSingleLine(truth(value)); break;
            case "ellipsize": ((TextView) view).setEllipsize(TextUtils.TruncateAt.valueOf(s.toUpperCase())); break;
            case "marqueerepeatlimit":
                ((TextView) view).setMarqueeRepeatLimit(s.equals("marquee_forever") ? -1 : (int) (double) num(value));
                break;
            case "focusable":
                view.setFocusable(truth(value));
                view.setFocusableInTouchMode(truth(value));
                break;
            case "dh": view.startAnimation((Animation) value); break;
            default: throw new IllegalArgumentException("no property " + key);
        }
    }

    private Object invoke(Class<?> type, Object target, String method, String[] a, int from) throws Exception {
        Class<?>[] types = types(a, from);
        java.lang.reflect.Method m = type.getMethod(method, types);
        // like the other commands, a method of an object that isn't there does nothing
        return target == null && !java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : m.invoke(target, values(types, a, from));
    }

    private Class<?>[] types(String[] a, int from) throws Exception {
        Class<?>[] types = new Class<?>[(a.length - from) / 2];
        for (int i = 0; i < types.length; i++) {
            String t = text(v(a, from + 2 * i));
            types[i] = t.equals("int") ? int.class : t.equals("boolean") ? boolean.class : t.equals("String") ? String.class
                : t.equals("Context") ? Context.class : type(t);
        }
        return types;
    }

    private Object[] values(Class<?>[] types, String[] a, int from) {
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = v(a, from + 2 * i + 1);
            values[i] = types[i] == int.class ? (int) (double) num(v) : types[i] == boolean.class ? truth(v)
                : types[i] == String.class || types[i] == CharSequence.class ? text(v) : v;
        }
        return values;
    }

    private static Class<?> type(Object nameOrClass) throws ClassNotFoundException {
        return nameOrClass instanceof Class ? (Class<?>) nameOrClass
            : Class.forName(text(nameOrClass), true, Aid_YuCodeX.class.getClassLoader());
    }

    /** call(var,"mlua","file.fn",args…): the Lua function fn of assets/file.mlua, with activity set. */
    private Object lua(String target, String[] a) throws Exception {
        int d = target.indexOf('.');
        Globals g = JsePlatform.standardGlobals();
        g.load(new Luajava());
        g.set("activity", CoerceJavaToLua.coerce(act));
        g.load(act.asset(target.substring(0, d) + ".mlua"), target).call();
        LuaValue[] args = new LuaValue[a.length - 3];
        for (int i = 0; i < args.length; i++) args[i] = CoerceJavaToLua.coerce(v(a, i + 3));
        Varargs r = g.get(target.substring(d + 1)).invoke(LuaValue.varargsOf(args));
        return r.arg1().isnil() ? null : CoerceLuaToJava.coerce(r.arg1(), Object.class);
    }

    /** LuaJ's luajava, finding classes where the app's are (LuaJ makes new ones of this class). */
    public static final class Luajava extends LuajavaLib {
        @Override
        protected Class classForName(String name) throws ClassNotFoundException {
            return Aid_YuCodeX.type(name);
        }
    }

    /** Fetches an address; a set yu.server takes the place of its scheme and host. Null when it fails. */
    static byte[] fetch(String address, Object header) {
        try {
            URL url = new URL(address.trim());
            URI uri = URI.create(new URI(url.getProtocol(), url.getAuthority(), url.getPath(), url.getQuery(), null).toASCIIString());
            String base = System.getProperty(SERVER);
            if (base != null && url.getProtocol().startsWith("http")) {
                uri = URI.create(base + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
            }
            URLConnection c = uri.toURL().openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            if (header != null) {
                String[] kv = text(header).split("=", 2);
                c.setRequestProperty(kv[0], kv[1]);
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** @ is handled by fr; % is the external storage root, $ the app's data dir. */
    private File file(String path) {
        if (path.startsWith("%")) return new File(Environment.getExternalStorageDirectory(), path.substring(1));
        if (path.startsWith("$")) return new File(act.getDataDir(), path.substring(1));
        return new File(path);
    }

    private static void detach(View view) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }

    private static void ui(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /** A view object, or the id of a view (a number or numeric text) in this page. */
    private View view(Object o) {
        if (o instanceof View) return (View) o;
        Double id = num(o);
        return id == null ? null : act.view(page, (int) (double) id);
    }

    private static List<Object> items(Object list) {
        List<Object> out = new ArrayList<>();
        if (list instanceof Iterable) for (Object o : (Iterable<?>) list) out.add(o);
        else if (list != null) for (int i = 0; i < Array.getLength(list); i++) out.add(Array.get(list, i));
        return out;
    }

    // ---- variables

    Object get(String name) {
        if (name.startsWith("sss.")) return sss.get(name.substring(4));
        if (name.startsWith("ss.")) return act.vars.get(name.substring(3));
        int d = name.lastIndexOf('.');
        if (d > 0 && name.substring(d + 1).matches("\\d+")) return act.view(name.substring(0, d), Integer.parseInt(name.substring(d + 1)));
        if (local.containsKey(name)) return local.get(name);
        return name.equals("activity") ? act : null;
    }

    void set(String name, Object value) {
        if (name.startsWith("sss.")) sss.put(name.substring(4), value);
        else if (name.startsWith("ss.")) act.vars.put(name.substring(3), value);
        else if (!name.equals("null")) local.put(name, value);
    }

    private Object v(String[] a, int i) {
        return i < a.length ? eval(a[i]) : null;
    }

    private float fl(String[] a, int i) {
        return (float) (double) num(v(a, i));
    }

    private void put(String[] a, int i, Object value) {
        if (i < a.length) set(a[i].trim(), value);
    }

    // ---- expressions

    private static int strEnd(String s, int open) {
        for (int i = open + 1; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') i++;
            else if (c == '"') {
                int k = i + 1;
                while (k < s.length() && (s.charAt(k) == ' ' || s.charAt(k) == '\t')) k++;
                if (k == s.length() || STOPS.indexOf(s.charAt(k)) >= 0) return i;
            }
        }
        return s.length() - 1;
    }

    private static String[] args(String s) {
        List<String> out = new ArrayList<>();
        int depth = 0, b = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"') i = strEnd(s, i);
            else if (c == '(') depth++;
            else if (c == ')') depth--;
            else if (c == ',' && depth == 0) {
                out.add(s.substring(b, i).trim());
                b = i + 1;
            }
        }
        if (!s.trim().isEmpty()) out.add(s.substring(b).trim());
        return out.toArray(new String[0]);
    }

    Object eval(String e) {
        return new Expr(e).or();
    }

    private final class Expr {
        final String s;
        int p;

        Expr(String s) { this.s = s; }

        boolean eat(String op) {
            while (p < s.length() && Character.isWhitespace(s.charAt(p))) p++;
            if (!s.startsWith(op, p)) return false;
            p += op.length();
            return true;
        }

        Object or() {
            Object l = and();
            while (eat("||")) {
                Object r = and();
                l = truth(l) || truth(r);
            }
            return l;
        }

        Object and() {
            Object l = compare();
            while (eat("&&")) {
                Object r = compare();
                l = truth(l) && truth(r);
            }
            return l;
        }

        Object compare() {
            Object l = sum();
            for (String op : COMPARE) if (eat(op)) return Aid_YuCodeX.compare(op, l, sum());
            return l;
        }

        Object sum() {
            Object l = unary();
            while (true) {
                if (eat("+")) {
                    Object r = unary();
                    l = num(l) != null && num(r) != null ? arith('+', l, r) : text(l) + text(r);
                } else if (eat("-")) l = arith('-', l, unary());
                else return l;
            }
        }

        Object unary() {
            return eat("-") ? arith('-', 0L, unary()) : primary();
        }

        Object primary() {
            if (eat("(")) {
                Object v = or();
                eat(")");
                return v;
            }
            if (eat("\"")) {
                int e = strEnd(s, p - 1);
                String v = s.substring(p, e).replace("\\\\", "\u0000").replace("\\\"", "\"").replace("\\n", "\n").replace('\u0000', '\\');
                p = e + 1;
                return v;
            }
            int b = p;
            while (p < s.length() && "+-=!<>?&|(),\"".indexOf(s.charAt(p)) < 0) p++;
            String t = s.substring(b, p).trim();
            if (t.matches("\\d+(\\.\\d+)?")) return t.contains(".") ? (Object) Double.parseDouble(t) : (Object) Long.parseLong(t);
            if (t.equals("true") || t.equals("false")) return Boolean.parseBoolean(t);
            return t.isEmpty() || t.equals("null") ? null : get(t);
        }
    }

    private static Object compare(String op, Object l, Object r) {
        if (op.equals("?")) return l != null && r != null && text(l).contains(text(r));
        Double a = num(l), b = num(r);
        int c = a != null && b != null ? Double.compare(a, b) : text(l).compareTo(text(r));
        switch (op) {
            case "==": return l == null || r == null ? l == r : c == 0;
            case "!=": return l == null || r == null ? l != r : c != 0;
            case "<=": return c <= 0;
            case ">=": return c >= 0;
            case "<": return c < 0;
            default: return c > 0;
        }
    }

    private static Object arith(char op, Object l, Object r) {
        Double a = num(l), b = num(r);
        if (a == null || b == null) return null;
        double v = op == '+' ? a + b : a - b;
        return v == Math.rint(v) ? (Object) (long) v : (Object) v;
    }

    static Double num(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        String s = o instanceof String ? ((String) o).trim() : "";
        return s.matches("-?\\d+(\\.\\d+)?") ? Double.valueOf(s) : null;
    }

    static String text(Object o) {
        if (o == null) return "";
        if ((o instanceof Double || o instanceof Float) && ((Number) o).doubleValue() == Math.rint(((Number) o).doubleValue())) {
            return String.valueOf(((Number) o).longValue());
        }
        return o.toString();
    }

    static boolean truth(Object o) {
        return o instanceof Boolean ? (Boolean) o : text(o).equals("true");
    }

    private static int color(Object o) {
        Double n = num(o);
        return n != null ? (int) (long) (double) n : Color.parseColor(text(o));
    }
}
