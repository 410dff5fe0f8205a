// Stand-in for the Umeng share SDK (com.umeng.socialize), not served by Maven Central: a plain stand-in of a share service that does no network and reports every share as failed.
package com.umeng.socialize.shareboard;

/** A share-board entry; the stand-in shows no board, so none is ever made. */
public class SnsPlatform {
}
