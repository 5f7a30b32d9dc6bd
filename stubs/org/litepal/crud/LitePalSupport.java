/*
 * Stand-in for LitePal's LitePalSupport, the base class of persisted models. The app's models
 * extend it but call none of its members, so it holds none.
 */
package org.litepal.crud;

public class LitePalSupport {
}
