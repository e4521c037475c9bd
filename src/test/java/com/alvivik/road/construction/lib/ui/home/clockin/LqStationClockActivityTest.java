/*
 * Drives the asphalt station clock-in screen end to end under Robolectric against a local fake
 * backend. Setup loads canned responses and stores a token, a user and a current project in
 * BaseInfoSP; the screen shows the project name and submitter from them and sends their ids. The
 * test checks that submit is refused until both the description and a supplier are set. It then
 * uploads a gallery photo through the activity result, inspects the JSON posted to the sign
 * endpoint, and ends with the success prompt and the activity finishing.
 */
package com.alvivik.road.construction.lib.ui.home.clockin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvivik.baselib.store.BaseInfoSP;
import com.alvivik.host.Backend;
import com.alvivik.road.construction.lib.R;
import com.alvivik.road.construction.lib.ui.home.bean.ProjectBean;
import com.alvivik.road.construction.lib.ui.home.bean.TokenBean;
import com.alvivik.road.construction.lib.ui.home.bean.UserBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.alvivik.host.Screens.awaitToast;
import static com.alvivik.host.Screens.find;
import static com.alvivik.host.Screens.idleUntil;
import static com.alvivik.host.Screens.openPicker;
import static com.alvivik.host.Screens.pick;
import static com.alvivik.host.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LqStationClockActivityTest {

    /**
     * Canned responses keyed by path and query. The supplier list for pid p1 has two entries, so
     * picking index 1 yields g2. The upload returns one URL under the ${server} prefix, which the
     * last assertion expects to equal backend.url of the same file. The sign endpoint answers
     * null.
     */
    private static final String DATA = "{users:[{id:'u1',loginName:'demo',password:'demo123',token:'t-1'}],paths:{"
            + "'app/liqingSupplier/listAllByPid?pid=p1':[{id:'g1',name:'华东沥青'},{id:'g2',name:'中油沥青'}],"
            + "'app/file/uploadBatch':['${server}files/site1.jpg'],"
            + "'app/asphaltSiteSign':null}}";

    private Backend backend;

    @Before
    public void startBackend() {
        backend = new Backend().loadJson(DATA).start();
        TokenBean token = new TokenBean();
        token.setToken("t-1");
        UserBean user = new UserBean();
        user.setId("u1");
        user.setUsername("王驻场");
        ProjectBean project = new ProjectBean();
        project.setId("p1");
        project.setProjectName("示范路面工程");
        // The stored project id p1 is what the canned supplier path and the projectId assertion
        // expect, and the user id u1 is what submitUserId must carry.
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "token_local", token);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "user_info", user);
        BaseInfoSP.getInstance().saveInfo(RuntimeEnvironment.getApplication(), "current_project", project);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** HomeFragment's menu icon_home_zcdk starts the screen with no extras. */
    private LqStationClockActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LqStationClockActivity.class);
        LqStationClockActivity activity = Robolectric.buildActivity(LqStationClockActivity.class, intent).setup().get();
        // Waiting here for the supplier request means the later picker works on loaded options
        // instead of racing the first fetch.
        backend.awaitRequest("app/liqingSupplier/listAllByPid", 5000);
        idleUntil(() -> true);
        return activity;
    }

    @Test
    public void stationClockInNeedsContentAndSupplierThenSubmitsThemWithThePhoto() throws IOException {
        LqStationClockActivity activity = open();
        assertEquals("示范路面工程", ((TextView) activity.findViewById(R.id.text_show_pname)).getText().toString());
        assertEquals("王驻场", ((TextView) activity.findViewById(R.id.text_submit_sm)).getText().toString());

        tap(activity.findViewById(R.id.btn_submit));
        awaitToast("您有内容未填写，请先完善");
        ((EditText) activity.findViewById(R.id.et_desc)).setText("3号罐温度正常，出料165℃");
        // Clears the recorded toasts so the second awaitToast can only pass on a toast raised by
        // this second submit, showing that a description alone is still not enough.
        ShadowToast.reset();
        tap(activity.findViewById(R.id.btn_submit));
        awaitToast("您有内容未填写，请先完善");

        View supplierRow = activity.findViewById(R.id.opt_report_startp);
        // Option index 1 is the second supplier, g2, which the submitted body must later carry as
        // liqingSupplierId.
        openPicker(supplierRow.findViewById(R.id.lin_content_layout));
        pick(1, R.id.tv_option_finish);

        // a photo from the gallery goes up at once; its URL joins the clock-in
        tap(activity.findViewById(R.id.add_deal_img).findViewById(R.id.layout_add_picture));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery));
        File photo = new File(activity.getCacheDir(), "site.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The picked file is handed back as the result of the ACTION_GET_CONTENT request that the
        // gallery choice started; the three bytes only make the file exist and be readable.
        Intent picked = new Intent().setData(Uri.fromFile(photo));
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The upload is sent as soon as the result arrives, before submit is tapped, with the
        // photo as the files part.
        assertTrue(backend.awaitRequest("app/file/uploadBatch", 5000).partFiles.get("files").endsWith("site.jpg"));
        RecyclerView grid = find(activity.findViewById(R.id.add_deal_img), RecyclerView.class);
        idleUntil(() -> grid.getAdapter().getItemCount() == 2 + 2); // the photo and the add cell, header and footer

        tap(activity.findViewById(R.id.btn_submit));
        // Submit now passes validation and posts the content, the supplier, the project and user
        // ids from setup, and the uploaded URL as the first imagesList picUrl.
        Backend.Request sent = backend.awaitRequest("app/asphaltSiteSign", 5000);
        JsonObject body = sent.jsonObject();
        assertEquals("3号罐温度正常，出料165℃", body.get("content").getAsString());
        assertEquals("g2", body.get("liqingSupplierId").getAsString());
        assertEquals("p1", body.get("projectId").getAsString());
        assertEquals("u1", body.get("submitUserId").getAsString());
        assertEquals(backend.url("files/site1.jpg"),
                body.getAsJsonArray("imagesList").get(0).getAsJsonObject().get("picUrl").getAsString());

        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt) != null);
        assertEquals("保存成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt)).getText().toString());
        // The screen closes itself some time after the success prompt; advancing the main looper
        // clock by two seconds lets that delayed finish run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }
}
