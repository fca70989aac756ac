// Stands in for the Umeng push SDK (com.umeng.message): a push message; custom is its payload.
package com.umeng.message.entity;

public class UMessage {
    public String custom;
}
