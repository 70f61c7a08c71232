/*
 * Two public strings: a feed id and its publisher's id.
 */
package com.alroren.platform.model;

public class DiscoveryFeed {
    public String id;
    public String publisherId;
}
