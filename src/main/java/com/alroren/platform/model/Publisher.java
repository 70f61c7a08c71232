/*
 * Just a public id string, null by default.
 */
package com.alroren.platform.model;

public class Publisher {
    public String id;
}
