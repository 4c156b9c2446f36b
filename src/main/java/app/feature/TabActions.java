package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class TabActions {
    public void onLoading(Aid_YuCodeX yu) {
        yu.function("   模块.zb2()");
        yu.function("   模块.zb3()");
        yu.function("   模块.zbl()");
    }

    public void onTabSwitch(Aid_YuCodeX yu) {
        // Shows the 发现 page and hides the other three, so only one page is visible.
        yu.us("(45,\"visibility\",\"visible\")");
        yu.us("(主页.1,\"visibility\",\"gone\")");
        yu.us("(发现.1,\"visibility\",\"visible\")");
        yu.us("(更多.1,\"visibility\",\"gone\")");
        yu.us("(我的.1,\"visibility\",\"gone\")");
        // Only 32 and 31 get the highlight #0072ff and the rest stay gray; move the highlight in
        // both blocks together.
        yu.us("(29,\"textcolor\",\"#9e9e9e\")");
        yu.us("(32,\"textcolor\",\"#0072ff\")");
        yu.us("(35,\"textcolor\",\"#9e9e9e\")");
        yu.us("(38,\"textcolor\",\"#9e9e9e\")");
        yu.call("(null, \"mlua\", \"a.main\", 28, \"#9e9e9e\")");
        yu.call("(null, \"mlua\", \"a.main\", 31, \"#0072ff\")");
        yu.call("(null, \"mlua\", \"a.main\", 34, \"#9e9e9e\")");
        yu.call("(null, \"mlua\", \"a.main\", 37, \"#9e9e9e\")");
    }

    public void onFunctionTwoClick(Aid_YuCodeX yu) {
        yu.uigo("(\"功能2.iyu\")");
    }
}
