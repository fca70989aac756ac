package com.sytezo.qiantuhao.constants;

/**
 * Values shared by the whole app while it runs.
 */
public class Constants {

    /**
     * The session and device values of this run: filled by the application, the splash and the
     * login, and read wherever a request needs them.
     */
    public static class ONLINE {
        public static String SID = "";
        public static String AT = "";
        public static String CHANNEL = "";
        public static String VERSION = "";
        public static String MAC = "";
        public static String DEVICE_TOKEN = "";
    }
}
