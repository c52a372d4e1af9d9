/*
 * Holds a single mutable placeholder string that starts out empty.
 */
package com.melrevik.mjtt_an_pro.entity

class QAEditHintEntity {
    var placeholder = ""
}
