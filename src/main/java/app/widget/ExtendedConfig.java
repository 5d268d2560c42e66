/*
 * A pblu subclass that keeps the given builder as base; Builder passes three strings and an int
 * flag straight to pgla.
 */
package app.widget;

import ms.bz.bd.c.Pgl.pblu;

public final class ExtendedConfig extends pblu {
    public final pblu base;

    public static class Builder extends pgla<Builder> {
        public Builder(String first, String second, String third, int flags) {
            super(first, second, third, flags);
        }
    }

    public ExtendedConfig(pgla builder, int flags) {
        this.base = builder;
    }
}
