/*
 * One public id string, null until assigned or parsed.
 */
package com.alroren.platform.model;

public class NotificationTopic {
    public String id;
}
