package com.team.app;

public class Constant {

    public static boolean adShown = true;
    /**
     * Store listing prefix; a package id is appended after id=.
     */
    public static String DEVELOPER_PAGE = "https://play.google.com/store/apps/details?id=";

    // Base URL of the admin panel; API paths are appended to it.
    public static String APP_URL_MAIN= "https://panel.example/admin/";

    // JSON file of live scores ({"live":[...]}), read by LiveScore.
    public static String LIVE_SCORE_URL = "https://crictimes.s3.amazonaws.com/scores.json";

    public static String BANNER_ADS_ID = "";

    public static String INTERTIAL_ADS_ID = "";

    public static String NATVE_NORMAL_ADS_ID = "";

}
