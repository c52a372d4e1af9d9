/*
 * Declares an empty class with no fields or methods.
 */
package com.melrevik.mjtt_an_pro.ui;

public class QuestionAnswerListActivity_bac {}
