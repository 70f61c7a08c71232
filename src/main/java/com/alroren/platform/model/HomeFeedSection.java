/*
 * One public uuid string, with no constructor logic or checks.
 */
package com.alroren.platform.model;

public class HomeFeedSection {
    public String uuid;
}
