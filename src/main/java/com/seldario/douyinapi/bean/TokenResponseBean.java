/*
 * Wrapper holding a TokenBean under the field name data.
 */
package com.seldario.douyinapi.bean;

public class TokenResponseBean {
    public TokenBean data;
}
