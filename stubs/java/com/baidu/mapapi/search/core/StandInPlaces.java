// Stand-in for Baidu Map SDK 7.x (outside service, not served): the small place list this stand-in searches instead of the map service.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInPlaces {
    /** name, address, district, tag, latitude, longitude (all in 广东省深圳市). */
    private static final Object[][] PLACES = {
            {"深圳市民中心", "深圳市福田区福中三路", "福田区", "政府机构", 22.5431, 114.0650},
            {"深圳湾公园", "深圳市南山区滨海大道", "南山区", "公园;旅游景点", 22.5232, 113.9530},
            {"深圳大学", "深圳市南山区南海大道3688号", "南山区", "学校;高等院校", 22.5395, 113.9425},
            {"海岸城购物中心", "深圳市南山区文心五路33号", "南山区", "购物;商场", 22.5220, 113.9426},
            {"深圳湾科技生态园", "深圳市南山区高新南十道", "南山区", "公司;写字楼;大厦", 22.5286, 113.9531},
            {"世界之窗", "深圳市南山区深南大道9037号", "南山区", "旅游景点", 22.5402, 113.9801},
            {"深圳北站", "深圳市龙华区致远中路28号", "龙华区", "火车站;交通设施", 22.6102, 114.0355},
            {"华强北商业街", "深圳市福田区华强北路", "福田区", "购物;商铺", 22.5476, 114.0880},
    };

    public static final String PROVINCE = "广东省";
    public static final String CITY = "深圳市";

    /** All places, each a fresh PoiInfo; distance is filled when from is given, and then sorted by it. */
    public static List<PoiInfo> all(LatLng from) {
        List<PoiInfo> list = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            Object[] p = PLACES[i];
            PoiInfo info = new PoiInfo();
            info.uid = "standin-" + i;
            info.name = (String) p[0];
            info.address = (String) p[1];
            info.province = PROVINCE;
            info.city = CITY;
            info.area = (String) p[2];
            info.tag = (String) p[3];
            info.location = new LatLng((Double) p[4], (Double) p[5]);
            if (from != null) {
                info.distance = (int) Math.round(DistanceUtil.getDistance(from, info.location));
            }
            list.add(info);
        }
        if (from != null) {
            Collections.sort(list, (a, b) -> Integer.compare(a.distance, b.distance));
        }
        return list;
    }

    /** True when keyword is blank or one of its '$'-separated words is in the name, address or tag. */
    public static boolean matches(PoiInfo info, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        for (String word : keyword.split("\\$")) {
            word = word.trim();
            if (!word.isEmpty() && (info.name.contains(word) || info.address.contains(word) || info.tag.contains(word))) {
                return true;
            }
        }
        return false;
    }

    /** Nearest place within 50 km of the point, or null. */
    public static PoiInfo nearest(LatLng point) {
        List<PoiInfo> list = all(point);
        return list.get(0).distance <= 50000 ? list.get(0) : null;
    }
}
