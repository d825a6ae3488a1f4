package com.weltetia.jdsdk.auraSetting;

// Stands in for the host's bundle system, which is not rebuilt: every bundle has version code 1.

public class AuraBundleConfig {

    private static final AuraBundleConfig INSTANCE = new AuraBundleConfig();

    public static AuraBundleConfig getInstance() {
        return INSTANCE;
    }

    public int getBundleVersionCode(String bundleName) {
        return 1;
    }
}
