/*
 * Holds the server endpoints, the ad and app ids and the spin limit; every URL joins one base
 * address with a path.
 */
package app.core.helper;

public class AppConfig {

    // the app's server; the setting easymoneybd.server points it elsewhere
    private final String baseUrl = System.getProperty("easymoneybd.server", "http://localhost:8080/");

    /**
     * Field initializers run in order, so baseUrl is already set here. It is read each time an
     * AppConfig is built, so the server setting must be in place first and must end in a slash.
     */
    public String configUrl = baseUrl + "config";
    public String noticeUrl = baseUrl + "notice";
    public String profileUrl = baseUrl + "profile";
    public String redeemUrl = baseUrl + "points";
    public String spinStatusUrl = baseUrl + "spin_status";
    /**
     * Shares the points endpoint with redeemUrl.
     */
    public String spinPointsUrl = redeemUrl;

    public String fcmAppId = "easymoneybd";
    public String startAppId = "easymoneybd";
    public String nativeAdId = "native_banner";
    public String interstitialAdId = "interstitial";
    public String rewardedAdId = "rewarded_video";

    public int spinLimit = 10;
}
