package com.alvivik.road.construction.lib.ui.home.transportcheckin.adapter;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

/**
 * Request body for a check-in record; all values travel as strings.
 */
public class SubmitCheckInRecordBean extends BaseBean {

    /**
     * asphaltTravelValueList : [{"param":"string","indexDict":"string","testParamDict":"string","testProDict":"string"}]
     * liqingWeight : string
     * modelDict : string
     * produceTime : string
     * sampleNum : string
     * standardDict : string
     * supplierId : string
     * typeDict : string
     * vehicleId : string
     * biaoduanId:string
     * submitUserId:string
     */

    public String liqingWeight;
    public String modelDict;
    public String produceTime;
    public String sampleNum;
    public String standardDict;
    public String supplierId;
    public String typeDict;
    public String vehicleId;
    public String biaoduanId;
    /**
     * Filled from the stored user by TransportCheckLogic.addCheckInRecord just before sending.
     */
    public String submitUserId;
    /**
     * param : string
     * indexDict : string
     * testParamDict : string
     * testProDict : string
     */

    public List<AsphaltTravelValueListBean> asphaltTravelValueList;

    /**
     * One test value line within the record.
     */
    public static class AsphaltTravelValueListBean extends BaseBean{
        public String param;
        public String indexDict;
        public String testParamDict;
        public String testProDict;

        @Override
        public String getObjectName() {
            return null;
        }
    }

    @Override
    public String getObjectName() {
        return null;
    }
}
