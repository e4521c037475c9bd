/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.alvivik.road.construction.lib.ui.download;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {
}
