/*
 * Maps one inbox message to a row of the Messages table through ActiveAndroid's Model, with each
 * annotated field stored as a column of the same name.
 */
package com.obvonor.dianxuan.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.Date;

/**
 * 本地消息（推送消息收件箱）。
 * userId为0的是群发消息；type：1内链，2专题页，3活动，4商品，typeContent是对应的地址或商品编号。
 */
@Table(name = "Messages")
public class tMessage extends Model {

    @Column(name = "userId")
    private long userId;

    @Column(name = "title")
    public String title;

    @Column(name = "content")
    public String content;

    @Column(name = "createdAt")
    public Date createdAt;

    // 0未读，1已读
    @Column(name = "status")
    public int status;

    @Column(name = "type")
    private int type;

    @Column(name = "typeContent")
    private String typeContent;

    // 美洽客服那一行，不存库
    public boolean isMQ;

    /**
     * Type and typeContent are private and exposed only through these read-only getters, so
     * outside code cannot assign them.
     */
    public int getType() {
        return type;
    }

    public String getTypeContent() {
        return typeContent;
    }
}
