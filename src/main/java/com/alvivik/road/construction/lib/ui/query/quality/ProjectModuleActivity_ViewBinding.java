/*
 * Connects ProjectModuleActivity's web_view field to the WebView with id web_view_module and
 * clears that field on unbind. The view is searched from the window's decor view unless a root is
 * passed in.
 */
package com.alvivik.road.construction.lib.ui.query.quality;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvivik.road.construction.lib.R;

public class ProjectModuleActivity_ViewBinding implements Unbinder {
    private ProjectModuleActivity target;

    public ProjectModuleActivity_ViewBinding(ProjectModuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProjectModuleActivity_ViewBinding(ProjectModuleActivity target, View source) {
        this.target = target;

        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view_module, "field 'web_view'", WebView.class);
    }

    @Override
    public void unbind() {
        ProjectModuleActivity target = this.target;
        // A second unbind throws, because the first call nulls target before it clears the field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web_view = null;
    }
}
