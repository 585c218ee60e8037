/*
 * Holds the app's fixed keys and settings as static constants; the two URLs are mutable statics,
 * so changing one at runtime affects every later reader.
 */
package app.core;

/**
 * 应用配置
 */
public class AppConfig {

    /** 首页地址，默认指向本机，运行时可改 */
    public static String HOME_URL = "http://localhost:8080/";
    /** 一键登录 token 上传地址，默认指向本机，运行时可改 */
    public static String QUICK_PASS_URL = "http://localhost:8080/api/quickPass";

    public static final String WX_APP_ID = "wx0000000000000000";
    /** 微信支付商户 API 密钥，用于 APP 调起支付的签名 */
    public static final String WX_API_KEY = "wx_merchant_api_key";

    public static final String DOUYIN_CLIENT_KEY = "douyin_client_key";
    public static final String DOUYIN_CLIENT_SECRET = "douyin_client_secret";
    public static final String DOUYIN_SCOPE = "mobile";

    /**
     * Four distinct codes, one for each permission group.
     */
    public static final int AUTH_LOCATION = 1;
    public static final int AUTH_CAMERA = 2;
    public static final int AUTH_STORAGE = 3;
    public static final int AUTH_PHONE_STATE = 4;

    public static final boolean LOGIN_ENABLED = true;
}
