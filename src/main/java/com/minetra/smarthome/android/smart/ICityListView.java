/*
 * Declares no methods: a city list view type without callbacks.
 */
package com.minetra.smarthome.android.smart;

public interface ICityListView {
}
