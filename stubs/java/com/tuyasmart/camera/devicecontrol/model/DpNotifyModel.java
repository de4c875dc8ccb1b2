// Stand-in for the Tuya camera SDK's DpNotifyModel: how a camera dp notification came about
// (ACTION.REPORT: the device reported the dp's value; ACTION.PUBLISH: publishing it failed).
package com.tuyasmart.camera.devicecontrol.model;

public class DpNotifyModel {

    public enum ACTION {
        PUBLISH, REPORT
    }

    public enum SUB_ACTION {
        NONE
    }
}
