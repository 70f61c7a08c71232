/*
 * A single public uuid field, left null until something assigns it.
 */
package com.alroren.platform.model;

public class AddToHomeItem {
    public String uuid;
}
