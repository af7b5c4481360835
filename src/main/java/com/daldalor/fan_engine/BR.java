/*
 * Binding id table; its one id, _all, is 0.
 */
package com.daldalor.fan_engine;

public class BR {
  public static final int _all = 0;
}
