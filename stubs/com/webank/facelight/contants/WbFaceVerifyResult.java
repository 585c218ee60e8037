// Stand-in for the WeBank face check SDK (com.webank.facelight.*): the outcome of a check.
package com.webank.facelight.contants;

public class WbFaceVerifyResult {
    private final boolean success;
    private final WbFaceError error;

    public WbFaceVerifyResult(boolean success, WbFaceError error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public WbFaceError getError() {
        return error;
    }
}
