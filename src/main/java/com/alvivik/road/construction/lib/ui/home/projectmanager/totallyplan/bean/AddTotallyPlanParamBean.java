/*
 * Request payload for adding an overall curing plan. It holds a header with project and section
 * ids, a date range, and curing mileage and days, plus detailList rows that each carry their own
 * layer and material pairs. Every value is a public String field.
 */
package com.alvivik.road.construction.lib.ui.home.projectmanager.totallyplan.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class AddTotallyPlanParamBean extends BaseBean {

    /**
     * biaoduanId : 1231asdasdasdasd
     * id : asdadasdas
     * projectId : 12312312
     * curingDays : 23123
     * curingMileage : asdsdas
     * endDate : 2022-04-25T06:33:51.384Z
     * startDate : 2022-04-25T06:33:51.384Z
     * detailList : []
     */
    public String id;

    public String projectId;

    public String biaoduanId;

    public String curingMileage;

    public String endDate;

    public String startDate;

    public String curingDays;

    public List<DetailListBean> detailList;

    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One plan row inside detailList. Its jiegouchengList carries only layer and material pairs,
     * not the ids and audit fields of the response-side entries.
     */
    public static class DetailListBean extends BaseBean {
        /**
         * jiegouchengList :
         * planEndZh : 1231
         * planName : 小结

         * planStartZh : 123123
         * totalDun : 小结
         * upDown : 上面
         * workLane : 8/8
         */

        public List<CommitMaterialBean> jiegouchengList;
        public String planEndZh;

        public String planName;

        public String planStartZh;

        public String totalDun;

        public String upDown;

        public String workLane;

        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * One structural layer paired with one material type. Both are plain strings, and there is one
     * entry per pair.
     */
    public static class CommitMaterialBean extends BaseBean {
        public String cailiaoleixing;
        public String jiegoucheng;

        @Override
        public String getObjectName() {
            return null;
        }
    }

}
