/*
 * Share dialog handlers. Two send mqqapi card URIs as VIEW intents through a chooser, and the
 * share handler sends sss.fxnr as plain text in a SEND intent.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ShareDialogPage {

    public void onQqCardClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",urlcard)");
        aid.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onJoinGroupClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",joinqq)");
        aid.uit("(a, \"chooser\", \"选择QQ\")");
    }

    public void onPageLoad(Aid_YuCodeX aid) {
    }

    public void onShareClick(Aid_YuCodeX aid) {
        aid.sit("(a, \"action\", \"android.intent.action.SEND\")");
        aid.sit("(a, \"type\", \"text/plain\")");
        // Naming both the package and the activity makes the intent explicit, so only that
        // activity is offered the text.
        aid.sit("(a,\"classname\",\"com.tencent.mobileqq\", \"com.tencent.mobileqq.activity.JumpActivity\")");
        // The text goes under the standard EXTRA_TEXT key that SEND receivers read.
        aid.sit("(a, \"extra\", \"android.intent.extra.TEXT\",sss.fxnr)");
        aid.uit("(a, \"chooser\", \"分享\")");
    }
}
