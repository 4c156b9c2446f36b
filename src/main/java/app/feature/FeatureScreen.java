/*
 * Click and load handlers for one screen, each passing script text to the Aid_YuCodeX instance it
 * receives. Two handlers build a BottomSheetDialog around a full-size vertical container that
 * holds a layout file, and differ only in that file. Two others first check sss.任务开关 and sss.rw:
 * when the switch is "开" and rw is not "完成", the user is sent to 任务.iyu; otherwise the handler's
 * action runs. The loading handler sets the status bar and wraps view 2 in a class loaded from a
 * dex file. The class holds no state of its own; shared values are read from names prefixed sss.
 */
package app.feature;

import com.iapp.app.Aid_YuCodeX;

public class FeatureScreen
{
	// 点击事件：关闭当前界面
	public void onEndClick(Aid_YuCodeX aid)
	{
		aid.end();
	}
	
	
	// 点击事件：以底部弹窗显示 载体1.iyu
	public void onPopupClick(Aid_YuCodeX aid)
	{
		// The dialog is kept in ss.弹窗 so each later step can call methods on it; it takes the
		// activity as its Context.
		aid.javanew("(ss.弹窗,\"android.support.design.widget.BottomSheetDialog\",\"Context\",activity)");
		// Width and height of -1 fill the parent, and a backgroundcolor of 0 is fully transparent,
		// so the loaded layout's own background is what shows.
		aid.nvw("(-1,null,\"线性布局\",\"width=-1\\nheight=-1\\norientation=vertical\\nbackgroundcolor=0\",载体)");
		aid.addv("(载体,\"载体1.iyu\")");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setContentView\",\"android.view.View\",载体)");
		// This call and the next let both Back and a tap outside the sheet close it.
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setCancelable\",\"boolean\",true)");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setCanceledOnTouchOutside\",\"boolean\",true)");
		// The sheet's frame view is reached through the AppCompat delegate, using the design
		// library's design_bottom_sheet id read as a static field on the next line.
		aid.java("(delegate,ss.弹窗,\"android.support.v7.app.AppCompatDialog.getDelegate\")");
		aid.javags("(id,null,\"android.support.design.R$id\",\"design_bottom_sheet\")");
		aid.java("(弹窗根控件,delegate,\"android.support.v7.app.AppCompatDelegate.findViewById\",\"int\",id)");
		// Setting the frame's background to 0 removes the sheet's default background so only the
		// container's content is visible.
		aid.us("(弹窗根控件,\"backgroundcolor\",0)");
		// show comes last so the dialog appears only after its content, cancel rules and
		// background are all in place.
		aid.java("(null,ss.弹窗,\"android.app.Dialog.show\")");
	}
	
	
	// 点击事件：抓取天气网页并显示定位与天气实况
	public void onWeatherClick(Aid_YuCodeX aid)
	{
		// The same script text sits in two branches: the one where the switch is "开" and rw is
		// "完成", and the one where the switch is anything else. A change to one copy must be made
		// to the other. Of the values taken from tqwz, only 定位 and 天气实况 reach the screen, written
		// to views 166 and 167. The others are built but not shown here; for example, a 时间 of
		// "08:00" becomes "08:00 更新".
		if(aid.is(aid.f("(sss.任务开关?\"开\")\n{\nf(sss.rw==\"完成\")\n{\nufnsui()\n{\nt()\n{\ns tqhoo = \"User-Agent=Mozilla/5.0 (Linux; Android 8.0.0; MHA-AL00 Build/HUAWEIMHA-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/65.0.3325.109 Mobile Safari/537.36\"\ns tqa=\"https://m.tianqi.com/\"\nhs(tqa,null,\"utf-8\",null,true,tqhoo,tqwz)\nsj(tqwz,\"<text>\",\"</text>\",定位)\nss(\" \"+定位+\"\",定位)\nsj(tqwz,\"<text id=\\\"nowHour\\\">\",\"</text>\",时间)\nss(\"\"+时间+\" 更新\",时间)\nsj(tqwz,\"<div class=\\\"date\\\">\",\"</div>\",今日)\nsj(tqwz,\"<dt><img src=\\\"\",\"\\\"></dt>\",天气图标)\nss(\"https://m.tianqi.com\"+天气图标+\"\",天气图标)\nhd(天气图标,\"$天气图标.png\",true,tqtb)\nsj(tqwz,\"<dd class=\\\"now\\\">\",\"</i></dd>\",实时天气)\nsr(实时天气,\"<i>\",\" \",实时天气)\nsj(tqwz,\"<dd class=\\\"txt\\\">\",\"</dd>\",天气实况)\nsj(tqwz,\"<span class=\\\"b2\\\"><i></i>\",\"</span>\",湿度)\nsj(tqwz,\"<span class=\\\"b3\\\"><i></i>\",\"</span>\",风向)\nsj(tqwz,\"<div class=\\\"city_weather cbg_\",\"\\\"\",天气背景)\nufnsui()\n{\nus(166,\"text\",定位)\nus(167,\"text\",天气实况)\n}\n}\n}\n}\nelse\n{\nufnsui()\n{\nuigo(\"任务.iyu\")\ntw(\"本功能需要完成任务后才能使用\")\n}\n}\n}\nelse\n{\nufnsui()\n{\nt()\n{\ns tqhoo = \"User-Agent=Mozilla/5.0 (Linux; Android 8.0.0; MHA-AL00 Build/HUAWEIMHA-AL00; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/65.0.3325.109 Mobile Safari/537.36\"\ns tqa=\"https://m.tianqi.com/\"\nhs(tqa,null,\"utf-8\",null,true,tqhoo,tqwz)\nsj(tqwz,\"<text>\",\"</text>\",定位)\nss(\" \"+定位+\"\",定位)\nsj(tqwz,\"<text id=\\\"nowHour\\\">\",\"</text>\",时间)\nss(\"\"+时间+\" 更新\",时间)\nsj(tqwz,\"<div class=\\\"date\\\">\",\"</div>\",今日)\nsj(tqwz,\"<dt><img src=\\\"\",\"\\\"></dt>\",天气图标)\nss(\"https://m.tianqi.com\"+天气图标+\"\",天气图标)\nhd(天气图标,\"$天气图标.png\",true,tqtb)\nsj(tqwz,\"<dd class=\\\"now\\\">\",\"</i></dd>\",实时天气)\nsr(实时天气,\"<i>\",\" \",实时天气)\nsj(tqwz,\"<dd class=\\\"txt\\\">\",\"</dd>\",天气实况)\nsj(tqwz,\"<span class=\\\"b2\\\"><i></i>\",\"</span>\",湿度)\nsj(tqwz,\"<span class=\\\"b3\\\"><i></i>\",\"</span>\",风向)\nsj(tqwz,\"<div class=\\\"city_weather cbg_\",\"\\\"\",天气背景)\nufnsui()\n{\nus(166,\"text\",定位)\nus(167,\"text\",天气实况)\n}\n}\n}\n}")))
		{
			
		}
	}
	
	
	// 点击事件：以底部弹窗显示 发现.iyu
	public void onDiscoverClick(Aid_YuCodeX aid)
	{
		// Same steps as the 载体1.iyu dialog above; only the file passed to addv differs, so keep
		// the two in step.
		aid.javanew("(ss.弹窗,\"android.support.design.widget.BottomSheetDialog\",\"Context\",activity)");
		aid.nvw("(-1,null,\"线性布局\",\"width=-1\\nheight=-1\\norientation=vertical\\nbackgroundcolor=0\",载体)");
		aid.addv("(载体,\"发现.iyu\")");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setContentView\",\"android.view.View\",载体)");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setCancelable\",\"boolean\",true)");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.setCanceledOnTouchOutside\",\"boolean\",true)");
		aid.java("(delegate,ss.弹窗,\"android.support.v7.app.AppCompatDialog.getDelegate\")");
		aid.javags("(id,null,\"android.support.design.R$id\",\"design_bottom_sheet\")");
		aid.java("(弹窗根控件,delegate,\"android.support.v7.app.AppCompatDelegate.findViewById\",\"int\",id)");
		aid.us("(弹窗根控件,\"backgroundcolor\",0)");
		aid.java("(null,ss.弹窗,\"android.app.Dialog.show\")");
	}
	
	
	// 点击事件：设置网页地址与标题后进入网站页
	public void onWebsiteClick(Aid_YuCodeX aid)
	{
		// Both branches store 网站 and bt before opening 网站.iyu, so changes to one must be copied to
		// the other.
		if(aid.is(aid.f("(sss.任务开关?\"开\")\n{\nf(sss.rw==\"完成\")\n{\nufnsui()\n{\nss(\"@wzry.html\"+wz,i)\nsss 网站=i\nss(\"王者取名\"+bt,p)\nsss bt=p\nuigo(\"网站.iyu\")\n}\n}\nelse\n{\nufnsui()\n{\nuigo(\"任务.iyu\")\ntw(\"本功能需要完成任务后才能使用\")\n}\n}\n}\nelse\n{\nufnsui()\n{\nss(\"@wzry.html\"+wz,i)\nsss 网站=i\nss(\"王者取名\"+bt,p)\nsss bt=p\nuigo(\"网站.iyu\")\n}\n}")))
		{
			
		}
	}
	
	
	
	// 载入事件：设置状态栏并用回弹滚动视图包裹内容
	public void onFeatureLoading(Aid_YuCodeX aid)
	{
		aid.uycl("(\"#ffffff\",true,0)");                  //沉浸式状态栏
		// The window and then its decor view are fetched because setSystemUiVisibility is a View
		// method, not a Window one.
		aid.java("(cs, activity, \"android.app.Activity.getWindow\")");
		aid.java("(cs2, cs, \"android.view.Window.getDecorView\")");
		aid.java("(null, cs2, \"android.view.View.setSystemUiVisibility\", \"int\", \"8192\")");   //状态栏深色图标
		// The dex is loaded first so the next line can resolve com.Mus.ReboundScrollView from it.
		aid.loadjar("(\"armeabi-v7a/classes.dex\",class)");
		aid.cls("(class,\"com.Mus.ReboundScrollView\",mB)");
		// Views 1 and 2 are captured as a and b before the layout changes, because view 2 is
		// reattached through b afterwards.
		aid.gvs("(1,a)");
		aid.gvs("(2,b)");
		aid.javanew("(mBs,mB,\"Context\",activity)");
		// The order matters: view 2 goes through urvw and only then is added under mBs, which has
		// already been put into view 1. An Android view that still has a parent cannot be added to
		// a second one.
		aid.urvw("(2)");
		aid.nvw("(mBs,1)");
		aid.nvw("(b,mBs)");
	}
}
