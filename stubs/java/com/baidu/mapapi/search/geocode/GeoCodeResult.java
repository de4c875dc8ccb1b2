// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.geocode.GeoCodeResult: the answer to a
// forward geocoding request (the app never asks one, so the stand-in never makes one).
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
