/*
 * An empty class with no fields, methods or declared supertype.
 */
package com.melrevik.mjtt_an_pro.push;

public class MeizuTestReceiver {
}
