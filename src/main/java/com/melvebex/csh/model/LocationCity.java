package com.melvebex.csh.model;

/**
 * 定位所在的城市: a City as /city/location/ answers it; its name may end in "市".
 */
public class LocationCity extends City {
}
