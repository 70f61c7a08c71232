/*
 * Only a public id string, null until it is set.
 */
package com.alroren.platform.model;

public class Channel {
    public String id;
}
