/*
 * Builds JSON request bodies for the infrared remote-control backend and hands each one to
 * RetrofitUtils with a fixed path and an OkHttp Callback. Every method follows the same path: it
 * creates a fresh fastjson JSONObject, puts each argument under a snake_case key, serializes it to
 * a string and passes path, body and callback to RetrofitUtils.httpPost, httpPut or httpDelete.
 * The class keeps no fields, so calls share no state and can be made in any order. Sequencing,
 * such as obtaining tokens before other calls or feeding one call's ids into the next, is left to
 * the caller. Results reach the caller only through the supplied callback.
 */
package com.minetra.smarthome.android.infrared.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.minetra.smarthome.android.utils.RetrofitUtils;

import java.util.List;

import okhttp3.Callback;

/**
 * Stateless implementation of IGetInfraredDeviceDataModel. Besides getToken and refreshToken,
 * every request puts access_token, state_code and infrared_id into its body, and all but
 * saveLearningCodes also put country_code, so callers must keep these values at hand for every
 * call.
 */
public class GetInfraredDeviceDataModel implements IGetInfraredDeviceDataModel {
    /**
     * Requests a token with only the state_code in the body. For example, state_code "abc" gives
     * the body {"state_code":"abc"}. No access_token is sent, because this call is meant to happen
     * before one exists.
     */
    @Override
    public void getToken(String state_code, Callback callback) {
        try {
            // A new JSONObject is built on each call, so concurrent calls never share or overwrite
            // each other's body.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state_code", state_code);
            // fastjson leaves out null values by default, so a null state_code gives the body {}.
            // The callback is passed along untouched, which means response parsing lives entirely
            // with the caller.
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/getToken", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            // Anything thrown while building the body or inside RetrofitUtils.httpPost is printed
            // and swallowed. In that case this method does not invoke the callback itself, so a
            // caller waiting on it may never hear back.
            e.printStackTrace();
        }
    }

