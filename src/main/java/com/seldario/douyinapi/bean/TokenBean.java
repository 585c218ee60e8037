/*
 * Holds an open_id and access_token pair as plain public fields.
 */
package com.seldario.douyinapi.bean;

public class TokenBean {
    public String open_id;
    public String access_token;
}
