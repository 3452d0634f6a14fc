/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package com.google.common.util.concurrent;

public abstract class aux_2 {}
