package app.ads.repo;

import x.e.b.c.a.t.c;

/**
 * Initialization listener that ignores the completion callback.
 */
public final class NoopAdListener implements c {
  /**
   * One shared instance serves every initialization call, since the listener keeps no state.
   */
  public static final NoopAdListener INSTANCE = new NoopAdListener();

}
