/*
 * Gives the social-sharing library's Weibo callback activity a concrete subclass in this app's
 * package.
 */
package cn.net.garrotix.study;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
