/*
 * Empty marker event; posting it makes an open LoginActivity finish through its onClose
 * subscriber.
 */
package com.alvivik.roadconstruction.thrid.ui;

public class OnCloseLoginEvent {
}
