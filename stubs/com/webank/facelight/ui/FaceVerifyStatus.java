// Stand-in for the WeBank face check SDK (com.webank.facelight.*): the check mode.
package com.webank.facelight.ui;

public class FaceVerifyStatus {
    public enum Mode {
        ACT
    }
}
