/*
 * Carries an attribution reply parsed by Gson, made of a numeric code and a convert_source string,
 * with getters, setters and a debug toString.
 */
package com.dl.zuimei.desk.icon.bean;

import com.google.gson.annotations.SerializedName;

import app.widget.StringHelper;
import app.widget.StringUtils;

public class TTAttributionInfoBean {

    @SerializedName(value = "code")
    public int code;
    @SerializedName(value = "convert_source")
    public String convertSource;

    public int getCode() {
        return code;
    }

    public String getConvertSource() {
        return convertSource;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setConvertSource(String convertSource) {
        this.convertSource = convertSource;
    }

    @Override
    public String toString() {
        // Appends helper text, the code and more helper text, then passes the builder to
        // StringUtils.finishQuoted with convertSource, a single-quote character and a closing
        // brace.
        final StringBuilder sb = new StringBuilder();
        sb.append(StringHelper.text(""));
        sb.append(code);
        sb.append(StringHelper.text(""));
        return StringUtils.finishQuoted(sb, convertSource, '\'', '}');
    }
}