    /**
     * Sends the refresh_token together with state_code. Like getToken, it carries no access_token,
     * so it can be used after the current access token is no longer usable.
     */
    @Override
    public void refreshToken(String refresh_token, String state_code, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // With refresh_token "r1" and state_code "s1", the body holds exactly these two keys.
            // The order of keys in the serialized string is not guaranteed to follow the order of
            // the put calls.
            jsonObject.put("refresh_token", refresh_token);
            jsonObject.put("state_code", state_code);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/refreshToken", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the four common identifying fields with nothing else added. GetDevCategories and
     * GetProvinces send the very same field set, and only the path differs.
     */
    @Override
    public void GetRemotes(String access_token, String state_code, String country_code, String infrared_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/remotes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same body as GetRemotes, posted to the categories path. Its category ids are the kind of
     * value that GetDevBrands, GetCategoriesBrands and the add-remote calls accept as category_id.
     */
    @Override
    public void GetDevCategories(String access_token, String state_code, String country_code, String infrared_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/categories", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds category_id to the common fields. A null category_id drops the key from the body rather
     * than sending JSON null, because fastjson skips null map values by default.
     */
    @Override
    public void GetDevBrands(String access_token, String state_code, String country_code, String infrared_id, String category_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/brands", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Posts the common fields to the provinces path. Together with GetCities, GetAreas and
     * GetIptvs it forms a chain in which each call adds one narrower id to the body.
     */
    @Override
    public void GetProvinces(String access_token, String state_code, String country_code, String infrared_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/provinces", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds province_id to the fields that GetProvinces sends. If it is passed as null, the key is
     * omitted and the body matches a GetProvinces request except for the path.
     */
    @Override
    public void GetCities(String access_token, String state_code, String country_code, String infrared_id, String province_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("province_id", province_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/cities", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Adds both province_id and city_id. The two keys are independent puts, so passing only one of
     * them yields a body containing just that one.
     */
    @Override
    public void GetAreas(String access_token, String state_code, String country_code, String infrared_id, String province_id, String city_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("province_id", province_id);
            jsonObject.put("city_id", city_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/areas", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Narrows by area_id alone. Unlike GetAreas, no province_id or city_id is sent, so any earlier
     * ids the caller used to reach this area are not part of the request.
     */
    @Override
    public void GetIptvs(String access_token, String state_code, String country_code, String infrared_id, String area_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("area_id", area_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/iptvs", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The parameter order differs from the other methods: infrared_id and operator_id come before
     * country_code, which is last. Because every argument is a String, swapping them compiles and
     * silently sends the values under the wrong keys.
     */
    @Override
    public void GetBrandsCountryCode(String access_token, String state_code, String infrared_id, String operator_id, String country_code, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("infrared_id", infrared_id);
            // operator_id is the only field beyond the common ones. Compare GetBrandsIptvs, which
            // also sends operator_id but adds brand_id.
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("country_code", country_code);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/brands_country_code", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends operator_id and brand_id together. Both are plain strings copied into the body as
     * given, with no check that they belong together.
     */
    @Override
    public void GetBrandsIptvs(String access_token, String state_code, String country_code, String infrared_id, String operator_id, String brand_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("brand_id", brand_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/brands_iptvs", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Combines operator_id with area_id. The area_id here is the same key that GetIptvs sends
     * alone.
     */
    @Override
    public void GetOperatorsAreas(String access_token, String state_code, String country_code, String infrared_id, String operator_id, String area_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("area_id", area_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/operators_areas", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends category_id and brand_id, the pair that getRemotesRules and the add-remote calls also
     * carry. Here remote_index is not sent.
     */
    @Override
    public void GetCategoriesBrands(String access_token, String state_code, String country_code, String infrared_id, String category_id, String brand_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("brand_id", brand_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/categories_brands", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the largest body without names for category or brand: ids plus remote_index,
     * remote_name, and operator and area ids with their names. Unlike AddNormalRemote and
     * AddBoxRemote, it sends no category_name or brand_name.
     */
    @Override
    public void AddRemote(String access_token, String state_code, String country_code, String infrared_id, String category_id, String brand_id, String remote_index, String remote_name, String operator_id, String operator_name, String area_id, String area_name, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("brand_id", brand_id);
            // remote_index and remote_name are separate keys. remote_index reappears in later
            // calls such as sendKeys, changeChannel and the timer methods, while remote_name
            // appears again only in updateAlias.
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("remote_name", remote_name);
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("operator_name", operator_name);
            jsonObject.put("area_id", area_id);
            jsonObject.put("area_name", area_name);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/add_remote", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends category and brand both as id and as display name, plus remote_index and remote_name,
     * with no operator or area data. Posted to normal_add_remote.
     */
    @Override
    public void AddNormalRemote(String access_token, String state_code, String country_code, String infrared_id, String category_id, String category_name, String brand_id, String brand_name, String remote_index, String remote_name, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("category_name", category_name);
            jsonObject.put("brand_id", brand_id);
            jsonObject.put("brand_name", brand_name);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("remote_name", remote_name);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/normal_add_remote", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds every field of AddNormalRemote plus operator_id, operator_name, area_id and area_name,
     * posted to box_add_remote. Null entries are dropped from the body, so a caller that passes
     * null operator and area fields sends a body matching AddNormalRemote.
     */
    @Override
    public void AddBoxRemote(String access_token, String state_code, String country_code, String infrared_id, String category_id, String category_name, String brand_id, String brand_name, String remote_index, String remote_name, String operator_id, String operator_name, String area_id, String area_name, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("category_name", category_name);
            jsonObject.put("brand_id", brand_id);
            jsonObject.put("brand_name", brand_name);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("remote_name", remote_name);
            jsonObject.put("operator_id", operator_id);
            jsonObject.put("operator_name", operator_name);
            jsonObject.put("area_id", area_id);
            jsonObject.put("area_name", area_name);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/box_add_remote", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes one remote, identified by remote_id inside a JSON body. It is one of the two methods
     * that use httpDelete, so the body has to be carried by a DELETE request.
     */
    @Override
    public void deletereMotes(String access_token, String state_code, String country_code, String infrared_id, String remote_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            // The request body travels with a DELETE here. How it reaches the server depends on
            // RetrofitUtils.httpDelete.
            RetrofitUtils.httpDelete("/tuyaAPI/v1.0/Deleteremotes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renames a remote by sending remote_id and the new remote_name with httpPut. It is one of the
     * two PUT calls in this class.
     */
    @Override
    public void updateAlias(String access_token, String state_code, String country_code, String infrared_id, String remote_id, String remote_name, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("remote_name", remote_name);
            // PUT rather than POST, so the endpoint is matched on both verb and path. Changing the
            // verb here would target a different route.
            RetrofitUtils.httpPut("/tuyaAPI/v1.0/updateAlias", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends category_id, brand_id and remote_index, the same three values that identify a remote
     * in the add-remote calls, but without a remote_id.
     */
    @Override
    public void getRemotesRules(String access_token, String state_code, String country_code, String infrared_id, String category_id, String brand_id, String remote_index, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("brand_id", brand_id);
            jsonObject.put("remote_index", remote_index);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/remotes_rules", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a single key together with remote_index and no remote_id. The key string is placed in
     * the body as given.
     */
    @Override
    public void sendKeys(String access_token, String state_code, String country_code, String infrared_id, String key, String remote_index, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            // key is a free-form String. For example, passing "power" produces "key":"power" in
            // the JSON.
            jsonObject.put("key", key);
            jsonObject.put("remote_index", remote_index);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/send_keys", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Queries by remote_id only. changeChannel sends the same remote_id plus remote_index and the
     * target channel_num.
     */
    @Override
    public void queryChannel(String access_token, String state_code, String country_code, String infrared_id, String remote_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/channel", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * channel_num is sent as a String, so a channel like 12 appears as "12" in the body, not as a
     * JSON number. Posted to the nested path channel/switch.
     */
    @Override
    public void changeChannel(String access_token, String state_code, String country_code, String infrared_id, String remote_id, String remote_index, String channel_num, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("channel_num", channel_num);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/channel/switch", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends the air-conditioner settings power, mode, temp and wind as separate string keys along
     * with remote_id and remote_index. Since nulls are omitted, a caller can send only some of the
     * four settings; for example, temp "26" with the rest null yields a body with only temp among
     * them.
     */
    @Override
    public void getACSendKeys(String access_token, String state_code, String country_code, String infrared_id, String remote_id, String remote_index, String power, String mode, String temp, String wind, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("power", power);
            jsonObject.put("mode", mode);
            jsonObject.put("temp", temp);
            jsonObject.put("wind", wind);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/ac_send_keys", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only remote_id beyond the common fields and takes no setting values. Its response
     * reaches the caller through the callback.
     */
    @Override
    public void getACStatus(String access_token, String state_code, String country_code, String infrared_id, String remote_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/ac_status", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a state string with httpPut to learning_state. exitLearningState posts to
     * learning_quit instead, so entering and leaving learning mode use different verbs and paths.
     */
    @Override
    public void intoLearningState(String access_token, String state_code, String country_code, String infrared_id, String state, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            // state is passed through as a String. Any value the caller supplies is sent
            // unchanged.
            jsonObject.put("state", state);
            RetrofitUtils.httpPut("/tuyaAPI/v1.0/learning_state", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a learning_time string alongside the common fields and does not send a remote_id.
     */
    @Override
    public void queryLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String learning_time, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("learning_time", learning_time);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/learning_codes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends one code for a given remote_id to remotes/learning_codes. This path differs from
     * queryLearningCodes' learning_codes only by its prefix, so the two are easy to confuse when
     * editing.
     */
    @Override
    public void downLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String remote_id, String code, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("code", code);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/remotes/learning_codes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends category_id and a code to matching_remotes. Unlike downLearningCodes, it sends no
     * remote_id.
     */
    @Override
    public void macthLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String category_id, String code, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("code", code);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/matching_remotes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The only method here without country_code in its body. Its parameter list also places
     * infrared_id directly after state_code, so callers copying argument order from neighbouring
     * methods shift every value by one key.
     */
    @Override
    public void saveLearningCodes(String access_token, String state_code, String infrared_id, String remote_id, String remote_index, String brand_id, String brand_name, List codes, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("brand_id", brand_id);
            jsonObject.put("brand_name", brand_name);
            // The raw List is serialized as a JSON array by fastjson. For example, a list of two
            // strings "a" and "b" becomes "codes":["a","b"]. Elements that are beans become JSON
            // objects, and a null list drops the codes key.
            jsonObject.put("codes", codes);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/b_learning_codes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a codes list together with remote_id and remote_index, and does include country_code.
     * It is posted to learning_remotes, not to the b_learning_codes path used by
     * saveLearningCodes.
     */
    @Override
    public void updateLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String remote_id, String remote_index, List codes, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("codes", codes);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/learning_remotes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches by remote_id with the common fields. Posted to get_learning_codes, a path distinct
     * from both queryLearningCodes and downLearningCodes.
     */
    @Override
    public void getLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String remote_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("remote_id", remote_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/get_learning_codes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only the common fields, with no state value, to learning_quit using POST.
     */
    @Override
    public void exitLearningState(String access_token, String state_code, String country_code, String infrared_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/learning_quit", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes by learn_id, which is a different key from the remote_id used by deletereMotes. This
     * is the second of the two DELETE calls.
     */
    @Override
    public void deleteLearningCodes(String access_token, String state_code, String country_code, String infrared_id, String learn_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("learn_id", learn_id);
            // As in deletereMotes, the JSON body goes with a DELETE request through
            // RetrofitUtils.httpDelete.
            RetrofitUtils.httpDelete("/tuyaAPI/v1.0/delete_learning_codes", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends category_id and remote_index, the strings loops, time_zone and timezone_id, and an
     * instruct list. The body carries no timer or group id of its own.
     */
    @Override
    public void addTimers(String access_token, String state_code, String country_code, String infrared_id, String category_id, String remote_index, String loops, String time_zone, String timezone_id, List instruct, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("loops", loops);
            jsonObject.put("time_zone", time_zone);
            jsonObject.put("timezone_id", timezone_id);
            // instruct is serialized like codes in saveLearningCodes, becoming a JSON array whose
            // element shape depends entirely on what the caller puts in the list.
            jsonObject.put("instruct", instruct);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/timers", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches timers with category_id and remote_index as a POST to gettimers. Unlike addTimers,
     * it sends no loops, time zone or instruct data.
     */
    @Override
    public void getTimers(String access_token, String state_code, String country_code, String infrared_id, String category_id, String remote_index, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("remote_index", remote_index);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/gettimers", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds exactly the same body as addTimers and differs only in the path, timers_groups.
     * Because no group_id is sent, nothing in this body names which existing group is meant.
     */
    @Override
    public void updateTimers(String access_token, String state_code, String country_code, String infrared_id, String category_id, String remote_index, String loops, String time_zone, String timezone_id, List instruct, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("category_id", category_id);
            jsonObject.put("remote_index", remote_index);
            jsonObject.put("loops", loops);
            jsonObject.put("time_zone", time_zone);
            jsonObject.put("timezone_id", timezone_id);
            jsonObject.put("instruct", instruct);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/timers_groups", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Names a single group with group_id, the only key beyond the common fields. It uses httpPost,
     * not httpDelete.
     */
    @Override
    public void deleteTimersById(String access_token, String state_code, String country_code, String infrared_id, String group_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            jsonObject.put("group_id", group_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/delete_timers_groups", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends only the common fields to all_timers with POST. With no group_id or category_id, the
     * request is scoped by infrared_id alone.
     */
    @Override
    public void deleteAllTimers(String access_token, String state_code, String country_code, String infrared_id, Callback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", access_token);
            jsonObject.put("state_code", state_code);
            jsonObject.put("country_code", country_code);
            jsonObject.put("infrared_id", infrared_id);
            RetrofitUtils.httpPost("/tuyaAPI/v1.0/all_timers", JSON.toJSONString(jsonObject), callback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
