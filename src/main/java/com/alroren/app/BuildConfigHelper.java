/*
 * Holds the build flavor name as a single string constant.
 */
package com.alroren.app;

public final class BuildConfigHelper {
  public static final String FLAVOR = "wbav";
}
