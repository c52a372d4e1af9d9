// Stand-in for the Getui push SDK (com.igexin.sdk): the members this app calls; not the library. Delivers no push.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {
}
