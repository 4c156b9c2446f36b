package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class ShareActions {
    public void onLoading(Aid_YuCodeX yu) { }

    public void onFullScreenClick(Aid_YuCodeX yu) {
        yu.uigo("(\"全屏.iyu\")");
    }

    public void onQqCardClick(Aid_YuCodeX yu) {
        // The uin is appended without encoding, so 作者 must hold only characters valid in a query
        // string.
        yu.ss("(\"mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=\"+sss.作者,urlcard)");
        yu.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        yu.sit("(a,\"data\",urlcard)");
        yu.uit("(a, \"chooser\", \"QQ名片\")");
    }

    public void onJoinGroupClick(Aid_YuCodeX yu) {
        // card_type=group makes this uin a group number rather than a user.
        yu.ss("(\"mqqapi://card/show_pslcard?src_type=internal&version=1&uin=\"+sss.群号+\"&card_type=group&source=qrcode\",joinqq)");
        yu.sit("(a,\"action\", \"android.intent.action.VIEW\")");
        yu.sit("(a,\"data\",joinqq)");
        yu.uit("(a, \"chooser\", \"选择QQ\")");
    }
}
