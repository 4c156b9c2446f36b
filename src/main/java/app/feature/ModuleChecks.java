package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ModuleChecks {

    public void checkVpnProxy(Aid_YuCodeX mk) {
        mk.fr("(\"@js.txt\",aa)");
        // Each check first requires js.txt to contain the service address. Otherwise the user is
        // sent to 盗版界面.iyu and the page ends.
        if (!mk.is(mk.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
            mk.dims("  isVPNOpen = false ", 0);
            mk.java("(nis,null,\"java.net.NetworkInterface.getNetworkInterfaces\")");
            // An interface counts only when it is up and has at least one address. Only the names
            // tun0 and ppp0 mark a VPN, and the loop stops at the first match.
            if (!mk.is(mk.f("(nis != null)\n{\njava(list,null,\"java.util.Collections.list\",\"java.util.Enumeration\",nis)\nfor(ni ; list)\n{\njava(up,ni,\"java.net.NetworkInterface.isUp\")\njava(ia,ni,\"java.net.NetworkInterface.getInterfaceAddresses\")\njava(size,ia,\"java.util.List.size\")\nf(up && size != 0)\n{\njava(name,ni,\"java.net.NetworkInterface.getName\")\nf(name == \"tun0\" || name == \"ppp0\")\n{\ns isVPNOpen = true\nbreak\n}\n}\n}\n}"))&&mk.is(mk.f("(isVPNOpen==true)\n{\nufnsui()\n{\ntw(\"哟，抓包呢大兄弟?\")\ntw(\"哟，抓包呢大兄弟?\")\ntw(\"哟，抓包呢大兄弟?\")\nuigo(\"zb.iyu\")\nuigo(\"zb.iyu\")\nuigo(\"zb.iyu\")\n}\n}\nelse f(isVPNOpen==false)\n{\nsyso(\"没有抓包\")\n}\nelse\n{\nend()\n}"))){
            };
        }
    }

    public void checkXposedHook(Aid_YuCodeX mk) {
        mk.fr("(\"@js.txt\",aa)");
        if (!mk.is(mk.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
            mk.cls("(\"de.robv.android.xposed.XposedBridge\",klazz)");
            // The Xposed bridge class is looked up by name, and a non-null result sends the user
            // to zb.iyu.
            if (!mk.is(mk.f("(klazz != null)\n{\ntw(\"存在 Xposed 环境\")\nuigo(\"zb.iyu\")\n}"))){
                mk.cls("(\"de.robv.android.xposed.XposedBridge\",klazz)");
                // The disableHooks result decides what happens: success is only announced, while
                // failure sends the user to zb.iyu.
                if (!mk.is(mk.f("(klazz != null)\n{\ntw(\"存在 Xposed 环境\")\njavass(disable,null,klazz,\"disableHooks\",true)\nf(disable)\n{\ntw(\"禁用 Xposed 成功\")\n}\nelse\n{\ntw(\"禁用 Xposed 失败\")\nuigo(\"zb.iyu\")\n}\n}"))){
                    mk.java("(thread,null,\"java.lang.Thread.currentThread\")");
                    mk.java("(stackTrace,thread,\"java.lang.Thread.getStackTrace\")");
                    mk.dims("  hasHook = false ", 0);
                    mk.fr("(\"/proc/self/maps\",maps)");
                    // A stack frame whose text contains any of the listed package prefixes sets
                    // hasHook.
                    if (!mk.is(mk.for_y("(st;stackTrace)\n{\njava(sts,st,\"java.lang.Object.toString\")\nf(sts ? \"de.robv.android.xposed.\" || sts ? \"me.weishu.epic.\" || sts ? \"me.weishu.exposed.\")\n{\ns hasHook = true\nbreak\n}\n}"))&&!mk.is(mk.f("(hasHook)\n{\ntw(\"存在Hook框架，请您卸载本软件\")\nuigo(\"zb.iyu\")\n}"))&&!mk.is(mk.f("(maps ? \"XposedBridge.jar\" || maps ? \"libepic.so\" || maps ? \"libdexposed.so\" || maps ? \"libsubstrate.so\")\n{\ntw(\"存在Hook框架\")\nuigo(\"zb.iyu\")\n}"))){
                        // The vxp property defaults to "0" when absent, so only an explicit "1"
                        // triggers the notice.
                        mk.java("(isVxp,null,\"java.lang.System.getProperty\",\"String\",\"vxp\",\"String\",\"0\")");
                        if (!mk.is(mk.f("(isVxp == \"1\")\n{\ntw(\"vxp环境\")\nuigo(\"zb.iyu\")\n}"))){
                            mk.java("(filesDir,activity,\"android.content.Context.getFilesDir\")");
                            // A files directory containing io.va.exposed is treated as the same
                            // environment.
                            if (mk.is(mk.f("(filesDir ? \"io.va.exposed\")\n{\ntw(\"处于vxp环境\")\nuigo(\"zb.iyu\")\n}"))){
                            };
                        }
                    }
                }
            }
        }
    }

    public void checkUserAuth(Aid_YuCodeX mk) {
        mk.fr("(\"@js.txt\",aa)");
        // This performs the same js.txt check as the others, with no further steps.
        if (mk.is(mk.f("(aa?\"http://service.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}"))){
        };
    }
}
