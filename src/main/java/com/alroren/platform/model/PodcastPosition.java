/*
 * A link and a long position; position defaults to 0 and link to null.
 */
package com.alroren.platform.model;

public class PodcastPosition {
    public String link;
    public long position;
}
