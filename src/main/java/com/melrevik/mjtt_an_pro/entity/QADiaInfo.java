/*
 * Declares an empty class with no fields or methods, so instances carry no data.
 */
package com.melrevik.mjtt_an_pro.entity;

public class QADiaInfo {

}
