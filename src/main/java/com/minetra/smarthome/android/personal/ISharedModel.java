/*
 * Model contract for sharing: add a member, fetch the sent and received lists, remove a member by
 * id, and rename by shared id.
 */
package com.minetra.smarthome.android.personal;

public interface ISharedModel {

    void addMember(String name, String account, String relation, String countryCode);

    void getSentList();

    void getReceivedList();

    void removeMember(String removeId);

    void updateMName(Long sharedId, String name);
}
