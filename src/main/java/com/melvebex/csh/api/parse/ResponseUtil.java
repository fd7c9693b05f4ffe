/*
 * Turns server response text into models and into user-facing errors. Success bodies share an
 * envelope whose code is 0 and whose entity.data holds the payload. parseEntity, parseCarBrands
 * and parseCities check that code, drill into the payload, and return null on a non-zero code or
 * any JSONException. showError reads the same envelope back out of an XgoThrowable to pick the
 * dialog text, and it keeps one SingleButtonDialog in a static field that is reused across calls
 * from the same activity. A single Gson instance serves every conversion.
 */
package com.melvebex.csh.api.parse;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melvebex.csh.R;
import com.melvebex.csh.model.CarBrand;
import com.melvebex.csh.model.City;
import com.melvebex.csh.net.XgoThrowable;
import com.melvebex.csh.util.Logger;
import com.melvebex.csh.view.dialog.SingleButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseUtil {
	public static final int ERROR_CODE_21509 = 21509;
	public static final int ERROR_CODE_21510 = 21510;
	public static final int ERROR_CODE_21514 = 21514;
	public static final int ERROR_CODE_21310 = 21310;
	public static final int ERROR_CODE_21311 = 21311;
	/**
	 * This is the one code that showError treats specially, answering it with a login prompt.
	 */
	public static final int LOGIN_REQUIRED_CODE = 10110;
	private static final String KEY_CODE = "code";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_ENTITY = "entity";
	private static final String KEY_DATA = "data";

	private static final int ERROR_CODE_21303 = 21303;
	private static final int ERROR_CODE_21315 = 21315;
	private static final int ERROR_CODE_21407 = 21407;

	/**
	 * The dialog is shared across calls and tied to the activity it was built for; it is replaced
	 * whenever a different activity asks.
	 */
	private static SingleButtonDialog dialog;

	private static Gson gson;

	static {
		gson = new Gson();
	}

	public static <T> T parseEntity(String responseStr, Class<T> clz) {
		try {
			JSONObject response = new JSONObject(responseStr);
			int code = response.getInt(KEY_CODE);
			if (code == 0) {
				// The message is unused, but getString throws when it is missing, so an envelope
				// without a message makes this method return null.
				String message = response.getString(KEY_MESSAGE);
				JSONObject parsedResponse = response.getJSONObject(KEY_ENTITY);
				// The data is read as text, so an object payload reaches Gson as its JSON string.
				String data = parsedResponse.getString(KEY_DATA);
				return gson.fromJson(data, clz);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static <T> T parseData(String response, Class<T> clz) {
		// Expects bare JSON with no envelope, unlike parseEntity.
		return gson.fromJson(response, clz);
	}

	public static void showError(Throwable throwable, Activity activity, boolean showDialog) {
		if (dialog == null || dialog.getActivity() != activity) {
			dialog = new SingleButtonDialog(activity);
		}
		// The shared dialog may still hold the login button of an earlier 10110 error.
		dialog.setConfirmButton(R.string.enter, null);
		// This is an exact class match, so subclasses of XgoThrowable fall through to the generic
		// network message.
		if (throwable.getClass() == XgoThrowable.class) {
			String errorJson = ((XgoThrowable) throwable).getErrorJson();
			try {
				JSONObject json = new JSONObject(errorJson);
				// A missing code throws here and lands in the catch below, which shows the generic
				// text.
				int errorCode = json.getInt(KEY_CODE);

				if (errorCode == LOGIN_REQUIRED_CODE) {
					dialog.setMessage(R.string.error_user)
							.setConfirmButton(R.string.enter, new LoginRedirectListener(activity));
				} else {
					String message = json.getString(KEY_MESSAGE);
					// An empty or null message falls back to net_error rather than showing a blank
					// dialog.
					if (TextUtils.isEmpty(message)) {
						message = activity.getString(R.string.net_error);
					}
					dialog.setMessage(message);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// A body that is not the JSON envelope, such as a gateway page, gets the generic text.
				dialog.setMessage(R.string.net_error);
			}
		} else {
			dialog.setMessage(activity.getString(R.string.net_error));
		}
		// The message is always set, but the dialog appears only when showDialog is true.
		if (showDialog) {
			dialog.show();
		}
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static TreeMap<String, List<CarBrand>> parseCarBrands(String responseText) {
		TreeMap<String, List<CarBrand>> allBrands = null;
		try {
			JSONObject response = new JSONObject(responseText);
			int code = response.getInt(KEY_CODE);
			if (code == 0) {
				String message = response.getString(KEY_MESSAGE);
				JSONObject parsedResponse = response.getJSONObject(KEY_ENTITY);
				parsedResponse = parsedResponse.getJSONObject(KEY_DATA);
				JSONObject brandList = parsedResponse.getJSONObject("list");
				allBrands = new TreeMap<>(new BrandOrderComparator());

				// The hot group is required: without it getJSONArray throws and the whole method
				// returns null, unlike the letters below.
				JSONArray hotBrandJsonArray = brandList.getJSONArray("hot");
				List<CarBrand> hotBrands = new ArrayList<>();
				for (int i = 0; i < hotBrandJsonArray.length(); i++) {
					// Each array element is converted as JSON text into a CarBrand.
					hotBrands.add(parseData(hotBrandJsonArray.getString(i), CarBrand.class));
				}
				allBrands.put("hot", hotBrands);
				// Only the 26 uppercase letter keys are read; a missing letter is logged and
				// skipped. For example, a list with hot, B and A yields the keys hot, A, B in that
				// order.
				for (char c = 'A'; c <= 'Z'; c++) {
					JSONArray brandJsonArray;
					try {
						brandJsonArray = brandList.getJSONArray(String.valueOf(c));
					} catch (Exception e) {
						Logger.debug("字母" + c + "下没有车系");
						continue;
					}

					List<CarBrand> brands = new ArrayList<>();
					for (int i = 0; i < brandJsonArray.length(); i++) {
						brands.add(parseData(brandJsonArray.getString(i), CarBrand.class));
					}
					allBrands.put(String.valueOf(c), brands);
				}
				return allBrands;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Map<String, List<City>> parseCities(String responseText) {
		Map<String, List<City>> allCities = null;
		try {
			JSONObject response = new JSONObject(responseText);
			int code = response.getInt(KEY_CODE);
			if (code == 0) {
				String message = response.getString(KEY_MESSAGE);
				JSONObject parsedResponse = response.getJSONObject(KEY_ENTITY);
				parsedResponse = parsedResponse.getJSONObject(KEY_DATA);
				JSONObject cities = parsedResponse.getJSONObject("list");
				// Uses the same letter walk as parseCarBrands but with no hot group;
				// CityNameComparator keeps the letters in alphabetical order.
				allCities = new TreeMap<>(new CityNameComparator());
				for (char c = 'A'; c <= 'Z'; c++) {
					JSONArray cityJsonArray;
					try {
						cityJsonArray = cities.getJSONArray(String.valueOf(c));
					} catch (Exception e) {
						Logger.debug("字母" + c + "下没有城市");
						continue;
					}
					List<City> cityEntities = new ArrayList<>();
					for (int i = 0; i < cityJsonArray.length(); i++) {
						cityEntities.add(parseData(cityJsonArray.getString(i), City.class));
					}
					allCities.put(String.valueOf(c), cityEntities);
				}
				return allCities;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns 0 when the text is not JSON or has no code, which is the same value that the parse
	 * methods treat as success.
	 */
	public static int parseCode(String responseStr) {
		int code = 0;
		try {
			JSONObject response = new JSONObject(responseStr);
			code = response.getInt(KEY_CODE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

}
