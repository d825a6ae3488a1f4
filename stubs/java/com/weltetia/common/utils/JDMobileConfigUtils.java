package com.weltetia.common.utils;

// Stands in for the remote config service: the value is the system property "<space>.<key>".

public class JDMobileConfigUtils {

    public static String getConfig(String space, String key, String defaultValue) {
        return System.getProperty(space + "." + key, defaultValue);
    }
}
