package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ShareDialogPage {

    public void onQqCardClick(Aid_YuCodeX mk) {
        // This uses the same author card URI as the other pages, with sss.作者 as the uin.
        mk.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        mk.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        mk.sit("(a,\"data\",urlcard)");
        mk.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onJoinGroupClick(Aid_YuCodeX mk) {
        mk.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        mk.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        mk.sit("(a,\"data\",joinqq)");
        mk.uit("(a, \"chooser\", \"选择QQ\")");
    }

    public void onPageLoad(Aid_YuCodeX mk) {
    }

    public void onShareClick(Aid_YuCodeX mk) {
        mk.sit("(a, \"action\", \"android.intent.action.SEND\")");
        mk.sit("(a, \"type\", \"text/plain\")");
        // classname targets JumpActivity directly, so the SEND intent goes straight to that app.
        mk.sit("(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")");
        // sss.fxnr is sent as plain text through EXTRA_TEXT, matching the text/plain type.
        mk.sit("(a, \"extra\", \"android.intent.extra.TEXT\",sss.fxnr)");
        mk.uit("(a, \"chooser\", \"分享\")");
    }
}
