/*
 * Keeps a share count under sss.lj2 and a pending flag under sss.lj1, both handled only through
 * script strings passed to aid. shareToQq sets dj to 1 and, after stop(4000), issues
 * fw(sss.lj1,"1"). onShareResult counts a share only when dj is 1 and the flag reads "1". If the
 * result comes back before that wait ends, the flag is not "1" yet and the script's else branch
 * runs instead.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class fxpz {

    public void checkShareStatus(Aid_YuCodeX aid) {

        aid.us("(188,\"visibility\",\"visible\")");

        aid.fr("(sss.lj2,a)");

        String cond = "(a==null)\n{\nfw(sss.lj2,\"0\")\nus(192,\"text\",\"(html)你已经分享：<font color=\"#FA0000\">0</font>个群\")\n}\nelse\n{\ns c=\"你已经分享：\"\ns d=\" 个群\"\nss(\"(html)\"+c+\"<font color=\"#FA0000\">\"+a+\"</font>\"+d,cc)\nus(192,\"text\",cc)\nus(94,\"text\",cc)\nf(a>=sss.fxcs)\n{\nus(188,\"visibility\",\"gone\")\ntw(\"分享完成\")\n}\nelse\n{\n}\nfr(\"@js.txt\",aa)\nf(aa?\"http://share.example/api/users/\")\n{\n}\nelse\n{\ntw(\"盗版软件\")\nuigo(\"盗版界面.iyu\")\nend()\n}\n}";
        if (aid.is(aid.f(cond))) {
        }
    }

    public void shareToQq(Aid_YuCodeX aid) {

        aid.sit("(a, \"action\", \"android.intent.action.SEND\")");
        aid.sit("(a, \"type\", \"text/plain\")");
        aid.sit("(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")");
        aid.sit("(a, \"extra\", \"android.intent.extra.TEXT\",sss.fxnr)");
        aid.uit("(a, \"chooser\", \"分享\")");

        aid.dims("    dj=1", 2);
        aid.fr("(sss.lj1,c)");
        aid.t("()\n{\nf(c==\"0\")\n{\nstop(4000)\nfw(sss.lj1,\"1\")\n}\nelse\n{\nfd(sss.lj1,bn)\nstop(4000)\nfw(sss.lj1,\"1\")\n}\n}");
    }

    public void onShareResult(Aid_YuCodeX aid) {

        // The old count a is compared with sss.fxcs-1, which is the same as comparing the new
        // count b with sss.fxcs. With sss.fxcs at 3, the third counted share has a of 2 and fxcs
        // of 2, so the visibility-gone branch runs.
        String cond = "(sss.dj==1)\n{\nsss dj=null\nfr(sss.lj2,a)\nfr(sss.lj1,f)\nf(f==\"1\")\n{\ns(a+1,b)\nfw(sss.lj2,b)\nfd(sss.lj1,f)\ns c=\"你已经分享：\"\ns d=\" 个群\"\nss(\"(html)\"+c+\"<font color=\"#FA0000\">\"+b+\"</font>\"+d,cc)\nus(192,\"text\",cc)\nus(94,\"text\",cc)\ns(sss.fxcs-1,fxcs)\nf(a>=fxcs)\n{\nus(188,\"visibility\",\"gone\")\ntw(\"分享完成\")\n}\n}\nelse\n{\ntw(\"取消分享或者分享同一个群是没用的哦！\")\n}\n}\nelse\n{\n}";
        if (aid.is(aid.f(cond))) {
        }
    }
}
