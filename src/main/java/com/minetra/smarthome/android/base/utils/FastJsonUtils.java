package com.minetra.smarthome.android.base.utils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans with fastjson.
 */
public class FastJsonUtils {

    /**
     * @return the bean, or null for empty text
     */
    public static <T> T getSingleBean(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * @return a mutable list; empty for empty text
     */
    public static <T> List<T> getBeanList(String json, Class<T> clazz) {
        List<T> list = JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }
}
