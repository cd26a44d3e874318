package com.quaviza.TalmeTix;

/**
 * @hide
 */
public final class R {
  private R() {}
}
