/*
 * Model contract returning two string lists: relation values and relation names.
 */
package com.minetra.smarthome.android.personal;

import java.util.ArrayList;

public interface ISharedMemberAddModel {

    ArrayList<String> getRelationList();

    ArrayList<String> getRelationNameList();

}
