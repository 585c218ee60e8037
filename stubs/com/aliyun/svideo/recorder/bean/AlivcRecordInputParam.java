// Stand-in for the Aliyun short video recorder (com.aliyun.svideo.recorder.*): the recorder's input.
package com.aliyun.svideo.recorder.bean;

public class AlivcRecordInputParam {
    private final String infoUrl;

    private AlivcRecordInputParam(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public static class Builder {
        private String infoUrl;

        public Builder setInfoUrl(String infoUrl) {
            this.infoUrl = infoUrl;
            return this;
        }

        public AlivcRecordInputParam build() {
            return new AlivcRecordInputParam(infoUrl);
        }
    }
}
