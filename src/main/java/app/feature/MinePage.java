/*
 * Mine-page handlers. Loading runs three module routines, two links open through a mlua call, and
 * card handlers send mqqapi URIs as VIEW intents. The dialog handler acts only when sss.弹窗开关
 * equals 开. It builds a full-size vertical LinearLayout, fills it from 弹窗.iyu and passes it to the
 * 弹窗 method of abc.接口 from classes3.dex. It then sets child 7's text from sss.弹窗内容 and stores the
 * returned dialog in ss.vv for the dismiss handlers.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class MinePage {

    public void onDialogClick(Aid_YuCodeX aid) {
        if (aid.is(aid.f("(sss.弹窗开关==\"开\")\n{\nloadjar(\"classes3.dex\",dex)\ncls(\"android.widget.LinearLayout\",b)\ncls(dex,\"abc.接口\",类)\njavanew(bj,\"android.widget.LinearLayout$LayoutParams\",\"int\",-1,\"int\",-1)\njavanew(fkj,b,\"Context\",activity)\njava(null,fkj,\"android.view.View.setLayoutParams\",\"android.view.ViewGroup$LayoutParams\",bj)\njava(null,fkj,\"android.widget.LinearLayout.setOrientation\",\"int\",1)\naddv(fkj,\"弹窗.iyu\")\njavax(jv,null,类,\"弹窗\",\"Context\",activity,\"android.view.View\",fkj)\ngvs(fkj,弹窗.2,kj)\ngvs(fkj,弹窗.7,wz)\nus(wz,\"text\",sss.弹窗内容)\nsyso(nr)\nngde(0,45,\"#ffffff\",\"#ffffff\",bj)\nus(kj,\"background\",bj)\nss vv=jv\n}\nelse\n{\n}"))){
        };
    }

    public void onLanzouClick(Aid_YuCodeX aid) {
        // The mlua call gets the wy.wy entry and a stored address; the website handler differs
        // only in that address.
        aid.call("(\"null\",\"mlua\",\"wy.wy\",sss.蓝奏云)");
    }

    public void onWebsiteClick(Aid_YuCodeX aid) {
        aid.call("(\"null\",\"mlua\",\"wy.wy\",sss.官方网站)");
    }

    public void onAuthorCardClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",urlcard)");
        aid.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onGroupClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",joinqq)");
        aid.uit("(a, \"chooser\", \"选择QQ\")");
    }

    public void onEmptyClick(Aid_YuCodeX aid) {
    }

    public void onPageLoad(Aid_YuCodeX aid) {
        // The same three routines run, in the same order, on the more page at load and on restart.
        aid.function("   模块.zb2()");
        aid.function("   模块.zb3()");
        aid.function("   模块.zbl()");
    }
}
