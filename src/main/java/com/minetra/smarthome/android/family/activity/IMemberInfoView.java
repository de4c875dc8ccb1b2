/*
 * Declares no methods; MemberInfoActivity implements it and passes itself to MemberInfoPresenter
 * as this type.
 */
package com.minetra.smarthome.android.family.activity;

public interface IMemberInfoView {
}
