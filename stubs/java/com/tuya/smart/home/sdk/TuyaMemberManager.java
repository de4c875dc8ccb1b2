// Stands in for the Tuya SDK member service (TuyaHomeSdk.getMemberInstance()): invite, list, edit and remove home
// members, and answer invitations. Roles: 0 member, 1 admin, 2 owner. Answers from TuyaCloud.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TuyaMemberManager {

    TuyaMemberManager() {
    }

    /**
     * Invites a registered account (country code + phone, or e-mail) to the home as member or admin. The invitee
     * sees the home with homeStatus 1 until they accept it (processInvitation).
     */
    public void addMember(long homeId, String countryCode, String userAccount, String name, boolean admin,
                          ITuyaMemberResultCallback callback) {
        TuyaCloud.call(c -> {
            TuyaCloud.Member me = c.requireAdmin(homeId);
            if (admin && me.role < TuyaCloud.ROLE_OWNER) {
                throw new TuyaCloud.CloudError("PERMISSION_DENIED", "Only the home owner can add an administrator");
            }
            if (TuyaCloud.isEmpty(name)) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The member needs a name");
            }
            TuyaCloud.Account a = c.findAccount(countryCode, userAccount);
            if (a == null) {
                throw new TuyaCloud.CloudError("USER_NOT_EXISTS", "The account " + userAccount + " is not registered");
            }
            TuyaCloud.Home h = c.home(homeId);
            if (TuyaCloud.member(h, a.uid) != null) {
                throw new TuyaCloud.CloudError("MEMBER_EXISTS", userAccount + " is already a member of this home");
            }
            TuyaCloud.Member m = new TuyaCloud.Member();
            m.id = c.newId();
            m.homeId = homeId;
            m.uid = a.uid;
            m.account = TuyaCloud.accountText(a);
            m.countryCode = a.countryCode;
            m.nickName = name.trim();
            m.headPic = a.headPic;
            m.role = admin ? TuyaCloud.ROLE_ADMIN : TuyaCloud.ROLE_MEMBER;
            m.accepted = false;
            h.members.add(m);
            TuyaCloud.Account inviter = c.currentAccount();
            c.addMessage(a, 1, "Home invitation", inviter.nickName + " invited you to join the home " + h.name);
            return c.memberBean(m);
        }, callback::onSuccess, callback::onError);
    }

    public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
        TuyaCloud.call(c -> {
            c.requireMember(homeId);
            List<MemberBean> list = new ArrayList<>();
            for (TuyaCloud.Member m : c.home(homeId).members) {
                list.add(c.memberBean(m));
            }
            return list;
        }, callback::onSuccess, callback::onError);
    }

    private static TuyaCloud.Member findMember(TuyaCloud c, long memberId) {
        for (TuyaCloud.Home h : c.homes.values()) {
            for (TuyaCloud.Member m : h.members) {
                if (m.id == memberId) {
                    return m;
                }
            }
        }
        throw new TuyaCloud.CloudError("MEMBER_NOT_EXIST", "This member does not exist");
    }

    /** Renames a member and sets whether they are admin (one may rename oneself; otherwise a higher role is needed). */
    public void updateMember(long memberId, String name, boolean admin, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Member m = findMember(c, memberId);
            edit(c, m, name, admin, null);
            return null;
        });
    }

    /** Updates a member from a MemberWrapperBean (name, admin, avatar). */
    public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Member m = findMember(c, bean.getMemberId());
            edit(c, m, bean.getNickName(), bean.isAdmin(), bean.getHeadPic());
            return null;
        });
    }

    private static void edit(TuyaCloud c, TuyaCloud.Member m, String name, boolean admin, String headPic) {
        TuyaCloud.Member me = c.requireJoined(m.homeId);
        boolean self = me.id == m.id;
        if (!self && me.role <= m.role) {
            throw new TuyaCloud.CloudError("PERMISSION_DENIED", "You cannot change a member whose role is not below yours");
        }
        if (TuyaCloud.isEmpty(name)) {
            throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "The member needs a name");
        }
        m.nickName = name.trim();
        if (headPic != null) {
            m.headPic = headPic;
        }
        if (!self && m.role != TuyaCloud.ROLE_OWNER) {
            int role = admin ? TuyaCloud.ROLE_ADMIN : TuyaCloud.ROLE_MEMBER;
            if (role == TuyaCloud.ROLE_ADMIN && me.role < TuyaCloud.ROLE_OWNER && m.role != TuyaCloud.ROLE_ADMIN) {
                throw new TuyaCloud.CloudError("PERMISSION_DENIED", "Only the home owner can make an administrator");
            }
            m.role = role;
        }
    }

    /** Removes a member; one's own memberId means leaving the home (the owner cannot leave, only delete it). */
    public void removeMember(long memberId, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Member m = findMember(c, memberId);
            TuyaCloud.Member me = c.requireMember(m.homeId);
            TuyaCloud.Home h = c.home(m.homeId);
            if (me.id == m.id) {
                if (m.role == TuyaCloud.ROLE_OWNER) {
                    throw new TuyaCloud.CloudError("PERMISSION_DENIED", "The owner cannot leave the home; delete it instead");
                }
                h.members.remove(m);
                final long homeId = h.id;
                c.fireHomeChange(l -> l.onHomeRemoved(homeId));
                return null;
            }
            if (!me.accepted || me.role <= m.role) {
                throw new TuyaCloud.CloudError("PERMISSION_DENIED", "You cannot remove a member whose role is not below yours");
            }
            h.members.remove(m);
            return null;
        });
    }

    /** Uploads a picture for a member's avatar (then set with updateMember(MemberWrapperBean)). */
    public void uploadMemberAvatar(String bizType, File file, IBooleanCallback callback) {
        TuyaCloud.call(c -> {
            c.requireUser();
            // Unlike the real SDK, which uploads the picture, this stub only checks that the file
            // exists, is a regular file and is not empty, then reports success without storing
            // anything.
            if (file == null || !file.isFile() || file.length() == 0) {
                throw new TuyaCloud.CloudError("FILE_ILLEGAL", "The picture cannot be read");
            }
            return null;
        }, r -> callback.onSuccess(), callback::onError);
    }

    /** Accepts (joins) or declines (leaves) an invitation to a home. */
    public void processInvitation(long homeId, boolean accept, IResultCallback callback) {
        TuyaCloud.call(callback, c -> {
            TuyaCloud.Member me = c.requireMember(homeId);
            if (me.accepted) {
                throw new TuyaCloud.CloudError("PARAM_ILLEGAL", "You are already a member of this home");
            }
            if (accept) {
                me.accepted = true;
                c.fireHomeChange(l -> l.onHomeInfoChanged(homeId));
            } else {
                c.home(homeId).members.remove(me);
                c.fireHomeChange(l -> l.onHomeRemoved(homeId));
            }
            return null;
        });
    }
}
