/*
 * Read-only holder of string parameters: there are getters but no setters or constructor, so the
 * fields can only be filled by reflection, such as Gson's field binding.
 */
package com.seldario.model;

public class FaceBean {
    private String faceId;
    private String orderNo;
    private String appid;
    private String apiVersion;
    private String nonceStr;
    private String userId;
    private String sign;
    private String keyLicence;

    public String getFaceId() {
        return faceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getAppid() {
        return appid;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getSign() {
        return sign;
    }

    public String getKeyLicence() {
        return keyLicence;
    }
}
