/*
 * Keeps a fixed table of text lines in Gradle build-script syntax, most of them implementation
 * dependency declarations for Android libraries, plus a local file tree of jar and aar archives
 * and one local project module. The table lives in a single public static array that callers read
 * by index or iterate; no method here builds or parses it.
 */
package app.calendar;

/**
 * Declares no constructor, so Java supplies a public no-argument one; the class serves only as a
 * holder for the static array.
 */
public final class DependencyList {
    /**
     * Final fixes only the array reference, so any caller can overwrite an entry. Each entry keeps
     * the four-space indent of a dependencies block, and the one starting with // reads as a
     * commented-out line in that syntax.
     */
    public static final String[] dependencies = {
            "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')",
            "    implementation 'androidx.appcompat:appcompat:1.1.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation 'androidx.multidex:multidex:2.0.1'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.jakewharton:butterknife:10.1.0'",
            "    implementation 'com.trello:rxlifecycle-components:0.6.1'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'com.daimajia.easing:library:2.0@aar'",
            "    implementation 'com.daimajia.androidanimations:library:2.3@aar'",
            "    implementation 'com.alibaba:fastjson:1.2.56'",
            "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
            "    implementation 'com.tencent.bugly:crashreport:4.0.4'",
            "    implementation 'com.muddzdev:styleabletoast:2.2.3'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:3.0.0'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:3.2.3'",
            "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation 'com.google.code.gson:gson:2.8.9'",
            "    implementation 'io.github.zguop:pager2Banner:1.0.5'",
            "    implementation  'com.tencent.mm.opensdk:wechat-sdk-android-without-mta:6.6.5'",
            "    implementation 'com.bafenyi.security:security:1.0.0'",
            "    implementation 'com.bafenyi.settings:ui_style_7:1.0.0'",
            "    implementation project(':calendarview')",
            "//    implementation 'com.haibin:calendarview:3.7.1'",
            "    implementation 'com.github.PhilJay:MPAndroidChart:v3.1.0'",
            "    implementation 'com.github.hackware1993:MagicIndicator:1.7.0'",
            "        if (line.contains('implementation')) {"
    };
}
