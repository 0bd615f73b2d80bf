// Stand-in for com.stx.xhb.androidx.transformers.Transformer (XBanner), not served by the registry.
package com.stx.xhb.androidx.transformers;

/** Page change effects; the app only uses the default one, a plain slide. */
public enum Transformer {
    Default
}
