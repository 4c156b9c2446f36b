/*
 * Environment checks. Each method first runs the same script check on aa, and later steps sit
 * under the result of the one before. checkVpnProxy looks for a tun0 or ppp0 interface and, on a
 * match, shows a warning and opens zb.iyu. checkXposedHook tests for the XposedBridge class, tries
 * disableHooks, then scans the stack trace and /proc/self/maps for hook framework names. It also
 * checks the vxp property and the files directory path, and any hit opens zb.iyu.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ModuleChecks {

    public void checkVpnProxy(Aid_YuCodeX aid) {
        aid.fr("(\"@js.txt\",aa)");
        if (!aid.is(aid.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
            aid.dims("  isVPNOpen = false ", 0);
            // The scan stops at the first interface that is up, has at least one address and is
            // named tun0 or ppp0. A null enumeration leaves isVPNOpen false.
            aid.java("(nis,null,\"java.net.NetworkInterface.getNetworkInterfaces\")");
            if (!aid.is(aid.f("(nis != null)\n{\njava(list,null,\"java.util.Collections.list\",\"java.util.Enumeration\",nis)\nfor(ni ; list)\n{\njava(up,ni,\"java.net.NetworkInterface.isUp\")\njava(ia,ni,\"java.net.NetworkInterface.getInterfaceAddresses\")\njava(size,ia,\"java.util.List.size\")\nf(up && size != 0)\n{\njava(name,ni,\"java.net.NetworkInterface.getName\")\nf(name == \"tun0\" || name == \"ppp0\")\n{\ns isVPNOpen = true\nbreak\n}\n}\n}\n}"))&&aid.is(aid.f("(isVPNOpen==true)\n{\nufnsui()\n{\ntw(\"哟，抓包呢大兄弟?\")\ntw(\"哟，抓包呢大兄弟?\")\ntw(\"哟，抓包呢大兄弟?\")\nuigo(\"zb.iyu\")\nuigo(\"zb.iyu\")\nuigo(\"zb.iyu\")\n}\n}\nelse f(isVPNOpen==false)\n{\nsyso(\"没有抓包\")\n}\nelse\n{\nend()\n}"))){
            };
        }
    }

    public void checkXposedHook(Aid_YuCodeX aid) {
        aid.fr("(\"@js.txt\",aa)");
        if (!aid.is(aid.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
            // The script tests klazz against null to tell whether XposedBridge could be found.
            aid.cls("(\"de.robv.android.xposed.XposedBridge\",klazz)");
            if (!aid.is(aid.f("(klazz != null)\n{\ntw(\"存在 Xposed 环境\")\nuigo(\"zb.iyu\")\n}"))){
                aid.cls("(\"de.robv.android.xposed.XposedBridge\",klazz)");
                // javass sets disableHooks to true. A true disable shows success, and any other
                // result opens zb.iyu.
                if (!aid.is(aid.f("(klazz != null)\n{\ntw(\"存在 Xposed 环境\")\njavass(disable,null,klazz,\"disableHooks\",true)\nf(disable)\n{\ntw(\"禁用 Xposed 成功\")\n}\nelse\n{\ntw(\"禁用 Xposed 失败\")\nuigo(\"zb.iyu\")\n}\n}"))){
                    aid.java("(thread,null,\"java.lang.Thread.currentThread\")");
                    aid.java("(stackTrace,thread,\"java.lang.Thread.getStackTrace\")");
                    aid.dims("  hasHook = false ", 0);
                    // /proc/self/maps lists the files mapped into this process, so a loaded hook
                    // library shows up in it by name. hasHook starts false and only the stack scan
                    // sets it.
                    aid.fr("(\"/proc/self/maps\",maps)");
                    if (!aid.is(aid.for_y("(st;stackTrace)\n{\njava(sts,st,\"java.lang.Object.toString\")\nf(sts ? \"de.robv.android.xposed.\" || sts ? \"me.weishu.epic.\" || sts ? \"me.weishu.exposed.\")\n{\ns hasHook = true\nbreak\n}\n}"))&&!aid.is(aid.f("(hasHook)\n{\ntw(\"存在Hook框架，请您卸载本软件\")\nuigo(\"zb.iyu\")\n}"))&&!aid.is(aid.f("(maps ? \"XposedBridge.jar\" || maps ? \"libepic.so\" || maps ? \"libdexposed.so\" || maps ? \"libsubstrate.so\")\n{\ntw(\"存在Hook框架\")\nuigo(\"zb.iyu\")\n}"))){
                        // System.getProperty returns the default 0 when vxp is unset, so only an
                        // explicit 1 counts.
                        aid.java("(isVxp,null,\"java.lang.System.getProperty\",\"String\",\"vxp\",\"String\",\"0\")");
                        if (!aid.is(aid.f("(isVxp == \"1\")\n{\ntw(\"vxp环境\")\nuigo(\"zb.iyu\")\n}"))){
                            aid.java("(filesDir,activity,\"android.content.Context.getFilesDir\")");
                            if (aid.is(aid.f("(filesDir ? \"io.va.exposed\")\n{\ntw(\"处于vxp环境\")\nuigo(\"zb.iyu\")\n}"))){
                            };
                        }
                    }
                }
            }
        }
    }

    public void checkUserAuth(Aid_YuCodeX aid) {
        // Runs only the shared check on aa, with no further steps.
        aid.fr("(\"@js.txt\",aa)");
        if (aid.is(aid.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
        };
    }
}
