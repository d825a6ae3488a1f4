// Stand-in for the platform's configuration: the gateway host from the system property ngw.host.
package com.weltetia.jdsdk.config;

public class Configuration {

    public static String getNgwHost() {
        return System.getProperty("ngw.host", "127.0.0.1:8080");
    }
}
