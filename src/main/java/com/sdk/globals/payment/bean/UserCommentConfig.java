/*
 * Gson shape of the comments that VipUserCommentAdapter shows. Each comment has a name and a
 * content string, and the list starts empty.
 */
package com.sdk.globals.payment.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserCommentConfig {
    @SerializedName("comment_list")
    public ArrayList<Comment> commentList = new ArrayList<>();

    public ArrayList<Comment> getCommentList() {
        return commentList;
    }

    public static class Comment {
        @SerializedName("name")
        public String name;
        @SerializedName("content")
        public String content;
    }
}
