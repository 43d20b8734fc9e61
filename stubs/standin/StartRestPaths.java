package standin;

// Stands in for the map service's reverse geocoder (GET /geocoder?location=lat,lng&output=json),
// which the city picker (SelectCity) and AppUtils.getPlaceName ask for the province and city of a
// fix. It answers with the province and city of the nearest of the cities below (real places and
// their coordinates), in the shape the client parses:
// {"status":"OK","result":{"location":{...},"addressComponent":{"province":..,"city":..}}}.

import org.json.JSONObject;

public class StartRestPaths implements StandIn.Paths {
	/** Province, city, latitude, longitude. */
	static final Object[][] CITIES = { { "北京市", "北京市", 39.904, 116.407 }, { "天津市", "天津市", 39.085, 117.201 },
			{ "河北省", "石家庄市", 38.042, 114.515 }, { "河北省", "唐山市", 39.630, 118.180 },
			{ "山西省", "太原市", 37.870, 112.549 }, { "内蒙古自治区", "呼和浩特市", 40.842, 111.749 },
			{ "辽宁省", "沈阳市", 41.805, 123.431 }, { "辽宁省", "大连市", 38.914, 121.615 },
			{ "吉林省", "长春市", 43.817, 125.324 }, { "黑龙江省", "哈尔滨市", 45.803, 126.535 },
			{ "上海市", "上海市", 31.230, 121.474 }, { "江苏省", "南京市", 32.060, 118.797 },
			{ "江苏省", "苏州市", 31.299, 120.585 }, { "浙江省", "杭州市", 30.274, 120.155 },
			{ "浙江省", "宁波市", 29.868, 121.544 }, { "安徽省", "合肥市", 31.821, 117.227 },
			{ "福建省", "福州市", 26.075, 119.296 }, { "福建省", "厦门市", 24.480, 118.089 },
			{ "江西省", "南昌市", 28.682, 115.858 }, { "山东省", "济南市", 36.651, 117.120 },
			{ "山东省", "青岛市", 36.067, 120.383 }, { "河南省", "郑州市", 34.746, 113.625 },
			{ "湖北省", "武汉市", 30.593, 114.305 }, { "湖南省", "长沙市", 28.228, 112.939 },
			{ "广东省", "广州市", 23.129, 113.264 }, { "广东省", "深圳市", 22.543, 114.058 },
			{ "广西壮族自治区", "南宁市", 22.817, 108.366 }, { "海南省", "海口市", 20.044, 110.199 },
			{ "重庆市", "重庆市", 29.563, 106.551 }, { "四川省", "成都市", 30.573, 104.066 },
			{ "贵州省", "贵阳市", 26.647, 106.630 }, { "云南省", "昆明市", 24.880, 102.833 },
			{ "西藏自治区", "拉萨市", 29.650, 91.172 }, { "陕西省", "西安市", 34.341, 108.940 },
			{ "甘肃省", "兰州市", 36.061, 103.834 }, { "青海省", "西宁市", 36.617, 101.778 },
			{ "宁夏回族自治区", "银川市", 38.487, 106.231 }, { "新疆维吾尔自治区", "乌鲁木齐市", 43.825, 87.617 },
			{ "香港特别行政区", "香港特别行政区", 22.320, 114.169 }, { "澳门特别行政区", "澳门特别行政区", 22.199, 113.544 },
			{ "台湾省", "台北市", 25.033, 121.565 } };

	/** The entry of CITIES nearest to the point. */
	static Object[] nearest(double lat, double lng) {
		Object[] best = null;
		double bestDistance = Double.MAX_VALUE;
		for (Object[] c : CITIES) {
			double dLat = lat - (Double) c[2];
			double dLng = (lng - (Double) c[3]) * Math.cos(Math.toRadians(lat));
			double d = dLat * dLat + dLng * dLng;
			if (d < bestDistance) {
				bestDistance = d;
				best = c;
			}
		}
		return best;
	}

	public void register() {
		StandIn.register("/geocoder", r -> {
			String[] point = r.param("location", "").split(",");
			double lat, lng;
			try {
				lat = Double.parseDouble(point[0].trim());
				lng = Double.parseDouble(point[1].trim());
			} catch (RuntimeException e) {
				r.json(new JSONObject().put("status", "INVALID_PARAMETERS"));
				return;
			}
			Object[] c = nearest(lat, lng);
			JSONObject address = new JSONObject().put("province", c[0]).put("city", c[1]).put("district", "")
					.put("street", "").put("street_number", "");
			JSONObject result = new JSONObject().put("location", new JSONObject().put("lat", lat).put("lng", lng))
					.put("formatted_address", c[0].equals(c[1]) ? c[1] : (String) c[0] + c[1])
					.put("addressComponent", address);
			r.json(new JSONObject().put("status", "OK").put("result", result));
		});
	}
}
