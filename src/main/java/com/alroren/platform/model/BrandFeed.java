/*
 * Carries one public id string, mutable, with no checks.
 */
package com.alroren.platform.model;

public class BrandFeed {
    public String id;
}
