/*
 * Declares the calls the app makes to a remote infrared-control service: issuing and refreshing
 * tokens, browsing categories, brands, IPTV providers and regions, adding, renaming and deleting
 * remotes, sending keys and air-conditioner commands, managing channels and timers, and learning
 * codes. Every method returns void and reports its outcome only through the okhttp3 Callback it is
 * given, so callers react in onFailure or onResponse rather than reading a result. Apart from
 * getToken and refreshToken, each call takes an access token plus a state code, country code and
 * device id, so a caller needs a token before anything else. The timer and learning-code methods
 * take raw Lists, so the compiler does not check their element types.
 */
package com.minetra.smarthome.android.infrared.model;

import java.util.List;

import okhttp3.Callback;

/**
 * ChooseInfraredDevTypePresenter calls GetDevCategories and refreshToken on a
 * GetInfraredDeviceDataModel, and its handling shows the expected order. When a response carries
 * code "1010", it calls refreshToken with the refresh token and state code only, stores both
 * returned tokens, and then repeats the failed call. Tokens travel as arguments on every call
 * instead of being held here, so a caller that refreshes must pass the new access token to later
 * calls itself. All ids are strings, including the numeric category ids that the presenter
 * compares as "1" to "8". Parameter order differs between methods, such as keyCode before remoteId
 * in sendKeys but remoteId first in changeChannel, so match arguments by name and not by position.
 */
public interface IGetInfraredDeviceDataModel {
    //获取红外设备支持品类
    void GetDevCategories(String accessToken, String stateCode, String countryCode, String devId, Callback callback);
    //获取token
    void getToken(String devId,Callback callback);
    //刷新token
    void refreshToken(String refreshToken,String stateCode,Callback callback);
    //获取红外设备支持品牌
    void GetDevBrands(String accessToken, String stateCode, String countryCode, String devId, String categoryId, Callback callback);
    //获取该品类下所有支持品牌列表
    void GetBrandsCountryCode(String accessToken,String stateCode,String countryCode,String devId,String categoryId,Callback callback);
    //获取该品类下所有IPTV品牌列表
    void GetBrandsIptvs(String accessToken,String stateCode,String countryCode,String devId,String categoryId,String iptvId,Callback callback);
    //获取该品牌支持品类
    void GetCategoriesBrands(String accessToken, String stateCode, String countryCode,String devId, String categoryId, String brandId, Callback callback);
    //获取IPTV品牌列表
    void GetIptvs(String accessToken, String stateCode, String countryCode, String devId, String categoryId, Callback callback);
    //获取地区列表iptv类型为1
    void GetAreas(String accessToken,String stateCode,String countryCode,String devId,String categoryId,String iptvId,Callback callback);
    //获取省份列表iptv类型为2
    void GetProvinces(String accessToken,String stateCode,String countryCode,String devId,Callback callback);
    //获取城市列表iptv类型为2
    void GetCities(String accessToken,String stateCode,String countryCode,String devId,String provinceId,Callback callback);
    //获取运营商地区列表iptv类型为3,4,5
    void GetOperatorsAreas(String accessToken,String stateCode,String countryCode,String devId,String areaId,String cityId,Callback callback);
    //添加遥控器
    void AddRemote(String accessToken,String stateCode, String countryCode, String devId, String remoteName, String categoryId, String brandId, String iptvId, String areaId, String cityId, String provinceId, String remoteId, Callback callback);
    //添加机顶盒遥控器areaid, cityid, provinceid, operatorid
    void AddBoxRemote(String accessToken,String stateCode, String countryCode, String devId, String remoteName, String categoryId, String brandId, String iptvId, String areaId, String cityId, String provinceId, String operatorId, String remoteId, String remoteCode, Callback callback);
    //添加非机顶盒遥控器categoryId,brandId,deviceId productId
    void AddNormalRemote(String accessToken,String stateCode, String countryCode, String devId, String remoteName, String categoryId, String brandId, String remoteId, String remoteCode, String extra,Callback callback);
    //获取红外设备遥控器
    void GetRemotes(String accessToken,String stateCode, String countryCode, String devId,Callback callback);
    //更新别名
    void updateAlias(String accessToken,String stateCode,String countryCode,String devId,String devName,String remoteId,Callback callback);
    //删除遥控器
    void deletereMotes(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //发送指令
    void sendKeys(String accessToken,String stateCode, String countryCode, String devId, String keyCode,String remoteId,Callback callback);
    //获取空调遥控器匹配规则：categoryId，brandId
    void getRemotesRules(String accessToken,String stateCode,String countryCode,String devId,String remoteId,String categoryId, String brandId,Callback callback);
    //发送空调命令
    void getACSendKeys(String accessToken,String stateCode,String countryCode,String devId,String remoteId,String key,String power,String mode,String swing,String wind,Callback callback);
    //获取空调状态
    void getACStatus(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //修改频道
    void changeChannel(String accessToken,String stateCode, String countryCode, String devId, String remoteId,String channelNumber,String channelType,Callback callback);
    //查询频道信息
    void queryChannel(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //获取定时任务
    void getTimers(String accessToken,String stateCode,String countryCode,String devId,String timerId, String remoteId,Callback callback);
    //添加定时任务timerName,startTime,endTime,repeat
    void addTimers(String accessToken,String stateCode, String countryCode, String devId, String timerName, String startTime, String endTime, String remoteId, String remoteName, List repeat, Callback callback);
    //删除定时任务
    void deleteTimersById(String accessToken,String stateCode,String countryCode,String devId,String timerId,Callback callback);
    //删除所有定时任务
    void deleteAllTimers(String accessToken,String stateCode,String countryCode,String devId,Callback callback);
    //更新定时任务
    void updateTimers(String accessToken,String stateCode, String countryCode, String devId, String timerName, String startTime, String endTime, String remoteId, String timerId, List repeat, Callback callback);
    //进入学习状态
    void intoLearningState(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //退出学习状态
    void exitLearningState(String accessToken,String stateCode,String countryCode,String devId,Callback callback);
    //获取学习状态下的学习历史
    void queryLearningCodes(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //删除学习状态下的学习历史
    void deleteLearningCodes(String accessToken,String stateCode,String countryCode,String devId,String remoteId,Callback callback);
    //子设备学习码匹配
    void macthLearningCodes(String accessToken,String stateCode, String countryCode, String devId, String cmdCode, String remoteId,Callback callback);
    //获取学习状态下的学习码
    void getLearningCodes(String accessToken,String stateCode,String countryCode,String devId,String id,Callback callback);
    //更新学习码
    void updateLearningCodes(String accessToken,String stateCode, String countryCode, String devId, String id,String remoteName,List cmdSettings, Callback callback);
    //保存学习码
    void saveLearningCodes(String accessToken,String stateCode, String countryCode, String devId, String codeId,String remoteName,String remoteCode, List remoteNameSettings, Callback callback);
    //下载学习码
    void downLearningCodes(String accessToken, String stateCode, String countryCode, String devId, String dna, String extra,Callback callback);
}
