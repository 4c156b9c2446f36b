/*
 * Handlers for a dialog held in ss.vv, which MinePage stores from jv. The join handler sends a
 * group card URI built from sss.群号 as a VIEW intent and then dismisses the dialog.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class DialogPage {

    public void onAction1Click(Aid_YuCodeX aid) {
    }

    public void onDismissClick(Aid_YuCodeX aid) {
        aid.java("(null,ss.vv,\"android.app.Dialog.dismiss\")");
    }

    public void onJoinClick(Aid_YuCodeX aid) {
        aid.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        aid.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        aid.sit("(a,\"data\",joinqq)");
        aid.uit("(a, \"chooser\", \"选择QQ\")");
        // Dismissing comes after the chooser is launched, so the dialog closes once the intent is
        // sent.
        aid.java("(null,ss.vv,\"android.app.Dialog.dismiss\")");
    }

    public void onPageLoad(Aid_YuCodeX aid) {
    }
}
