// Stand-in for the ad service's SDK: the error every load ends with, as no ad is served here.
package com.facebook.ads;

public class AdError {
    /**
     * Carries only a message. The SDK's AdError also has an error code, which this stub leaves
     * out.
     */
    public static final AdError NO_FILL = new AdError("No ad: the ad service is a stand-in");

    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
