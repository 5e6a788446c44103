/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.lantenix.model;

public class MPerson {
}
