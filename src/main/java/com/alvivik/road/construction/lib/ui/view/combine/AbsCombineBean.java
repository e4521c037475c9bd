/*
 * Empty type with no members; CombineHorizontalLayout keeps a list typed by it.
 */
package com.alvivik.road.construction.lib.ui.view.combine;

public class AbsCombineBean {
}
