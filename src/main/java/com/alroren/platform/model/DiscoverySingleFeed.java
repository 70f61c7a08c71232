/*
 * Holds just a public uuid string, null by default.
 */
package com.alroren.platform.model;

public class DiscoverySingleFeed {
    public String uuid;
}
