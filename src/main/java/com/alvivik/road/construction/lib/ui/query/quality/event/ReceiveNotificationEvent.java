/*
 * Carries no fields, so its type alone is the whole message.
 */
package com.alvivik.road.construction.lib.ui.query.quality.event;

public class ReceiveNotificationEvent {
}
