/*
 * Holds constants shared across the app. The string constants are unit keys: LaunchActivity passes
 * STARTUP as the unit number of an openUnit command run through Pdu. The integer constants are
 * request and result codes. The last group holds a few storage paths and action strings.
 */
package cn.net.garrotix.study;

import android.os.Environment;

/**
 * Config Class
 * <p>
 * Defining ClickEvent Action
 */

public class Config {
    /**
     * Each string value is used as a unit number in the click-event JSON built by
     * CommonUtil.genClickEventJson. The startup and startup_first values match package names under
     * cn.net.garrotix.study.units, which is the folder given to Pdu.init. Changing a value
     * therefore changes which unit is opened.
     */
    public final static String STARTUP = "startup";       //启动页
    public final static String STARTUP_FIRST = "startup_first";       //首次启动页
    public final static String TOURIST_BINDING = "tourist_binding";       //游客-绑定微信
    public final static String PORTAL = "portal";       //入口页
    public final static String HOME = "home";       //我的课程
    public final static String USER_CENTER = "user_center";  // 个人中心
    public final static String USER_WALLET = "user_wallet";  // 我的钱包
    public final static String USER_WRONGS = "user_wrongs";  // 我的题库
    public final static String USER_ORDER = "user_order";  // 我的订单列表
    public final static String SHOP_CART = "shop_cart";        //购物车
    public final static String SHOP_PRODUCT = "shop_product";        //商品
    public final static String SHOP_PRODUCTLIST = "shop_productlist";        //产品包详情
    public final static String USER_COURSE = "user_course";        //我的课程

    public final static String USER_ADDRESS = "user_address";  // 我的地址列表
    public final static String DOWNLOAD_MY = "download_my";  // 我的下载列表
    public final static String DOWNLOAD_DOWNLOADING = "download_downloading";  // 正在下载列表
    public final static String USER_LOGIN = "user_login";
    public final static String USER_REG = "user_reg";
    public final static String USER_FINDPASSWORD = "user_findpassword";
    public final static String USER_FEEDBACK = "user_feedback";
    public final static String USER_IDENTITY = "user_identity";       //我的资格身份识别
    public final static String USER_NEWS = "user_news";
    public final static String USER_WEBVIEW = "user_webview";
    public final static String USER_COURSE_CENTER = "user_course_center";
    public final static String USER_COURSE_VOD = "user_course_vod";
    public final static String USER_COURSE_LIVE = "user_course_live";
    public final static String USER_SUBJECT = "user_subject";     // 我的专业
    public final static String USER_AREA = "user_area"; //我的地区
    public final static String USER_NOTE = "user_note";  // 笔记

    public final static String USER_QUESTION_SET = "user_question_set";  // 我的套题列表
    public final static String USER_QUESTION_SET_LIST = "user_question_set_list";  // 套题
    public final static String USER_PORTFOLIO = "user_portfolio";  // 我的对比习题中心
    public final static String USER_FAVORITE = "user_favorite";  // 我的收藏
    public final static String USER_TRANSACTION = "user_transaction";  // 交易记录

    public final static String EXAM_ITEM = "exam_item";
    public final static String EXAM_DOEXAM = "exam_doexam";

    public final static String EXER_CHAPTER = "exer_chapter";
    public final static String EXER_DOEXERCISE = "exer_doexercise";

    public final static String DOWNLOAD_PREPARE_COURSEVIDEO = "download_prepare_coursevideo";   //下载准备页-课程视频

    public final static String DISTRIBUTION = "distribution"; //分销中心

    public final static String USER_ORDER_DETAILS = "user_order_details";// 我的订单详情
    public final static String COUPON_MY = "coupon_my"; //我的优惠券
    public final static String COUPON_DETAILS = "coupon_details"; //优惠券
    public final static String serverTime = "serverTime";

    /**
     * The values run from 1 to 16 with no gaps. Most come in pairs, an odd request code followed
     * by the even result code of the same flow. A new code should take 17 or above so it does not
     * clash with an existing one.
     */
    public final static int UNIT_REQUEST_CODE = 1;
    public final static int UNIT_RESULT_CODE = 2;
    public final static int BACK_CODE = 3;
    public final static int CLOSE_UNIT_CODE = 4;
    public final static int EXER_PARSE_REQUEST_CODE = 5;
    public final static int EXER_PARSE_RESULT_CODE = 6;
    public final static int EXER_WRITE_NOTE_REQUEST_CODE = 7;
    public final static int EXER_WRITE_NOTE_RESULT_CODE = 8;
    public final static int EXER_MORE_NOTE_REQUEST_CODE = 9;
    public final static int EXER_MORE_NOTE_RESULT_CODE = 10;
    public final static int USER_NOTE_LIST_REQUEST_CODE = 11;
    public final static int USER_NOTE_LIST_RESULT_CODE = 12;

    public final static int USER_CENTER_REQUEST_CODE = 13;
    public final static int USER_CENTER_RESULT_CODE = 14;
    public final static int USER_ADDRESS_REQUEST_CODE = 15;
    public final static int USER_ADDRESS_RESULT_CODE = 16;

    public final static String REBOOTTIME = "reboot";
    /**
     * This is built once, when the class loads, by joining the external storage directory with a
     * fixed subfolder. The trailing slash lets a file name be appended directly. A later change in
     * storage state does not update the value.
     */
    public final static String VIDEO_URL = Environment.getExternalStorageDirectory() + "/zjt/video/";
    /**
     * Begins with a slash and names an HLS playlist file.
     */
    public final static String M3U8NAME = "/v.f220.m3u8";
    public static final String ACTION = "WXPayCallBack";


}
