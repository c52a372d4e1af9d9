/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.melrevik.mjtt_an_pro.response;

public class TranslateResponse {
}
