// Stand-in for the WeBank face check SDK (com.webank.facelight.*): why a check failed.
package com.webank.facelight.contants;

public class WbFaceError {
    private final String reason;

    public WbFaceError(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
