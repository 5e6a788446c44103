/*
 * Declares a single no-argument dispose() call; each implementer decides what it tears down.
 */
package com.lantenix.util.tiezhi;

public interface IDisposable {
    void dispose();
}
