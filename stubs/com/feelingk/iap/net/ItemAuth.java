/*
 * Stand-in for a data type of the store's in-app billing library (com.feelingk.iap.net); the
 * launcher only names it, so it stays empty.
 */
package com.feelingk.iap.net;

public class ItemAuth {
}
